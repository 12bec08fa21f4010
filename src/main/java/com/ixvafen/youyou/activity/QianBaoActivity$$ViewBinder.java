/*
 * Connects QianBaoActivity's annotated fields and click handler to the views of its layout. bind
 * looks up each of thirteen views by id in source, casts it to its field's type and stores it on
 * target. Taps on eight views all go to the single target.onViewClicked, which tells them apart by
 * view id. unbind clears the same thirteen fields but leaves the listeners attached. bind has to
 * run after the layout is in place, because every lookup is required.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class QianBaoActivity$$ViewBinder<T extends QianBaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that carries the description string when an id is absent
   * from source, so a layout without one of these ids stops binding at once instead of leaving a
   * null field. castView then checks the view against the field's declared type; for example,
   * tv_jinbi must be a view that can be assigned to TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tvJinbi'");
    target.tvJinbi = finder.castView(view, R.id.tv_jinbi, "field 'tvJinbi'");
    view = finder.findRequiredView(source, R.id.tv_yinbi, "field 'tvYinbi'");
    target.tvYinbi = finder.castView(view, R.id.tv_yinbi, "field 'tvYinbi'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener. That text is what the error reports if the lookup fails.
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = finder.castView(view, R.id.ll_weixin, "field 'llWeixin'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, which helps keep a quick double tap on a payment row from
    // firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yi, "field 'llYi' and method 'onViewClicked'");
    target.llYi = finder.castView(view, R.id.ll_yi, "field 'llYi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yi, "field 'ivYi'");
    target.ivYi = finder.castView(view, R.id.iv_yi, "field 'ivYi'");
    view = finder.findRequiredView(source, R.id.ll_shi, "field 'llShi' and method 'onViewClicked'");
    target.llShi = finder.castView(view, R.id.ll_shi, "field 'llShi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shi, "field 'ivShi'");
    target.ivShi = finder.castView(view, R.id.iv_shi, "field 'ivShi'");
    view = finder.findRequiredView(source, R.id.ll_sanshi, "field 'llSanshi' and method 'onViewClicked'");
    target.llSanshi = finder.castView(view, R.id.ll_sanshi, "field 'llSanshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sanshi, "field 'ivSanshi'");
    target.ivSanshi = finder.castView(view, R.id.iv_sanshi, "field 'ivSanshi'");
    view = finder.findRequiredView(source, R.id.ll_wushi, "field 'llWushi' and method 'onViewClicked'");
    target.llWushi = finder.castView(view, R.id.ll_wushi, "field 'llWushi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wushi, "field 'ivWushi'");
    target.ivWushi = finder.castView(view, R.id.iv_wushi, "field 'ivWushi'");
    view = finder.findRequiredView(source, R.id.ll_wubai, "field 'llWubai' and method 'onViewClicked'");
    target.llWubai = finder.castView(view, R.id.ll_wubai, "field 'llWubai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wubai, "field 'ivWubai'");
    target.ivWubai = finder.castView(view, R.id.iv_wubai, "field 'ivWubai'");
    // tv_duihuan and ll_zhifubao get listeners but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_duihuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the fields that bind assigned, so the activity stops referencing its views. The
   * click listeners stay on the views and still point at target.
   */
  @Override public void unbind(T target) {
    target.tvJinbi = null;
    target.tvYinbi = null;
    target.llWeixin = null;
    target.llYi = null;
    target.ivYi = null;
    target.llShi = null;
    target.ivShi = null;
    target.llSanshi = null;
    target.ivSanshi = null;
    target.llWushi = null;
    target.ivWushi = null;
    target.llWubai = null;
    target.ivWubai = null;
  }
}
