/*
 * Connects the profile fragment's layout to its fields and its single click handler. bind looks up
 * each view by id in source and stores the ones the fragment keeps as fields. It routes every
 * clickable view to onViewClicked, which tells them apart by id. unbind clears only the stored
 * fields, because views bound just for clicks are never held. bind has to run after the layout
 * exists and before the fragment reads any of these fields.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    // DebouncingOnClickListener drops any further click that arrives before the main thread
    // re-enables clicks after the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qiandao, "field 'iv_qiandao' and method 'onViewClicked'");
    target.iv_qiandao = finder.castView(view, R.id.iv_qiandao, "field 'iv_qiandao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao'");
    target.tv_qiandao = finder.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
    target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    view = finder.findRequiredView(source, R.id.pb_leavel, "field 'pbLeavel'");
    target.pbLeavel = finder.castView(view, R.id.pb_leavel, "field 'pbLeavel'");
    view = finder.findRequiredView(source, R.id.ll_shezhi, "field 'llShezhi' and method 'onViewClicked'");
    target.llShezhi = finder.castView(view, R.id.ll_shezhi, "field 'llShezhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are looked up only to attach the click listener. The fragment keeps no
    // field for them, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_renzheng, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guanxi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qianbao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huiyuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daoju, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_renwu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same eight fields that bind assigned, so the fragment stops holding the destroyed
   * views; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.iv_qiandao = null;
    target.name = null;
    target.tv_qiandao = null;
    target.tvId = null;
    target.tvLeave = null;
    target.pbLeavel = null;
    target.llShezhi = null;
  }
}
