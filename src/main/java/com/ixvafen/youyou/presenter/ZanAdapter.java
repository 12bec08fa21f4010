/*
 * Shows a list of ZanBean entries as circular head images. Rows are inflated from item_zan and
 * wrapped in ZanHolder, whose constructor binds ivImg through ButterKnife. onBindViewHolder then
 * loads the entry's head_img into that view.
 */
package com.ixvafen.youyou.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.ZanBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class ZanAdapter extends BaseAdapter<ZanAdapter.ZanHolder, ZanBean> {

    public ZanAdapter(Context context) {
        super(context);
        // the list comes whole, not paged: no footer
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_zan;
    }

    @Override
    public ZanHolder createVH(View view) {
        return new ZanHolder(view);
    }

    @Override
    public void onBindViewHolder(ZanHolder holder, int position) {
        // Only item rows are filled; rows of other view types are left as created.
        if (holder.getItemViewType() == TYPE_ITEM) {
            new GlideLoader().displayCircleImage(context, mData.get(position).head_img, holder.ivImg);
        }
    }

    class ZanHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public ZanHolder(View itemView) {
            super(itemView);
            // This binding fills ivImg before any onBindViewHolder call uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
