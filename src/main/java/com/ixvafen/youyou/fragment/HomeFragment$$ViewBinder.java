/*
 * Connects HomeFragment to its layout. bind casts and stores tv_dongtai, tv_ren and fl_content,
 * and stores view_tongtai and view_ren as plain Views. It then sends clicks on ll_dongtai, ll_ren
 * and tv_my to onViewClicked through debouncing listeners. unbind nulls the five stored fields.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dongtai, "field 'tvDongtai'");
    target.tvDongtai = finder.castView(view, R.id.tv_dongtai, "field 'tvDongtai'");
    view = finder.findRequiredView(source, R.id.view_tongtai, "field 'viewTongtai'");
    // Assigned without castView because the field is declared as View, so any view type under this
    // id fits.
    target.viewTongtai = view;
    view = finder.findRequiredView(source, R.id.tv_ren, "field 'tvRen'");
    target.tvRen = finder.castView(view, R.id.tv_ren, "field 'tvRen'");
    view = finder.findRequiredView(source, R.id.view_ren, "field 'viewRen'");
    target.viewRen = view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    // These three views only get listeners; the fragment keeps no field for them, and unbind
    // leaves the listeners attached.
    view = finder.findRequiredView(source, R.id.ll_dongtai, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ren, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDongtai = null;
    target.viewTongtai = null;
    target.tvRen = null;
    target.viewRen = null;
    target.flContent = null;
  }
}
