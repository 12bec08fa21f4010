/*
 * Shows an album grid of ImageBean items in item_xiangce cells on top of BaseAdapter, with the
 * footer off. Cell 0 is fixed to a local mipmap image and never shows a mark. Every other cell
 * loads img_url and shows the mark when its bean is checked. Every cell, cell 0 included, reports
 * taps to mOnItemClickListener with its current position, so a listener tells the upload cell
 * apart by position 0.
 */
package com.ixvafen.youyou.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.ImageBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class XiangCeAdapter extends BaseAdapter<XiangCeAdapter.XiangCeHolder, ImageBean> {
    public XiangCeAdapter(Context context) {
        super(context);
        // the list comes whole, not paged: no footer
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_xiangce;
    }

    @Override
    public XiangCeHolder createVH(View view) {
        return new XiangCeHolder(view);
    }

    @Override
    public void onBindViewHolder(XiangCeHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {

            // The bean at index 0 is fetched as well, but none of its fields are used for that
            // cell.
            ImageBean bean = mData.get(position);

            // the first cell is the upload button
            if (position==0){
                holder.ivPic.setImageResource(R.mipmap.xiangceshangchuan);
                // The mark must be hidden here because a reused cell may arrive with it visible.
                holder.ivSelected.setVisibility(View.GONE);
            }else {
                new GlideLoader().displayImage(context, bean.img_url, holder.ivPic);
                // The checked flag drives the selection mark. Every branch sets it because rows
                // are reused.
                if (bean.checked){
                    holder.ivSelected.setVisibility(View.VISIBLE);
                }else {
                    holder.ivSelected.setVisibility(View.GONE);
                }
            }
        }
    }
    class XiangCeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_pic)
        @Nullable
        ImageView ivPic;
        @Bind(R.id.iv_selected)
        @Nullable
        ImageView ivSelected;
        public XiangCeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
