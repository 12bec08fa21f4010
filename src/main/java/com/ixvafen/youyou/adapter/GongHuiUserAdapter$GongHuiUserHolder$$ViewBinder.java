/*
 * Copies the single iv_img view of a guild-user row into GongHuiUserHolder.ivImg, and nulls it on
 * unbind. A missing id leaves the field null.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class GongHuiUserAdapter$GongHuiUserHolder$$ViewBinder<T extends GongHuiUserAdapter.GongHuiUserHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
  }
}
