/*
 * Shows nearby posts (DongTaiBean) as rows with an avatar, a distance, a like icon, a strip of
 * images and a comment list that can be expanded. mData, context, TYPE_ITEM and
 * mOnItemClickListener are inherited from BaseAdapter. Each row sends its taps along one of four
 * paths. The avatar opens GeRenZiLiaoActivity with the poster's user_id as the "id" extra. The
 * like and comment icons report the row position to OnZanClick and OnCommentClick. A tap on the
 * whole row goes through the holder to mOnItemClickListener. The like and comment listeners are
 * called without null checks, so both setters must run before those icons can be tapped.
 */
package com.ixvafen.youyou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.activity.GeRenZiLiaoActivity;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.PingLunBean;
import com.ixvafen.youyou.utils.GlideLoader;

import java.util.ArrayList;

public class NearDongTaiAdapter extends BaseAdapter<NearDongTaiAdapter.NearDongTaiHolder, DongTaiBean> {
    public NearDongTaiAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_neardongai;
    }

    @Override
    public NearDongTaiHolder createVH(View view) {
        return new NearDongTaiHolder(view);
    }

    /**
     * Only TYPE_ITEM rows are filled. Every listener below is attached again on each bind, because
     * holders are reused across posts and must not keep an earlier post's handlers.
     */
    @Override
    public void onBindViewHolder(final NearDongTaiHolder holder, final int position) {
        final int type = holder.getItemViewType();
        switch (type) {
            case TYPE_ITEM:
                final DongTaiBean bean = mData.get(position);
                // When head_img is null, no image is loaded at all, so a reused row keeps the
                // avatar it showed last; MyDongTaiAdapter passes null to the loader instead.
                if (bean.head_img != null) {
                    if (bean.head_img.startsWith("http")) {
                        new GlideLoader().displayCircleImage(context, bean.head_img, holder.tvPic);
                    } else {
                        // relative image paths are resolved against the server base
                        new GlideLoader().displayCircleImage(context, Const.BASE_URL + bean.head_img, holder.tvPic);
                    }
                }
                holder.tvAge.setText(bean.age);
                holder.tvName.setText(bean.user_nikename);
                holder.tvTime.setText(bean.create_time);
                // distance in metres, shown in km from 1000 m on
                if(bean.juli<1000){
                    holder.tvAdress.setText(bean.juli+"m");
                }else {
                    holder.tvAdress.setText(bean.juli/1000d+"km");
                }
                holder.tvContent.setText(bean.content);
                holder.tvNum.setText(bean.see_num);
                holder.tvZan.setText(bean.praise_num);

                // is_praise must not be null, since equals is called on it; any value other than
                // "1" counts as not liked and shows the plain icon.
                if (bean.is_praise.equals("1")) {
                    holder.ivZan.setImageResource(R.mipmap.dianzan_a);
                    // The flag passed on is fixed when the row is bound; after a like changes the
                    // data, the row must be bound again before the icon and the flag change.
                    holder.ivZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onZanClick.onZanClick(position, true);
                        }
                    });
                } else {
                    holder.ivZan.setImageResource(R.mipmap.dianzan);
                    holder.ivZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onZanClick.onZanClick(position, false);
                        }
                    });
                }

                holder.tvPinglun.setText(bean.comment_num);

                // As in MyDongTaiAdapter, the image strip and the comment list get new adapters on
                // each bind, so nothing carries over from the previous post.
                ImageAdapter adapter = new ImageAdapter(context);
                adapter.mData.clear();
                adapter.mData.addAll(bean.imgList);
                adapter.notifyDataSetChanged();
                holder.recycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.recycleView.setAdapter(adapter);

                final PingLunAdapter pingLunAdapter = new PingLunAdapter(context);
                pingLunAdapter.mData.clear();
                // only the first two comments are shown until "all" is tapped
                ArrayList<PingLunBean> list = new ArrayList<>();
                // For example, with three comments only indexes 0 and 1 are shown and the "all"
                // link is visible; with two or fewer, every comment is shown and the link is
                // hidden.
                if(bean.commentList.size()>2){
                    list.add(bean.commentList.get(0));
                    list.add(bean.commentList.get(1));
                    pingLunAdapter.mData.addAll(list);
                    holder.tvAll.setVisibility(View.VISIBLE);
                }else {
                    pingLunAdapter.mData.addAll(bean.commentList);
                    holder.tvAll.setVisibility(View.GONE);
                }
                pingLunAdapter.notifyDataSetChanged();
                holder.recycleView2.setLayoutManager(new LinearLayoutManager(context));
                holder.recycleView2.setAdapter(pingLunAdapter);

                // Restores the complete comment list of the bean captured at bind time; binding
                // the row again returns it to two comments.
                holder.tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.tvAll.setVisibility(View.GONE);
                        pingLunAdapter.mData.clear();
                        pingLunAdapter.mData.addAll(bean.commentList);
                        pingLunAdapter.notifyDataSetChanged();
                    }
                });

                // Reads mData at the bound position when tapped, not the captured bean, so it
                // opens whichever post's user sits at that index when the tap happens.
                holder.tvPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GeRenZiLiaoActivity.class);
                        intent.putExtra("id", mData.get(position).user_id);
                        context.startActivity(intent);
                    }
                });

                // Hands over the bound position; onCommentClick must already be set, because it is
                // called without a check.
                holder.ivPinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCommentClick.onCommentClick(position);
                    }
                });

                break;
        }
    }

    /**
     * The holder registers itself as the click listener for the whole row in its constructor, so a
     * tap anywhere outside the views with their own handlers reaches onClick below.
     */
    class NearDongTaiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_pic)
        ImageView tvPic;
        @Nullable
        @Bind(R.id.iv_pinglun)
        ImageView ivPinglun;
        @Nullable
        @Bind(R.id.iv_zan)
        ImageView ivZan;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tvName;
        @Nullable
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @Bind(R.id.tv_adress)
        TextView tvAdress;
        @Nullable
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Nullable
        @Bind(R.id.recycle_view)
        RecyclerView recycleView;
        @Nullable
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Nullable
        @Bind(R.id.tv_zan)
        TextView tvZan;
        @Nullable
        @Bind(R.id.tv_pinglun)
        TextView tvPinglun;
        @Nullable
        @Bind(R.id.recycle_view1)
        RecyclerView recycleView1;
        @Nullable
        @Bind(R.id.tv_all)
        TextView tvAll;
        @Nullable
        @Bind(R.id.recycle_view2)
        RecyclerView recycleView2;

        public NearDongTaiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read when the tap happens, unlike the icon handlers, which use
            // the position from bind time; during a removal it can be RecyclerView.NO_POSITION.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnZanClick {
        /**
         * isPraised is the like state the row showed when bound, not the state after the tap.
         */
        void onZanClick(int postion, boolean isPraised);
    }

    /**
     * Null until setOnZanClick is called; the like icon's handlers call it without a check.
     */
    OnZanClick onZanClick;

    public void setOnZanClick(OnZanClick onZanClick) {
        this.onZanClick = onZanClick;
    }

    public interface OnCommentClick {
        void onCommentClick(int postion);
    }

    /**
     * Null until setOnCommentClick is called; read only by the comment icon's handler, which calls
     * it without a check.
     */
    OnCommentClick onCommentClick;

    public void setOnCommentClick(OnCommentClick onCommentClick) {
        this.onCommentClick = onCommentClick;
    }
}
