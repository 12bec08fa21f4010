/*
 * Shows a list of DongTaiBean items, one item_nearren row each, on top of BaseAdapter, which
 * supplies mData, context, the view-type constants and the item click listener. createVH wraps
 * each inflated row in a NearRenHolder. onBindViewHolder then loads a round avatar and writes the
 * name, the age value and the juli value into it. Row taps go from the holder to the adapter's
 * mOnItemClickListener with the row's current position.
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
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class NearRenAdapter extends BaseAdapter<NearRenAdapter.NearRenHolder, DongTaiBean> {
    public NearRenAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_nearren;
    }

    @Override
    public NearRenHolder createVH(View view) {
        return new NearRenHolder(view);
    }

    @Override
    public void onBindViewHolder(NearRenHolder holder, int position) {
        // Only TYPE_ITEM rows are filled; rows of other BaseAdapter view types pass through
        // unchanged.
        if (holder.getItemViewType() == TYPE_ITEM) {

            DongTaiBean bean = mData.get(position);
            if(bean.head_img!=null){
                // Matches any value beginning with http, so https addresses also pass through as
                // they are, while a value like /up/a.jpg gets BASE_URL put in front.
                if(bean.head_img.startsWith("http")){
                    new GlideLoader().displayCircleImage(context, bean.head_img, holder.ivPic);
                }else {
                    // relative image paths are served from the app's image host
                    new GlideLoader().displayCircleImage(context, Const.BASE_URL+bean.head_img, holder.ivPic);
                }
            }else {
                // A null head_img is still handed to the loader rather than skipped.
                new GlideLoader().displayCircleImage(context, bean.head_img, holder.ivPic);
            }
            holder.tvName.setText(bean.user_nikename);
            holder.ivSex.setText(bean.age);
            // Values under 1000 get an m suffix as they are. From 1000 up the value is divided by
            // 1000.00, so 2500 shows as 2.5km and 1000 as 1.0km.
            if (bean.juli< 1000.00) {
                holder.tvJuli.setText(bean.juli + "m");
            } else {
                holder.tvJuli.setText(bean.juli / 1000.00 + "km");

            }


        }
    }

/**
 * Holds the row's views and makes the whole row clickable. As an inner class it can reach the
 * adapter's mOnItemClickListener.
 */
class NearRenHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.iv_pic)
    @Nullable
    ImageView ivPic;
    @Bind(R.id.tv_name)
    @Nullable
    TextView tvName;
    @Bind(R.id.iv_sex)
    @Nullable
    TextView ivSex;
    @Bind(R.id.iv_vip)
    @Nullable
    ImageView ivVip;
    @Bind(R.id.tv_age)
    @Nullable
    TextView tvAge;
    @Bind(R.id.tv_quxiao)
    @Nullable
    TextView tvQuxiao;
    @Bind(R.id.tv_guanzhu)
    @Nullable
    TextView tvGuanzhu;
    @Bind(R.id.tv_juli)
    @Nullable
    TextView tvJuli;
    public NearRenHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows changes made since the row was bound.
        // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, getAdapterPosition());
    }
}
}
