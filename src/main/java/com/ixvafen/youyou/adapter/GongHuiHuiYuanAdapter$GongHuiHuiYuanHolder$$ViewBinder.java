package com.ixvafen.youyou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

/**
 * Binds the item_huiyuan head and nickname; the lookups are optional, so the footer row leaves
 * both null.
 */
public class GongHuiHuiYuanAdapter$GongHuiHuiYuanHolder$$ViewBinder<T extends GongHuiHuiYuanAdapter.GongHuiHuiYuanHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_pic, null);
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
  }
}
