/*
 * Fills and clears the image and selection-mark fields of a XiangCeAdapter.XiangCeHolder.
 * ButterKnife.bind in the holder's constructor reaches bind. Optional lookups leave a field null
 * when its id is absent.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class XiangCeAdapter$XiangCeHolder$$ViewBinder<T extends XiangCeAdapter.XiangCeHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_pic, null);
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findOptionalView(source, R.id.iv_selected, null);
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.ivSelected = null;
  }
}
