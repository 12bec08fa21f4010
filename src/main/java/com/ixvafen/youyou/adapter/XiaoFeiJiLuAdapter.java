/*
 * Lists JiLuBean records as item_jilu rows on top of BaseAdapter. Each row writes describe, amount
 * and create_time into three text views as they come, with no formatting. The holder only binds
 * its views and sets no click listener, so rows do not report taps.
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
import com.ixvafen.youyou.beans.JiLuBean;

public class XiaoFeiJiLuAdapter extends BaseAdapter<XiaoFeiJiLuAdapter.XiaoFeiJiLuHolder, JiLuBean> {
    public XiaoFeiJiLuAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_jilu;
    }

    @Override
    public XiaoFeiJiLuHolder createVH(View view) {
        return new XiaoFeiJiLuHolder(view);
    }

    @Override
    public void onBindViewHolder(XiaoFeiJiLuHolder holder, int position) {
        // Rows of other BaseAdapter view types are left as they are.
        if (holder.getItemViewType() == TYPE_ITEM) {
            JiLuBean bean = mData.get(position);
            holder.tvName.setText(bean.describe);
            holder.tvMoney.setText(bean.amount);
            holder.tvTime.setText(bean.create_time);
        }
    }

    class XiaoFeiJiLuHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        @Nullable
        TextView tvName;
        @Bind(R.id.tv_time)
        @Nullable
        TextView tvTime;
        @Bind(R.id.tv_money)
        @Nullable
        TextView tvMoney;

        public XiaoFeiJiLuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
