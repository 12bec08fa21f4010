/*
 * Fills and clears the five view fields of a TeamListAdapter.TeamListHolder. ButterKnife.bind in
 * the holder's constructor reaches bind with the row as source. Every lookup is optional, so a
 * layout missing an id leaves that field null. The quoted field name labels the error raised on a
 * wrong view type.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class TeamListAdapter$TeamListHolder$$ViewBinder<T extends TeamListAdapter.TeamListHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_pic, null);
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.tv_renshu, null);
    target.tvRenshu = finder.castView(view, R.id.tv_renshu, "field 'tvRenshu'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findOptionalView(source, R.id.tv_join, null);
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
  }

  /**
   * Nulls each field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.tvRenshu = null;
    target.tvType = null;
    target.tvJoin = null;
  }
}
