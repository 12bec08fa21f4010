/*
 * Fills and clears the three text fields of a XiaoFeiJiLuAdapter.XiaoFeiJiLuHolder.
 * ButterKnife.bind in the holder's constructor reaches bind with the row as source. Each lookup is
 * optional, so an absent id leaves its field null.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class XiaoFeiJiLuAdapter$XiaoFeiJiLuHolder$$ViewBinder<T extends XiaoFeiJiLuAdapter.XiaoFeiJiLuHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_money, null);
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
