/*
 * Shows a list of DongTaiBean posts as rows, each with an avatar, text fields, a horizontal strip
 * of images and a comment list that can be expanded. mData, context and TYPE_ITEM are inherited
 * from BaseAdapter. provideItemLayoutId and createVH supply the row layout and its holder, and
 * onBindViewHolder fills only rows of type TYPE_ITEM. Every bind builds fresh nested ImageAdapter
 * and PingLunAdapter instances for the row's inner lists. Deleting is left to the caller: tapping
 * tvDelete hands the row's position to the OnDeleteClick set through setOnDeleteClick, which must
 * happen before any tap because the handler calls it unconditionally.
 */
package com.ixvafen.youyou.adapter;

import android.content.Context;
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
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.PingLunBean;
import com.ixvafen.youyou.utils.GlideLoader;

import java.util.ArrayList;

public class MyDongTaiAdapter extends BaseAdapter<MyDongTaiAdapter.MyDongTaiHolder, DongTaiBean> {
    public MyDongTaiAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_mydongtai;
    }

    @Override
    public MyDongTaiHolder createVH(View view) {
        return new MyDongTaiHolder(view);
    }

    /**
     * Rebuilds the whole row from mData at position on every call, because RecyclerView reuses
     * holders across posts; nothing left by an earlier binding is read back.
     */
    @Override
    public void onBindViewHolder(final MyDongTaiHolder holder, final int position) {
        // Rows of any type other than TYPE_ITEM fall through the switch and get no data, listeners or
        // visibility changes.
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_ITEM:
                final DongTaiBean bean = mData.get(position);
                // Avatar paths starting with "http" are used unchanged; any other non-null path,
                // such as "/img/a.jpg", is appended to Const.BASE_URL.
                if (bean.head_img != null) {
                    if (bean.head_img.startsWith("http")) {
                        new GlideLoader().displayCircleImage(context, bean.head_img, holder.tvPic);
                    } else {
                        // relative image paths are resolved against the server base
                        new GlideLoader().displayCircleImage(context,Const.BASE_URL+bean.head_img, holder.tvPic);
                    }
                } else {
                    // A null path goes to the loader as is; prefixing it would put the text "null"
                    // after the base URL.
                    new GlideLoader().displayCircleImage(context, bean.head_img, holder.tvPic);
                }
                holder.tvAge.setText(bean.age);
                holder.tvName.setText(bean.user_nikename);
                holder.tvTime.setText(bean.create_time);
                holder.tvContent.setText(bean.content);
                holder.tvNum.setText(bean.see_num);
                holder.tvZan.setText(bean.praise_num);
                holder.tvPinglun.setText(bean.comment_num);

                // A new ImageAdapter replaces whatever adapter the inner list had, so images from
                // the post previously shown in this holder never carry over.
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
                // With five comments, indexes 0 and 1 go into the list and the "all" link appears;
                // with exactly two, both go in and the link is hidden. Both branches set the
                // visibility, which matters when a reused row was left showing the link.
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

                // The handler captures this bind's bean and pingLunAdapter, swaps in the complete
                // comment list and hides itself; binding the row again returns it to the
                // two-comment view.
                holder.tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.tvAll.setVisibility(View.GONE);
                        pingLunAdapter.mData.clear();
                        pingLunAdapter.mData.addAll(bean.commentList);
                        pingLunAdapter.notifyDataSetChanged();
                    }
                });

                // Reports the position the row was bound with, which changes only when the row is
                // bound again; onDeleteClick is called without a null check.
                holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteClick.onDeleteClick(position);
                    }
                });
                break;
        }
    }

    class MyDongTaiHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.tv_pic)
        ImageView tvPic;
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
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Nullable
        @Bind(R.id.recycle_view2)
        RecyclerView recycleView2;

        public MyDongTaiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnDeleteClick {
        void onDeleteClick(int postion);
    }
    /**
     * Null until setOnDeleteClick is called; only the delete link's handler reads it.
     */
    OnDeleteClick onDeleteClick;

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

}
