/*
 * Shows DongTaiBean items in a vertical list through the SwipeRefreshActivity base, which takes
 * its layout, title, presenter, layout manager and adapter from the hooks below. A delete tap on a
 * row puts that row's dynamic_id into a map. The map is turned into JSON, passed through
 * AESOperator.getJsonString, and the resulting string goes to the presenter's DeleteDynamict.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.MyDongTaiAdapter;
import com.ixvafen.youyou.base.SwipeRefreshActivity;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.presenter.MyDongTaiPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.view.MyDongTaiView;

import java.util.HashMap;

/**
 * 我的动态页面
 */

public class MyDongTaiActivity extends SwipeRefreshActivity<MyDongTaiPresenter, MyDongTaiAdapter, DongTaiBean> implements MyDongTaiView<DongTaiBean>, MyDongTaiAdapter.OnDeleteClick{
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mydongtai;
    }

    @Override
    protected String provideTitle() {
        return "我的动态";
    }

    @Override
    protected String provideButton() {
        // Returns null, so no button text is supplied.
        return null;
    }

    @Override
    public MyDongTaiPresenter createPresenter() {
        return new MyDongTaiPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // super runs first because adapter is read on the next line and must already be set by
        // then.
        super.initAllMembersView();
        // Each row's delete button reports its position back to onDeleteClick.
        adapter.setOnDeleteClick(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyDongTaiAdapter provideAdapter() {
        return new MyDongTaiAdapter(getContext());
    }

    /**
     * Row taps do nothing.
     */
    @Override
    public void onItemClick(View v, int pos) {

    }

    @Override
    public void onDeleteClick(int pos) {
        HashMap<String, Object> map = new HashMap<>();
        // pos must be a valid index into adapter.mData, and the id is read at tap time from the
        // list as it is then.
        map.put("dynamic_id", adapter.mData.get(pos).dynamic_id);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        // No row is removed from adapter.mData here.
        presenter.DeleteDynamict(data);
    }
}
