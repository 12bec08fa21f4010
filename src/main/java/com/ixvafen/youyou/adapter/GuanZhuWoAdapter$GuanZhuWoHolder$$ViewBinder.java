/*
 * Copies the seven views of an item_guanzhu row into a GuanZhuWoHolder: head image, name, sex and
 * vip icons, age, and the cancel and follow texts. Lookups are optional, so a view absent from the
 * layout becomes a null field. Unbind clears all seven again.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class GuanZhuWoAdapter$GuanZhuWoHolder$$ViewBinder<T extends GuanZhuWoAdapter.GuanZhuWoHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
  }

  @Override
  public void unbind(T target) {
    // Releases every view reference that bind set.
    target.ivPic = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivVip = null;
    target.tvAge = null;
    target.tvQuxiao = null;
    target.tvGuanzhu = null;
  }
}
