/*
 * Binds the silver balance text into DuiHuanActivity and sends taps on the five exchange buttons
 * to its onViewClicked through ButterKnife's debouncing listener. unbind clears the one field
 * reference, while the listeners stay attached.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class DuiHuanActivity$$ViewBinder<T extends DuiHuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Bound first; the description string only feeds the error raised if the view is absent or of
    // another type.
    view = finder.findRequiredView(source, R.id.tv_yinbi, "field 'tvYinbi'");
    target.tvYinbi = finder.castView(view, R.id.tv_yinbi, "field 'tvYinbi'");
    // The buttons are looked up only to attach listeners, so no field holds them, yet a missing id
    // still fails the bind.
    view = finder.findRequiredView(source, R.id.tv_100, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_1w, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3w, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_5w, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_50w, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // tvYinbi is the sole bound field, so it is the only reference cleared.
    target.tvYinbi = null;
  }
}
