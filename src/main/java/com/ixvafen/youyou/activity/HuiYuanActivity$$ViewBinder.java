/*
 * Looks up each required view of a HuiYuanActivity by id, casts it into the matching field, and
 * attaches debounced click listeners that all forward to the one onViewClicked method, which tells
 * the cases apart by view id. bind has to run once the layout is in place, because
 * findRequiredView fails on any id it cannot find and reports the quoted description naming the
 * field or method. unbind clears the stored view fields so the activity stops holding them. It
 * leaves the listeners set on the views in place.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class HuiYuanActivity$$ViewBinder<T extends com.ixvafen.youyou.activity.HuiYuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each id is found first and only then cast or
    // given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_price3, "field 'tvPrice3'");
    target.tvPrice3 = finder.castView(view, R.id.tv_price3, "field 'tvPrice3'");
    view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tvJinbi'");
    target.tvJinbi = finder.castView(view, R.id.tv_jinbi, "field 'tvJinbi'");
    view = finder.findRequiredView(source, R.id.tv_yinbi, "field 'tvYinbi'");
    target.tvYinbi = finder.castView(view, R.id.tv_yinbi, "field 'tvYinbi'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    // The description names both the field and the method because this view is stored in a field
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_xingji, "field 'llXingji' and method 'onViewClicked'");
    target.llXingji = finder.castView(view, R.id.ll_xingji, "field 'llXingji'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_taiyang, "field 'llTaiyang' and method 'onViewClicked'");
    target.llTaiyang = finder.castView(view, R.id.ll_taiyang, "field 'llTaiyang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yueliang, "field 'llYueliang' and method 'onViewClicked'");
    target.llYueliang = finder.castView(view, R.id.ll_yueliang, "field 'llYueliang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_day and tv_goumai only get listeners and are never stored, so unbind has no field of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_day, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goumai, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven stored fields are nulled. The target parameter is captured by the listeners,
    // so the views keep the activity reachable for as long as they live.
    target.tvPrice = null;
    target.tvName = null;
    target.ivPic = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvJinbi = null;
    target.tvYinbi = null;
    target.tvDay = null;
    target.llXingji = null;
    target.llTaiyang = null;
    target.llYueliang = null;
  }
}
