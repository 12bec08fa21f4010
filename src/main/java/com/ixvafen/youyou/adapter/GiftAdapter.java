/*
 * Fills gift rows from GiftBean data. Each row shows the gift image, a coin-type icon, a price, a
 * name, and an orange or gray border for the selection state. BaseAdapter provides mData, context,
 * TYPE_ITEM and mOnItemClickListener. This class supplies the layout through provideItemLayoutId
 * and the holder through createVH. A tap on a row reports its adapter position. The border is read
 * from bean.isSelected at bind time, so it only changes after isSelected changes and the row is
 * bound again.
 */
package com.ixvafen.youyou.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.GiftBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class GiftAdapter extends BaseAdapter<GiftAdapter.GiftHolder, GiftBean> {

    public GiftAdapter(Context context) {
        super(context);
        // Switches off BaseAdapter's footer. GongHuiHuiYuanAdapter and the two follow adapters
        // leave the footer at its default.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_gift;
    }

    @Override
    public GiftAdapter.GiftHolder createVH(View view) {
        return new GiftAdapter.GiftHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftAdapter.GiftHolder holder, int position) {
        // Only item rows are filled; rows of any other view type from BaseAdapter are left as
        // inflated.
        if (holder.getItemViewType() == TYPE_ITEM) {
            GiftBean bean = mData.get(position);
            // Absolute addresses, including https ones since they also begin with http, load as
            // given. A relative path such as "upload/g.png" loads from Const.BASE_URL +
            // "upload/g.png".
            if (bean.gift_img.startsWith("http")) {
                new GlideLoader().displayImage(context, bean.gift_img, holder.ivImg);
            } else {
                new GlideLoader().displayImage(context, Const.BASE_URL + bean.gift_img, holder.ivImg);
            }
            // "0" shows the jinbi icon and "1" the yinbi icon. Any other value leaves ivType with
            // whatever image a recycled holder last had.
            if (bean.gift_type.equals("0")) {
                holder.ivType.setImageResource(R.mipmap.jinbi);
            } else if (bean.gift_type.equals("1")) {
                holder.ivType.setImageResource(R.mipmap.yinbi);
            }
            holder.tvPrice.setText(bean.gift_price);
            holder.jiazhi.setText(bean.gift_name);

            // The orange border marks the selected gift and the gray border marks every other
            // gift. Both branches set a background, so a recycled holder never keeps a stale
            // border.
            if (bean.isSelected) {
                holder.llBg.setBackground(context.getResources().getDrawable(R.drawable.border_5dp_orange));
            } else {
                holder.llBg.setBackground(context.getResources().getDrawable(R.drawable.border_5dp_gray));
            }
        }
    }

    class GiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Nullable
        @Bind(R.id.iv_type)
        ImageView ivType;
        @Nullable
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Nullable
        @Bind(R.id.tv_jifen)
        TextView tvJifen;
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @Bind(R.id.jiazhi)
        TextView jiazhi;
        @Nullable
        @Bind(R.id.ll_bg)
        LinearLayout llBg;

        public GiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses getAdapterPosition rather than a bind-time position, so the reported index is
            // current even after items move.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
