/*
 * Connects GongHuiFragment to its layout. bind looks up each view by id, stores rb_guangchang and
 * fl_content in the fragment's fields, and sends clicks on rb_guangchang, iv_shaixuan, rb_gonghui
 * and iv_sousuo to onViewClicked. Each click goes through a DebouncingOnClickListener. unbind
 * clears only the two field references and leaves the listeners on the views.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class GongHuiFragment$$ViewBinder<T extends GongHuiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once instead of returning null when an id is absent, so the layout
    // must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.rb_guangchang, "field 'rbGuangchang' and method 'onViewClicked'");
    target.rbGuangchang = finder.castView(view, R.id.rb_guangchang, "field 'rbGuangchang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_shaixuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_gonghui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sousuo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the two stored fields are nulled; the three views that got just a listener have no field
   * to clear.
   */
  @Override public void unbind(T target) {
    target.rbGuangchang = null;
    target.flContent = null;
  }
}
