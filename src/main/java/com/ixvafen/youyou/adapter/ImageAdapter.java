/*
 * Shows a list of images from ImageBean rows. The isBenDi flag chooses how img_url is read. When
 * it is true, img_url is loaded unchanged for every row. When it is false, relative paths get
 * Const.BASE_URL in front, only for TYPE_ITEM rows.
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
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.ImageBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class ImageAdapter extends BaseAdapter<ImageAdapter.ImageHolder, ImageBean> {
    /**
     * Defaults to false, so server paths are assumed until setBenDi(true) is called.
     */
    boolean isBenDi = false;

    public ImageAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    /**
     * The flag is read in onBindViewHolder. Rows already on screen keep their old image until they
     * are bound again.
     */
    public void setBenDi(boolean benDi) {
        isBenDi = benDi;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_image;
    }

    @Override
    public ImageAdapter.ImageHolder createVH(View view) {
        return new ImageAdapter.ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ImageHolder holder, int position) {

            // This branch skips both the view-type check and the http test, so every row's img_url
            // goes to the loader as is.
            if (isBenDi) {
                new GlideLoader().displayImage(context, mData.get(position).img_url, holder.ivImg);
            } else  {
                if (holder.getItemViewType()==TYPE_ITEM) {
                    // For example, "pic/1.jpg" loads from Const.BASE_URL + "pic/1.jpg", while an
                    // address starting with http, including https, is used unchanged.
                    if (mData.get(position).img_url.startsWith("http")){
                        new GlideLoader().displayImage(context, mData.get(position).img_url, holder.ivImg);
                    }else {
                        new GlideLoader().displayImage(context, Const.BASE_URL + mData.get(position).img_url, holder.ivImg);
                    }
                }

            }

    }

    class ImageHolder extends RecyclerView.ViewHolder {


        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
