/*
 * Wires six views of the settings screen to one click handler. Each id is looked up in the layout
 * and given a debouncing listener that passes the tapped view to SheZhiActivity.onViewClicked,
 * which tells the views apart by id. No fields are stored on the target, so unbind has nothing to
 * clear.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class SheZhiActivity$$ViewBinder<T extends SheZhiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails, reporting the method description, if its id is missing from the
        // layout, so all six ids must exist in the settings layout.
        view = finder.findRequiredView(source, R.id.ll_xiaoxi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view p0 through is what lets the shared handler switch on
                // its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shouji, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mima, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yijian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_women, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout view uses the same handler. Like the others, its listener ignores a second
        // tap that arrives right after the first.
        view = finder.findRequiredView(source, R.id.tv_tuichu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Empty because bind keeps no view references on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
