/*
 * Binds the four views of the about-us layout into GuanYuWoMenActivity's fields and sets no click
 * handling. bind needs all four ids in the layout and fails on a missing or wrongly typed view,
 * and unbind clears the same fields afterwards.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class GuanYuWoMenActivity$$ViewBinder<T extends GuanYuWoMenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie'");
    target.tvJianjie = finder.castView(view, R.id.tv_jianjie, "field 'tvJianjie'");
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
  }

  /**
   * Only fields are cleared, because bind attached no listeners that would need undoing.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.iv_logo = null;
    target.tvJianjie = null;
    target.tvBanben = null;
  }
}
