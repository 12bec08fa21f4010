/*
 * Wires the views of GongHuiXiangQingActivity's layout into its fields and sends clicks to its
 * onViewClicked method. bind looks up each view by id in source, casts it to the field's type and
 * stores it on target. Four views (tv_jiaru, ll_chengyuan, iv_laba, ll_shuxing) also get a click
 * listener that forwards to target.onViewClicked. unbind clears the fields again, so bind must run
 * before the activity reads them and unbind after it stops using them.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class GongHuiXiangQingActivity$$ViewBinder<T extends GongHuiXiangQingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. findRequiredView throws an exception naming
    // the quoted field or method when an id is absent, so the layout must contain all fifteen ids.
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    // castView casts to the type of the target field, here an ImageView; a layout view of another
    // type makes binding fail with the field name in the message.
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie'");
    target.tvJianjie = finder.castView(view, R.id.tv_jianjie, "field 'tvJianjie'");
    view = finder.findRequiredView(source, R.id.tv_jiaru, "field 'tvJiaru' and method 'onViewClicked'");
    target.tvJiaru = finder.castView(view, R.id.tv_jiaru, "field 'tvJiaru'");
    // The debouncing listener drops repeated clicks that arrive before its reset runs, so a quick
    // double tap on the join view triggers one join request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view = finder.findRequiredView(source, R.id.tv_chengyuan, "field 'tvChengyuan'");
    target.tvChengyuan = finder.castView(view, R.id.tv_chengyuan, "field 'tvChengyuan'");
    view = finder.findRequiredView(source, R.id.ll_chengyuan, "field 'llChengyuan' and method 'onViewClicked'");
    target.llChengyuan = finder.castView(view, R.id.ll_chengyuan, "field 'llChengyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view1, "field 'recycleView1'");
    target.recycleView1 = finder.castView(view, R.id.recycle_view1, "field 'recycleView1'");
    view = finder.findRequiredView(source, R.id.ll_jiaru, "field 'llJiaru'");
    target.llJiaru = finder.castView(view, R.id.ll_jiaru, "field 'llJiaru'");
    view = finder.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao'");
    target.llQiandao = finder.castView(view, R.id.ll_qiandao, "field 'llQiandao'");
    view = finder.findRequiredView(source, R.id.iv_laba, "field 'ivLaba' and method 'onViewClicked'");
    target.ivLaba = finder.castView(view, R.id.iv_laba, "field 'ivLaba'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    // ll_shuxing is bound only to the click method and not to a field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_shuxing, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls the fourteen fields that bind assigned, dropping the activity's references to the
   * views; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.tvId = null;
    target.recycleView = null;
    target.tvJianjie = null;
    target.tvJiaru = null;
    target.tvLeixing = null;
    target.tvChengyuan = null;
    target.llChengyuan = null;
    target.recycleView1 = null;
    target.llJiaru = null;
    target.llQiandao = null;
    target.ivLaba = null;
    target.llMore = null;
  }
}
