/*
 * Binds XiuGaiMiMaActivity's views for ButterKnife. bind stores the three required EditText fields
 * on the target and hooks a click handler on tv_queding that calls onViewClicked.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class XiuGaiMiMaActivity$$ViewBinder<T extends XiuGaiMiMaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_yuanmima, "field 'etYuanmima'");
        target.etYuanmima = finder.castView(view, R.id.et_yuanmima, "field 'etYuanmima'");
        view = finder.findRequiredView(source, R.id.et_xinmima, "field 'etXinmima'");
        target.etXinmima = finder.castView(view, R.id.et_xinmima, "field 'etXinmima'");
        view = finder.findRequiredView(source, R.id.et_querenmima, "field 'etQuerenmima'");
        target.etQuerenmima = finder.castView(view, R.id.et_querenmima, "field 'etQuerenmima'");
        // The button gets a DebouncingOnClickListener that forwards clicks to
        // target.onViewClicked. The button view itself is not stored on the target.
        view = finder.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears only the three EditText fields. The click listener set in bind stays attached to the
     * view.
     */
    @Override
    public void unbind(T target) {
        target.etYuanmima = null;
        target.etXinmima = null;
        target.etQuerenmima = null;
    }
}
