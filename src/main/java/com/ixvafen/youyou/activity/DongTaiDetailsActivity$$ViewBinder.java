/*
 * Binds the views of the post details screen into the activity's fields and routes taps on the
 * praise and comment icons to its onViewClicked; unbind drops those field references again. Each
 * lookup goes through ButterKnife's Finder against the given source, and the quoted description
 * names the field or method in the error raised when a required view is absent or has the wrong
 * type. The fields must not be read before bind or after unbind.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class DongTaiDetailsActivity$$ViewBinder<T extends DongTaiDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so every id listed here has to exist in
    // the layout the activity inflates; castView converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic'");
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    // The listener goes on the view just cast, before the variable is reused; ButterKnife's
    // debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pinglun, "field 'ivPinglun' and method 'onViewClicked'");
    target.ivPinglun = finder.castView(view, R.id.iv_pinglun, "field 'ivPinglun'");
    // The comment icon shares the same handler, which tells the two icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun'");
    target.tvPinglun = finder.castView(view, R.id.tv_pinglun, "field 'tvPinglun'");
    view = finder.findRequiredView(source, R.id.recycle_view1, "field 'recycleView1'");
    target.recycleView1 = finder.castView(view, R.id.recycle_view1, "field 'recycleView1'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.recycle_view2, "field 'recycleView2'");
    target.recycleView2 = finder.castView(view, R.id.recycle_view2, "field 'recycleView2'");
  }

  @Override
  public void unbind(T target) {
    // Only references are cleared; the listeners set in bind stay on their views, and the views
    // themselves are untouched.
    target.tvPic = null;
    target.ivZan = null;
    target.ivPinglun = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvAdress = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recycleView = null;
    target.tvNum = null;
    target.tvZan = null;
    target.tvPinglun = null;
    target.recycleView1 = null;
    target.tvAll = null;
    target.recycleView2 = null;
  }
}
