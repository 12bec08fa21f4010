/*
 * Lists users who follow the current user from FollowBean rows. It uses the same item_guanzhu
 * layout and the same head, name, age and sex binding as GuanZhuDeAdapter. Unlike that adapter, it
 * hides tv_quxiao and shows tv_guanzhu. A tap on tv_guanzhu passes the row position to the
 * GuanZhuClick callback. The whole row has no click listener, so only the follow text reacts to
 * taps.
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

public class GuanZhuWoAdapter extends BaseAdapter<GuanZhuWoAdapter.GuanZhuWoHolder, FollowBean> {
    /**
     * Receives follow taps. It must be set through setGuanZhuClick before any tv_guanzhu is
     * tapped.
     */
    GuanZhuClick guanZhuClick;
    public GuanZhuWoAdapter(Context context) {
        super(context);
    }

    public void setGuanZhuClick(GuanZhuClick guanZhuClick) {
        this.guanZhuClick = guanZhuClick;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_guanzhu;
    }

    @Override
    public GuanZhuWoAdapter.GuanZhuWoHolder createVH(View view) {
        return new GuanZhuWoAdapter.GuanZhuWoHolder(view);
    }

    @Override
    public void onBindViewHolder(GuanZhuWoAdapter.GuanZhuWoHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            FollowBean bean = mData.get(position);
            // The head image goes to the loader unchanged, with no base-URL prefix.
            new GlideLoader().displayCircleImage(context, bean.head_img, holder.ivPic);
            holder.tvName.setText(bean.user_nikename);
            holder.tvAge.setText(bean.age);
            if (bean.user_sex.equals("0")){
                holder.ivSex.setImageResource(R.mipmap.nan);
            }else if (bean.user_sex.equals("1")){
                holder.ivSex.setImageResource(R.mipmap.nv);
            }

            // Both visibilities are set on every bind because the shared layout carries both
            // texts. Setting them each time keeps every recycled row in the follow state.
            holder.tvQuxiao.setVisibility(View.GONE);
            holder.tvGuanzhu.setVisibility(View.VISIBLE);
            // A new listener per bind ties the tap to this row's bind-time position.
            holder.tvGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    guanZhuClick.guanZhuClick(position);
                }
            });


        }//end if
    }

    /**
     * Called with the index in mData of the user to follow back.
     */
    public interface GuanZhuClick {
        void guanZhuClick( int position);
    }
    class GuanZhuWoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        /**
         * No listener is attached to itemView, so the holder's onClick is never triggered by a row
         * tap.
         */
        public GuanZhuWoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
