/*
 * Connects BianJiZiLiaoActivity's layout to its view fields and its single click handler. bind
 * looks up nine views by resource id and stores them in the activity's fields. It then gives ten
 * further views a click listener that forwards to onViewClicked. unbind clears the stored view
 * fields again. Every lookup searches source, so bind needs a view hierarchy that already contains
 * these ids.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

/**
 * T is bounded by BianJiZiLiaoActivity so the binder can assign that class's fields directly,
 * which requires those fields not to be private.
 */
public class BianJiZiLiaoActivity$$ViewBinder<T extends BianJiZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until it is
    // cast into a field or given a listener.
    View view;
    // findRequiredView throws, quoting the description string, if the id is absent from source, so
    // a layout lacking any of these ids fails during bind rather than later through a null field.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_shengri, "field 'tvShengri'");
    target.tvShengri = finder.castView(view, R.id.tv_shengri, "field 'tvShengri'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli'");
    target.tvXueli = finder.castView(view, R.id.tv_xueli, "field 'tvXueli'");
    view = finder.findRequiredView(source, R.id.tv_zhiye, "field 'tvZhiye'");
    target.tvZhiye = finder.castView(view, R.id.tv_zhiye, "field 'tvZhiye'");
    // The ten clickable views are not stored. Each gets its own debouncing listener that passes
    // the clicked view to onViewClicked, which tells them apart by view id. The quoted text names
    // the target method in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_bg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same shape as the listener above. Every clickable row funnels into the one handler, so
    // adding a row here also needs a matching case in onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_xiangce, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_touxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nick, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shengri, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_adress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qianming, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_height, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xueli, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhiye, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine view fields are cleared. The click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.ivBg = null;
    target.ivPic = null;
    target.tvNick = null;
    target.tvShengri = null;
    target.tvAdress = null;
    target.tvQianming = null;
    target.tvHeight = null;
    target.tvXueli = null;
    target.tvZhiye = null;
  }
}
