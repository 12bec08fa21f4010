package com.ixvafen.youyou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.UserBean;

/**
 * Adapter over UserBean rows. It keeps the base adapter's footer setting, unlike the adapters here
 * that call setShowFooter(false).
 */
public class GongHuiHuiYuanAdapter extends BaseAdapter<GongHuiHuiYuanAdapter.GongHuiHuiYuanHolder, UserBean> {

    public GongHuiHuiYuanAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return 0;
    }

    @Override
    public GongHuiHuiYuanHolder createVH(View view) {
        return new GongHuiHuiYuanHolder(view);
    }

    @Override
    public void onBindViewHolder(GongHuiHuiYuanHolder holder, int position) {
        if (holder.getItemViewType() == 1) {

        }//end if
    }

    /**
     * Has no bound view fields, so ButterKnife.bind leaves nothing to fill.
     */
    class GongHuiHuiYuanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public GongHuiHuiYuanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
