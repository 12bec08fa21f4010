/*
 * Binds guild-member rows. Each row loads the member's head image as a circle and shows the
 * nickname. No click handling is registered on rows, so taps are not reported to any listener from
 * this adapter.
 */
package com.ixvafen.youyou.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.utils.GlideLoader;

/**
 * Adapter over UserBean rows: each member's head as a circle and nickname. It keeps the base
 * adapter's footer setting, unlike the adapters here that call setShowFooter(false).
 */
public class GongHuiHuiYuanAdapter extends BaseAdapter<GongHuiHuiYuanAdapter.GongHuiHuiYuanHolder, UserBean> {

    public GongHuiHuiYuanAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_huiyuan;
    }

    @Override
    public GongHuiHuiYuanHolder createVH(View view) {
        return new GongHuiHuiYuanHolder(view);
    }

    @Override
    public void onBindViewHolder(GongHuiHuiYuanHolder holder, int position) {
        // Rows that are not TYPE_ITEM, such as the footer this adapter keeps, are skipped.
        if (holder.getItemViewType() == TYPE_ITEM) {
            UserBean bean = mData.get(position);
            // Paths not starting with http are joined to the server base URL.
            if (bean.head_img != null && !bean.head_img.startsWith("http")) {
                new GlideLoader().displayCircleImage(context, Const.BASE_URL + bean.head_img, holder.ivPic);
            } else {
                // This branch covers both absolute addresses and a null head_img. A null value is
                // handed to the loader unchanged rather than joined to the base URL.
                new GlideLoader().displayCircleImage(context, bean.head_img, holder.ivPic);
            }
            holder.tvName.setText(bean.user_nikename);
        }//end if
    }

    class GongHuiHuiYuanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_pic)
        @Nullable
        ImageView ivPic;
        @Bind(R.id.tv_name)
        @Nullable
        TextView tvName;

        public GongHuiHuiYuanHolder(View itemView) {
            super(itemView);
            // No listener is set on itemView here, so the empty onClick below is never reached
            // through the row.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
