/*
 * Shows the recommended guild list on the inherited swipe-refresh screen, which takes its layout
 * manager and adapter from the provide methods here. After the base setup, this activity registers
 * itself as the adapter's join handler. A row tap opens the guild detail screen. A join tap sends
 * the user id and that row's guild id, passed through AESOperator, to the presenter.
 */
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
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;

import java.util.HashMap;

/**
 * 推荐公会activity
 */
public class TeamListActivity extends SwipeRefreshActivity<TeamListPresenter, TeamListAdapter, TeamBean>
        implements TeamListAdapter.JoinTeamOnClick {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_teamlist;
    }

    @Override
    protected String provideTitle() {
        return "推荐公会";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after super.initAllMembersView and registers this activity for join taps. Row taps
        // go to onItemClick instead.
        adapter.setJoinTeamOnClick(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TeamListPresenter createPresenter() {
        return new TeamListPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeamListAdapter provideAdapter() {
        // Each call builds a new TeamListAdapter, and the inherited adapter field is what the
        // handlers below read.
        return new TeamListAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), GongHuiXiangQingActivity.class);
        // position indexes adapter.mData, so it must come from this same adapter's current rows.
        intent.putExtra("id", adapter.mData.get(position).trade_union_id);
        startActivity(intent);

    }

    /**
     * Joins the row's guild; the presenter toasts and reloads the page on success.
     */
    @Override
    public void joinTeamOnClick(int position) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the profile editor, user_id goes into the map as the raw getUserId value, not a
        // string, so its JSON type follows that method's return type.
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("trade_union_id", adapter.mData.get(position).trade_union_id);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.AddTradeUnionUser(data);
    }
}
