/*
 * Fills and clears the four text fields of a PingLunAdapter.PingLunHolder. ButterKnife.bind in the
 * holder's constructor reaches bind with the row as source. Each lookup is optional, so a missing
 * id leaves its field null.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class PingLunAdapter$PingLunHolder$$ViewBinder<T extends PingLunAdapter.PingLunHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_a, null);
    target.tvA = finder.castView(view, R.id.tv_a, "field 'tvA'");
    view = finder.findOptionalView(source, R.id.tv_o, null);
    target.tvO = finder.castView(view, R.id.tv_o, "field 'tvO'");
    view = finder.findOptionalView(source, R.id.tv_b, null);
    target.tvB = finder.castView(view, R.id.tv_b, "field 'tvB'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvA = null;
    target.tvO = null;
    target.tvB = null;
    target.tvContent = null;
  }
}
