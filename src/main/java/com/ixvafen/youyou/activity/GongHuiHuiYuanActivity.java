/*
 * Lists the members of one guild. initAllMembersView sets up a vertical list with an empty
 * adapter, then sends the current user id and the intent's "id" as trade_union_id to
 * GetTradeUnionUserList. Like other requests, these are JSON-encoded and passed through
 * AESOperator.getJsonString first.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.GongHuiHuiYuanAdapter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.presenter.GongHuiHuiYuanPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.GongHuiHuiYuanView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen titled for guild members, of the guild named by the "id" extra. The presenter hands over
 * the member list through success(), and the layout is ui_activity_gonghuichengyuan.
 */
public class GongHuiHuiYuanActivity extends ToolBarActivity<GongHuiHuiYuanPresenter> implements GongHuiHuiYuanView {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Created once in initAllMembersView and reused by every success() call.
     */
    GongHuiHuiYuanAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_gonghuichengyuan;
    }

    @Override
    protected String provideTitle() {
        return "公会会员";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GongHuiHuiYuanPresenter createPresenter() {
        return new GongHuiHuiYuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter = new GongHuiHuiYuanAdapter(getContext());
        // The footer is turned off and the adapter attached before the request, because success()
        // writes straight into adapter.mData.
        adapter.setShowFooter(false);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("trade_union_id", getIntent().getStringExtra("id"));
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetTradeUnionUserList(data);
    }

    @Override
    public void success(ArrayList<UserBean> list) {
        // A null or empty reply leaves the current rows in place instead of clearing them. A
        // non-empty reply replaces all of them.
        if (list != null && list.size() > 0) {
            adapter.mData.clear();
            adapter.mData.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

}
