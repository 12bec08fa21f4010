package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.TeamListAdapter;
import com.ixvafen.youyou.base.SwipeRefreshActivity;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.presenter.TeamListPresenter;

/**
 * 推荐公会activity
 */
public class TeamListActivity extends SwipeRefreshActivity<TeamListPresenter, TeamListAdapter, TeamBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_teamlist;
    }

    @Override
    protected String provideTitle() {
        return "推荐公会";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TeamListPresenter createPresenter() {
        return new TeamListPresenter();
    }

    /**
     * Refresh, paging and the list come from SwipeRefreshActivity. This class only supplies the
     * layout manager, adapter and presenter.
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeamListAdapter provideAdapter() {
        return new TeamListAdapter(getContext());
    }

    /**
     * Opens the union detail for the tapped row, passing its trade_union_id as "id".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), GongHuiXiangQingActivity.class);
        // The base adapter field is cast back to TeamListAdapter to reach its bean list.
        intent.putExtra("id", ((TeamListAdapter) adapter).mData.get(position).trade_union_id);
        startActivity(intent);

    }
}
