/*
 * Copies the six gift-row views from an inflated item_gift layout into a GiftHolder's fields, and
 * clears them again on unbind. Each view is looked up with findOptionalView, so an id missing from
 * the layout leaves its field null instead of failing. That matches the @Nullable fields in
 * GiftHolder.
 */
package com.ixvafen.youyou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;

public class GiftAdapter$GiftHolder$$ViewBinder<T extends GiftAdapter.GiftHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findOptionalView(source, R.id.iv_type, null);
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.jiazhi, null);
    target.jiazhi = finder.castView(view, R.id.jiazhi, "field 'jiazhi'");
    view = finder.findOptionalView(source, R.id.tv_jifen, null);
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findOptionalView(source, R.id.ll_bg, null);
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views. After this, any later
    // use of those fields in onBindViewHolder would hit null.
    target.ivImg = null;
    target.ivType = null;
    target.tvPrice = null;
    target.jiazhi = null;
    target.tvJifen = null;
    target.llBg = null;
  }
}
