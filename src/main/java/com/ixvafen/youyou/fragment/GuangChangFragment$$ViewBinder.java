/*
 * Wires ll_tuijian and ll_jiangonghui to GuangChangFragment.onViewClicked through ButterKnife's
 * debouncing listener. That listener ignores a second click arriving before the first is handled,
 * so a double tap opens one screen.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

/**
 * Both plaza rows go through onViewClicked; there are no fields to clear.
 */
public class GuangChangFragment$$ViewBinder<T extends GuangChangFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a layout missing either id throws at bind time.
    view = finder.findRequiredView(source, R.id.ll_tuijian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jiangonghui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Unbinding leaves the two listeners on the views.
   */
  @Override public void unbind(T target) {
  }
}
