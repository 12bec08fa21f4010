/*
 * Binds the verification screen: the status and reason texts and both photo views become activity
 * fields. The two photo views and the submit view each get a debouncing listener that calls
 * onViewClicked with the tapped view. Unbind nulls the four fields; the listeners stay on the
 * views.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class RenZhengActivity$$ViewBinder<T extends RenZhengActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        // The photo views are both stored and clickable, so one lookup serves the field and the
        // listener. The description names both uses for the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_recent, "field 'ivRecent' and method 'onViewClicked'");
        target.ivRecent = finder.castView(view, R.id.iv_recent, "field 'ivRecent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit view is looked up only to attach its listener.
        view = finder.findRequiredView(source, R.id.tv_tijiao, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvStatus = null;
        target.tvReason = null;
        target.ivClear = null;
        target.ivRecent = null;
    }
}
