/*
 * Binds XiangCeActivity's views for ButterKnife: bind finds the required recycle_view view in the
 * source, casts it and stores it in target.recycleView, and unbind sets that field back to null.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class XiangCeActivity$$ViewBinder<T extends XiangCeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        target.recycleView = null;
    }
}
