/*
 * Lists PingLunBean items as item_pinglun rows on top of BaseAdapter, with the footer turned off
 * in the constructor. Each bound row shows only user_nikename and comment_content, and its holder
 * sets no click listener.
 */
package com.ixvafen.youyou.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.PingLunBean;

public class PingLunAdapter extends BaseAdapter<PingLunAdapter.PingLunHolder, PingLunBean> {
    public PingLunAdapter(Context context) {
        super(context);
        // Called in the constructor so the setting is in place before the adapter is attached and
        // bound.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_pinglun;
    }

    @Override
    public PingLunHolder createVH(View view) {
        return new PingLunHolder(view);
    }

    @Override
    public void onBindViewHolder(PingLunHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {

            PingLunBean bean = mData.get(position);

            // Both are hidden on every bind, so tvA and tvO never show in these rows, whatever the
            // layout sets.
            holder.tvA.setVisibility(View.GONE);
            holder.tvO.setVisibility(View.GONE);

            holder.tvB.setText(bean.user_nikename);
            holder.tvContent.setText(bean.comment_content);
        }
    }

    class PingLunHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_a)
        @Nullable
        TextView tvA;
        @Bind(R.id.tv_o)
        @Nullable
        TextView tvO;
        @Bind(R.id.tv_b)
        @Nullable
        TextView tvB;
        @Bind(R.id.tv_content)
        @Nullable
        TextView tvContent;

        public PingLunHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
