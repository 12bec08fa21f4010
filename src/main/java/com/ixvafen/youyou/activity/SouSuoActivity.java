/*
 * Searches guilds by name. A tap on search builds a first-page request for the trimmed keyword,
 * passes it through AESOperator and asks the presenter. Results arrive through
 * successSearchTradeUnionList, which installs a fresh list adapter, and failures arrive through
 * error as a toast. Tapping a result opens the guild detail screen with that row's trade_union_id.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.TeamListAdapter;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.presenter.SouSuoPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.SouSuoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SouSuoActivity extends ToolBarActivity<SouSuoPresenter> implements SouSuoView, BaseAdapter.OnItemClickListener {
    @Bind(R.id.et_guanjianci)
    EditText etGuanjianci;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Holds the last keyword read from the box. It starts as "" and is overwritten on every tap of
     * search.
     */
    String name = "";

    TeamListAdapter teamListAdapter;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_sousuo;
    }

    @Override
    protected String provideTitle() {
        return "搜索公会";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SouSuoPresenter createPresenter() {
        return new SouSuoPresenter();
    }


    @OnClick(R.id.tv_sousuo)
    public void onViewClicked() {
        // Trimming makes input of only whitespace count as empty, so it gets the hint toast
        // instead of a request.
        name = etGuanjianci.getText().toString().trim();
        if (name != null && name.length() > 0) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("name", name);
            // Always asks for page 1 with rows set to 20. Nothing in this screen requests later
            // pages.
            paramMap.put("page", 1);
            paramMap.put("rows", 20);
            String json = StringUtil.toJson(paramMap);
            String data = AESOperator.getJsonString(json);
            ToolsUtils.print("data", data);
            // The JSON map passes through AESOperator.getJsonString, and the result is logged and
            // sent.
            presenter.SearchTradeUnionList(data);
        } else {
            toast("请输入正确的公会名称");
        }
    }

    @Override
    public void successSearchTradeUnionList(ArrayList<TeamBean> items) {
        // A null or empty result keeps the previous list and adapter on screen and only shows a
        // toast.
        if (items != null && items.size() > 0) {
            // A new adapter replaces the old one on every successful search. setKaiguan(false),
            // setShowFooter(false) and the click listener are set before the items are added.
            teamListAdapter = new TeamListAdapter(getContext());
            teamListAdapter.setKaiguan(false);
            teamListAdapter.setShowFooter(false);
            teamListAdapter.setOnItemClickListener(this);
            teamListAdapter.mData.clear();
            teamListAdapter.mData.addAll(items);
            teamListAdapter.notifyDataSetChanged();
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            recycleView.setAdapter(teamListAdapter);
        } else {
            toast("没有搜索到搜索昵称的公会");
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void onItemClick(View view, int position) {
        // teamListAdapter is the adapter from the latest search, so position indexes the rows now
        // on screen.
        Intent intent = new Intent(getContext(), GongHuiXiangQingActivity.class);
        intent.putExtra("id", teamListAdapter.mData.get(position).trade_union_id);
        startActivity(intent);
    }
}
