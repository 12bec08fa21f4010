/*
 * Lists TeamBean items as item_teamlist rows on top of BaseAdapter, each with a cover, a name, a
 * user_num count, an optional label tag and a join button. The kaiguan flag decides at bind time
 * whether the join button may appear at all, and is_join then decides it per row. Taps on the
 * button go to the JoinTeamOnClick set on the adapter, with the bound position. Taps elsewhere on
 * the row go to mOnItemClickListener.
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
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.utils.GlideLoader;

public class TeamListAdapter extends BaseAdapter<TeamListAdapter.TeamListHolder, TeamBean> {
    /**
     * Read at each bind, so a change through setKaiguan only reaches rows bound afterwards.
     */
    boolean kaiguan=true;
    JoinTeamOnClick joinTeamOnClick;


    public TeamListAdapter(Context context) {
        super(context);

    }

    public void setKaiguan(boolean kaiguan) {
        this.kaiguan = kaiguan;
    }

    public void setJoinTeamOnClick(JoinTeamOnClick joinTeamOnClick) {
        this.joinTeamOnClick = joinTeamOnClick;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_teamlist;
    }

    @Override
    public TeamListHolder createVH(View view) {
        return new TeamListHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamListHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final TeamBean bean = mData.get(position);
            new GlideLoader().displayImage(context, bean.cover,holder.ivPic);
            holder.tvName.setText(bean.name);
            // For a user_num of 12 the text is the fixed prefix, then 12, then the fixed suffix.
            holder.tvRenshu.setText("人数："+bean.user_num+"人");
            // A null or empty label hides the tag. Both branches set visibility because rows are
            // reused.
            if (bean.label!=null&&bean.label.length()>0){
                holder.tvType.setText(bean.label);
                holder.tvType.setVisibility(View.VISIBLE);
            }else{
                holder.tvType.setVisibility(View.GONE);
            }
            if (kaiguan){
                // With kaiguan on, "0" shows the button and "1" hides it. Any other value leaves
                // the visibility from the row's previous bind.
                if (bean.is_join.equals("0")){
                    holder.tvJoin.setVisibility(View.VISIBLE);
                }else if (bean.is_join.equals("1")){
                    holder.tvJoin.setVisibility(View.GONE);
                }
            }else if (!kaiguan){
                holder.tvJoin.setVisibility(View.GONE);
            }

            // Each bind replaces the listener. The new one keeps this bind's position and reads
            // joinTeamOnClick only when tapped.
            holder.tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinTeamOnClick.joinTeamOnClick(position);
                }
            });
        }
    }

    class TeamListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_pic)
        @Nullable
        ImageView ivPic;
        @Bind(R.id.tv_name)
        @Nullable
        TextView tvName;
        @Bind(R.id.tv_renshu)
        @Nullable
        TextView tvRenshu;
        @Bind(R.id.tv_type)
        @Nullable
        TextView tvType;
        @Bind(R.id.tv_join)
        @Nullable
        TextView tvJoin;

        public TeamListHolder(View itemView) {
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
    public interface JoinTeamOnClick {
        void joinTeamOnClick(int position);
    }
}
