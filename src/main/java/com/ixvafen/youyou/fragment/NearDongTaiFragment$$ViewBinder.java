/*
 * Binds the fragment's comment input and comment bar, and sends taps on the iv_fabu and tv_fasong
 * views to onViewClicked. The parent binder first fills the fields declared higher up. unbind
 * likewise clears the parent's fields first, then the two fields stored here.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.RecycleViewFragment$$ViewBinder;

public class NearDongTaiFragment$$ViewBinder<T extends NearDongTaiFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    // This view is bound only for clicks, so it has no field and unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.iv_fabu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fasong, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etContent = null;
    target.llComment = null;
  }
}
