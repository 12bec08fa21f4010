/*
 * Connects GuanZhuFragment to its layout. bind stores the TextViews tv_guanzhude and tv_guanzhuwo
 * in the fragment and sends clicks on ll_guanzhude and ll_guanzhuwo to onViewClicked through
 * debouncing listeners. unbind nulls the two TextView fields.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class GuanZhuFragment$$ViewBinder<T extends GuanZhuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing one of these four ids makes binding fail at
    // once rather than later.
    view = finder.findRequiredView(source, R.id.tv_guanzhude, "field 'tvGuanzhude'");
    target.tvGuanzhude = finder.castView(view, R.id.tv_guanzhude, "field 'tvGuanzhude'");
    view = finder.findRequiredView(source, R.id.tv_guanzhuwo, "field 'tvGuanzhuwo'");
    target.tvGuanzhuwo = finder.castView(view, R.id.tv_guanzhuwo, "field 'tvGuanzhuwo'");
    view = finder.findRequiredView(source, R.id.ll_guanzhude, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guanzhuwo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvGuanzhude = null;
    target.tvGuanzhuwo = null;
  }
}
