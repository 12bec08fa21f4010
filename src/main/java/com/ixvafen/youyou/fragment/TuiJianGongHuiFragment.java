/*
 * Recommended guild list on a RecycleViewFragment with a TeamListAdapter. loadData builds a JSON
 * request, passes it through AESOperator.getJsonString and hands it to TuiJianGongHuiPresenter.
 * The answers return in successTuiJian and successAddTradeUnionUser. Positions from row taps and
 * join buttons index adapter.mData directly.
 */
package com.ixvafen.youyou.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.activity.GongHuiXiangQingActivity;
import com.ixvafen.youyou.adapter.TeamListAdapter;
import com.ixvafen.youyou.base.RecycleViewFragment;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.presenter.TuiJianGongHuiPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.TuiJianGongHuiView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The first page of recommended guilds. A row's join button joins that guild and reloads the
 * list; a row tap opens the guild's details.
 */
public class TuiJianGongHuiFragment extends RecycleViewFragment<TuiJianGongHuiPresenter, TeamListAdapter, TeamBean>
        implements TuiJianGongHuiView, TeamListAdapter.JoinTeamOnClick {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_tuijiangonghui;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public TuiJianGongHuiPresenter createPresenter() {
        return new TuiJianGongHuiPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeamListAdapter provideAdapter() {
        TeamListAdapter teamListAdapter = new TeamListAdapter(getContext());
        // With the footer off, adapter positions equal indexes into mData, which joinTeamOnClick
        // and onItemClick rely on.
        teamListAdapter.setShowFooter(false);
        return teamListAdapter;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        adapter.setJoinTeamOnClick(this);
        // Runs after super, so the adapter exists and the presenter is attached before the request
        // goes out.
        loadData();
    }

    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        // Always page 1 with 10 rows; this list never loads further pages.
        map.put("page", 1);
        map.put("rows", 10);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetTradeUnionList(data);
    }

    @Override
    public void successTuiJian(ArrayList<TeamBean> items) {
        // Each answer replaces the whole list; a null answer leaves it empty.
        adapter.mData.clear();
        if (items != null) {
            adapter.mData.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successAddTradeUnionUser() {
        toast("加入成功");
        loadData();
    }

    @Override
    public void joinTeamOnClick(int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        // The request carries the user id and that row's trade_union_id, encoded like loadData's.
        map.put("trade_union_id", adapter.mData.get(position).trade_union_id);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.AddTradeUnionUser(data);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), GongHuiXiangQingActivity.class);
        // The details screen receives the guild under the extra key id.
        intent.putExtra("id", adapter.mData.get(position).trade_union_id);
        startActivity(intent);
    }
}
