/*
 * Lists the users being followed from FollowBean rows: circular head image, nickname, age and a
 * sex icon. Each row's tv_quxiao text gets a fresh click listener on every bind. That listener
 * forwards the row position to the QueXiaoGuanZhuClick callback, and a tap on the whole row goes
 * to BaseAdapter's mOnItemClickListener. The layout item_guanzhu is shared with GuanZhuWoAdapter.
 * This adapter leaves the visibility of tv_quxiao and tv_guanzhu as the layout defines them.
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
import com.ixvafen.youyou.beans.FollowBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class GuanZhuDeAdapter extends BaseAdapter<GuanZhuDeAdapter.GuanZhuDeHolder, FollowBean> {
    /**
     * Receives cancel taps. It is set through setQueXiaoGuanZhuClick and read each time tv_quxiao
     * is tapped.
     */
    QueXiaoGuanZhuClick queXiaoGuanZhuClick;

    public void setQueXiaoGuanZhuClick(QueXiaoGuanZhuClick queXiaoGuanZhuClick) {
        this.queXiaoGuanZhuClick = queXiaoGuanZhuClick;
    }

    public GuanZhuDeAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_guanzhu;
    }

    @Override
    public GuanZhuDeAdapter.GuanZhuDeHolder createVH(View view) {
        return new GuanZhuDeAdapter.GuanZhuDeHolder(view);
    }

    @Override
    public void onBindViewHolder(GuanZhuDeAdapter.GuanZhuDeHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            FollowBean bean = mData.get(position);
            // head_img is loaded exactly as stored, with no Const.BASE_URL prefix, unlike
            // GiftAdapter and ImageAdapter.
            new GlideLoader().displayCircleImage(context, bean.head_img, holder.ivPic);
            holder.tvName.setText(bean.user_nikename);
            holder.tvAge.setText(bean.age);
            // "0" selects the nan icon and "1" the nv icon. Other values keep the icon left by a
            // previous bind.
            if (bean.user_sex.equals("0")){
                holder.ivSex.setImageResource(R.mipmap.nan);
            }else if (bean.user_sex.equals("1")){
                holder.ivSex.setImageResource(R.mipmap.nv);
            }

            // The listener is replaced on every bind, so a recycled holder never reports the
            // position of the row it showed before.
            holder.tvQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position reported is the one captured at bind time. The callback must be
                    // set before the first tap on tv_quxiao.
                    queXiaoGuanZhuClick.queXiaoGuanZhuClick(position);
                }
            });

        }//end if
    }

    /**
     * Implemented by the screen that handles cancelling a follow. It gets the row index within
     * mData.
     */
    public interface QueXiaoGuanZhuClick {
        void queXiaoGuanZhuClick(int position);
    }

    class GuanZhuDeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tvName;
        @Nullable
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Nullable
        @Bind(R.id.iv_vip)
        ImageView ivVip;
        @Nullable
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Nullable
        @Bind(R.id.tv_quxiao)
        TextView tvQuxiao;
        @Nullable
        @Bind(R.id.tv_guanzhu)
        TextView tvGuanzhu;

        public GuanZhuDeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports getAdapterPosition, the current index, in contrast to the bind-time index
            // used for tv_quxiao.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }


}
