/*
 * Binds recycle_view to RecycleViewFragment.recyclerView. The lookup is required, so a layout
 * without that id fails with an exception at bind time instead of a null field later.
 */
package com.ixvafen.youyou.base;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference keeps the fragment from holding the view hierarchy after unbinding.
    target.recyclerView = null;
  }
}
