/*
 * Shows guild users as round head images only, one per row, with no text and no click handling.
 * The image address follows the same rule as the other adapters here: absolute http addresses load
 * as given, and other paths are prefixed with Const.BASE_URL.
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
import com.ixvafen.youyou.beans.GongHuiUserBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class GongHuiUserAdapter extends BaseAdapter<GongHuiUserAdapter.GongHuiUserHolder, GongHuiUserBean> {

    public GongHuiUserAdapter(Context context) {
        super(context);
        // Footer disabled, so the list holds only user images.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_userbean;
    }

    @Override
    public GongHuiUserHolder createVH(View view) {
        return new GongHuiUserHolder(view);
    }

    @Override
    public void onBindViewHolder(GongHuiUserHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {

            GongHuiUserBean bean = mData.get(position);
            // The null check comes first because startsWith would throw on a null head_img.
            if (bean.head_img != null) {
                if (bean.head_img.startsWith("http")) {
                    new GlideLoader().displayCircleImage(context, bean.head_img, holder.ivImg);
                } else {
                    // For example, "head/7.jpg" loads from Const.BASE_URL + "head/7.jpg".
                    new GlideLoader().displayCircleImage(context, Const.BASE_URL + bean.head_img, holder.ivImg);

                }

            } else {
                // A null head_img is passed straight to the loader.
                new GlideLoader().displayCircleImage(context, bean.head_img, holder.ivImg);
            }


        }//end if
    }

    class GongHuiUserHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public GongHuiUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }
}
