/*
 * Binds the five view fields that XiaoXiFragment declares with @Bind from the layout `source`, and
 * routes clicks on the two tab labels to the fragment's onViewClicked. unbind clears the same
 * fields.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

// Generated code from Butter Knife. Do not modify!
public class XiaoXiFragment$$ViewBinder<T extends com.ixvafen.youyou.fragment.XiaoXiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, Butter Knife puts this description string in the error it raises,
    // naming both the field and the method that needed the view.
    view = finder.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi' and method 'onViewClicked'");
    target.tvXiaoxi = finder.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'");
    // The debouncing listener collapses rapid repeated clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.view_tongtai, "field 'viewTongtai'");
    // These two bars are stored as plain View, so no cast is needed.
    target.viewTongtai = view;
    view = finder.findRequiredView(source, R.id.view_ren, "field 'viewRen'");
    target.viewRen = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views of a destroyed layout.
    target.tvXiaoxi = null;
    target.tvGuanzhu = null;
    target.flContent = null;
    target.viewTongtai = null;
    target.viewRen = null;
  }
}
