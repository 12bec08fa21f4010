/*
 * Binds the profile-completion form: the head image, nickname input, sex label and birthday label
 * become activity fields. The head image, sex label, birthday label and confirm view each forward
 * debounced taps to onViewClicked with the tapped view. Unbind nulls those four fields and leaves
 * the listeners in place.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.youyou.R;

public class WanShanZiLiaoActivity$$ViewBinder<T extends WanShanZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Views that are both a field and a click target are fetched once and serve both purposes.
        // The description naming field and method is used only in the error raised when the id is
        // missing.
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The nickname input gets no listener; its text is read only when confirm is tapped.
        view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
        target.etNick = finder.castView(view, R.id.et_nick, "field 'etNick'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shengri, "field 'tvShengri' and method 'onViewClicked'");
        target.tvShengri = finder.castView(view, R.id.tv_shengri, "field 'tvShengri'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Confirm is not stored, only given its listener.
        view = finder.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivPic = null;
        target.etNick = null;
        target.tvSex = null;
        target.tvShengri = null;
    }
}
