/*
 * Connects SendPortActivity's four view fields to the views found by id in the inflated layout,
 * and sends taps on the add-image view to the activity's onViewClicked. bind must run before the
 * activity reads these fields, and unbind sets each of them back to null.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class SendPortActivity$$ViewBinder<T extends SendPortActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, reporting the given description, if the id is missing from the
        // layout, so each id bound here must exist there.
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        // The debouncing listener drops a repeat tap that lands right after the first, so one
        // quick double tap opens the image picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    }

    /**
     * After this call all four fields are null, so nothing may touch them once the screen is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.etContent = null;
        target.ivAdd = null;
        target.recycleView = null;
        target.tvNum = null;
    }
}
