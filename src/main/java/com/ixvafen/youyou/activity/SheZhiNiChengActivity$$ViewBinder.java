/*
 * Binds the nickname EditText and the tv_biao label of SheZhiNiChengActivity from the inflated
 * layout. Both ids must exist or binding fails, and no clicks are wired.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class SheZhiNiChengActivity$$ViewBinder<T extends SheZhiNiChengActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
        target.etNick = finder.castView(view, R.id.et_nick, "field 'etNick'");
        view = finder.findRequiredView(source, R.id.tv_biao, "field 'tv_biao'");
        target.tv_biao = finder.castView(view, R.id.tv_biao, "field 'tv_biao'");
    }

    /**
     * After unbind both fields are null, so they must not be read once the screen is torn down.
     */
    @Override
    public void unbind(T target) {
        target.etNick = null;
        target.tv_biao = null;
    }
}
