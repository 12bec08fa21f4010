/*
 * Binds the holder's image view by id and later releases it. The lookup is optional, so a layout
 * without iv_img leaves ivImg null instead of failing, which matches the field's @Nullable mark.
 * unbind clears the reference.
 */
package com.ixvafen.youyou.presenter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class ZanAdapter$ZanHolder$$ViewBinder<T extends ZanAdapter.ZanHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.iv_img, null);
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
    }
}
