/*
 * Binds the keyword EditText and the result RecyclerView of SouSuoActivity, and sends taps on the
 * search button to its onViewClicked through a debouncing listener. The button itself is not
 * stored on the activity, so unbind clears only the two fields.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class SouSuoActivity$$ViewBinder<T extends SouSuoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_guanjianci, "field 'etGuanjianci'");
        target.etGuanjianci = finder.castView(view, R.id.et_guanjianci, "field 'etGuanjianci'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        // This id is described only as a method binding, so the view is looked up to attach the
        // listener and is not kept.
        view = finder.findRequiredView(source, R.id.tv_sousuo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Once unbound, both fields are null and a later search result must not reach recycleView.
        target.etGuanjianci = null;
        target.recycleView = null;
    }
}
