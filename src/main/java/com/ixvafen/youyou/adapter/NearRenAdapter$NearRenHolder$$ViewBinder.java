/*
 * Fills and clears the view fields of a NearRenAdapter.NearRenHolder from its row layout.
 * ButterKnife.bind(this, itemView) in the holder's constructor reaches bind with the row as
 * source, and unbind undoes it. Every lookup is optional, so a layout that lacks one of these ids
 * leaves that field null instead of failing.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class NearRenAdapter$NearRenHolder$$ViewBinder<T extends NearRenAdapter.NearRenHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id is looked up and cast in turn. The quoted field name only labels the error raised when
   * a found view is not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_pic, null);
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.iv_sex, null);
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findOptionalView(source, R.id.iv_vip, null);
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
    view = finder.findOptionalView(source, R.id.tv_age, null);
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findOptionalView(source, R.id.tv_quxiao, null);
    target.tvQuxiao = finder.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'");
    view = finder.findOptionalView(source, R.id.tv_guanzhu, null);
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view = finder.findOptionalView(source, R.id.tv_juli, null);
    target.tvJuli = finder.castView(view, R.id.tv_juli, "field 'tvJuli'");
  }

  /**
   * Nulls all eight fields so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivVip = null;
    target.tvAge = null;
    target.tvQuxiao = null;
    target.tvGuanzhu = null;
    target.tvJuli = null;
  }
}
