/*
 * Assigns the view found under recycle_view to the activity's recycleView field. There is no click
 * wiring here, and unbind just resets that field to null.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

/**
 * Binds the members list.
 */
public class GongHuiHuiYuanActivity$$ViewBinder<T extends GongHuiHuiYuanActivity> implements ButterKnife.ViewBinder<T> {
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
