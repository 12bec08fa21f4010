/*
 * Connects a MainActivity to its inflated layout. bind looks up eighteen views by id, stores each
 * one in the matching field of the target, and sets up the five ll_ containers so that a click
 * calls target.onViewClicked with the clicked view. unbind clears those same eighteen fields.
 * Every lookup is required, so bind can only succeed once the layout with all these ids exists in
 * source.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step first finds the view by id in source, failing with the quoted description if it is
   * absent. It then casts the view to the field's declared type. The local view is reused, so each
   * click listener must be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_faxian, "field 'ivFaxian'");
    target.ivFaxian = finder.castView(view, R.id.iv_faxian, "field 'ivFaxian'");
    view = finder.findRequiredView(source, R.id.tv_faxian, "field 'tvFaxian'");
    target.tvFaxian = finder.castView(view, R.id.tv_faxian, "field 'tvFaxian'");
    // The description names both the field and the click method because this one view serves both,
    // so a missing ll_faxian is reported against both.
    view = finder.findRequiredView(source, R.id.ll_faxian, "field 'llFaxian' and method 'onViewClicked'");
    target.llFaxian = finder.castView(view, R.id.ll_faxian, "field 'llFaxian'");
    // The debouncing listener drops any click on a debounced view that arrives before the reset it
    // posted has run. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is captured as final, so the handler always reaches the instance that was bound.
        // p0 is the ll_ container, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fangjian, "field 'ivFangjian'");
    target.ivFangjian = finder.castView(view, R.id.iv_fangjian, "field 'ivFangjian'");
    view = finder.findRequiredView(source, R.id.tv_fangjian, "field 'tvFangjian'");
    target.tvFangjian = finder.castView(view, R.id.tv_fangjian, "field 'tvFangjian'");
    view = finder.findRequiredView(source, R.id.ll_fangjian, "field 'llFangjian' and method 'onViewClicked'");
    target.llFangjian = finder.castView(view, R.id.ll_fangjian, "field 'llFangjian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guangchang, "field 'ivGuangchang'");
    target.ivGuangchang = finder.castView(view, R.id.iv_guangchang, "field 'ivGuangchang'");
    view = finder.findRequiredView(source, R.id.tv_guangchang, "field 'tvGuangchang'");
    target.tvGuangchang = finder.castView(view, R.id.tv_guangchang, "field 'tvGuangchang'");
    view = finder.findRequiredView(source, R.id.ll_guangchang, "field 'llGuangchang' and method 'onViewClicked'");
    target.llGuangchang = finder.castView(view, R.id.ll_guangchang, "field 'llGuangchang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xiaoxi, "field 'ivXiaoxi'");
    target.ivXiaoxi = finder.castView(view, R.id.iv_xiaoxi, "field 'ivXiaoxi'");
    view = finder.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    target.tvXiaoxi = finder.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    view = finder.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
    target.llXiaoxi = finder.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wode, "field 'ivWode'");
    target.ivWode = finder.castView(view, R.id.iv_wode, "field 'ivWode'");
    view = finder.findRequiredView(source, R.id.tv_wode, "field 'tvWode'");
    target.tvWode = finder.castView(view, R.id.tv_wode, "field 'tvWode'");
    view = finder.findRequiredView(source, R.id.ll_wode, "field 'llWode' and method 'onViewClicked'");
    target.llWode = finder.castView(view, R.id.ll_wode, "field 'llWode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rgTab and snackLayout are bound only as fields, with no click handler.
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
    target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'");
    target.snackLayout = finder.castView(view, R.id.snack_layout, "field 'snackLayout'");
  }

  /**
   * Clears the eighteen fields set by bind so the target stops holding the views. The click
   * listeners attached in bind stay on the views and still point at target.
   */
  @Override public void unbind(T target) {
    target.flContent = null;
    target.ivFaxian = null;
    target.tvFaxian = null;
    target.llFaxian = null;
    target.ivFangjian = null;
    target.tvFangjian = null;
    target.llFangjian = null;
    target.ivGuangchang = null;
    target.tvGuangchang = null;
    target.llGuangchang = null;
    target.ivXiaoxi = null;
    target.tvXiaoxi = null;
    target.llXiaoxi = null;
    target.ivWode = null;
    target.tvWode = null;
    target.llWode = null;
    target.rgTab = null;
    target.snackLayout = null;
  }
}
