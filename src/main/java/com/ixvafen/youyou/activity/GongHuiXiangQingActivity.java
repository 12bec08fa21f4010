/*
 * Shows one guild's detail page and lets the user join it, open its member list or start its group
 * chat. On setup, the guild id from the launching intent is combined with the current user id into
 * an encoded request for the presenter. successGetTradeUnion then fills the header, the join state
 * and a horizontal member strip from the returned GongHuiBean. Click handling reuses the same
 * stored guild id for the member screen, the join request and the chat, so trade_union_id must be
 * set in initAllMembersView before any of them runs.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.adapter.GongHuiUserAdapter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.GongHuiBean;
import com.ixvafen.youyou.presenter.GongHuiXiangQingPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.GongHuiXiangQingView;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class GongHuiXiangQingActivity extends ToolBarActivity<GongHuiXiangQingPresenter> implements GongHuiXiangQingView {

    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_jianjie)
    TextView tvJianjie;
    @Bind(R.id.tv_jiaru)
    TextView tvJiaru;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_chengyuan)
    TextView tvChengyuan;
    @Bind(R.id.ll_chengyuan)
    LinearLayout llChengyuan;
    @Bind(R.id.recycle_view1)
    RecyclerView recycleView1;
    @Bind(R.id.ll_jiaru)
    LinearLayout llJiaru;
    @Bind(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @Bind(R.id.iv_laba)
    ImageView ivLaba;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Guild id read from the "id" intent extra, shared by the detail request, the join request,
     * the member screen and the group chat.
     */
    String trade_union_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_gonghuixiangqing;
    }

    @Override
    protected String provideTitle() {
        return "公会详情";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The request map carries two keys, user_id and trade_union_id. It is turned into JSON,
        // passed through AESOperator.getJsonString, and the resulting string is handed to the
        // presenter.
        trade_union_id = getIntent().getStringExtra("id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("trade_union_id", trade_union_id);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetTradeUnion(data);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GongHuiXiangQingPresenter createPresenter() {
        return new GongHuiXiangQingPresenter();
    }

    @Override
    public void successGetTradeUnion(GongHuiBean data) {
        // A cover starting with "http" is used as it is; any other value is treated as relative to
        // Const.BASE_URL, so a cover of "upload/a.png" loads from Const.BASE_URL + "upload/a.png".
        if (data.cover.startsWith("http")) {
            new GlideLoader().displayCircleImage(getContext(), data.cover, ivPic);

        } else {
            new GlideLoader().displayCircleImage(getContext(), Const.BASE_URL + data.cover, ivPic);

        }
        tvName.setText(data.name);
        tvJianjie.setText(data.introduce);
        // Only is_join equal to "1" counts as joined, which hides the join button tvJiaru; any
        // other value hides llJiaru instead. Neither branch makes a view visible again.
        if (data.is_join.equals("1")) {
            tvJiaru.setVisibility(View.GONE);
        } else {
            llJiaru.setVisibility(View.GONE);
        }
        // With iD 1024 the label reads ID:1024, and with user_num 12 the member heading ends in
        // （12）.
        tvId.setText("ID:" + data.iD);
        tvChengyuan.setText("公会主要成员（" + data.user_num + "）");
        // A new adapter is built on every call and its list is replaced with data.userList, so a
        // repeated response shows only the latest members instead of adding to them.
        GongHuiUserAdapter mainUserAdapter = new GongHuiUserAdapter(getContext());
        mainUserAdapter.mData.clear();
        mainUserAdapter.mData.addAll(data.userList);
        mainUserAdapter.notifyDataSetChanged();
        recycleView1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleView1.setAdapter(mainUserAdapter);
    }

    /**
     * Shows a toast saying the join request was submitted and is waiting for administrator
     * approval; the join views are left as they are.
     */
    @Override
    public void successAddTradeUnionUser() {
        toast("申请加入成功，等待管理员审批中");
    }

    @OnClick({R.id.ll_chengyuan, R.id.tv_jiaru, R.id.iv_laba, R.id.ll_shuxing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chengyuan:
                Intent intent = new Intent(getContext(), GongHuiHuiYuanActivity.class);
                intent.putExtra("id", trade_union_id);
                startActivity(intent);
                break;
            // The join request uses the same two-key map and encoding as the detail request in
            // initAllMembersView; successAddTradeUnionUser is the view callback for its success.
            case R.id.tv_jiaru:
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", new UserUtil(getContext()).getUserId());
                map.put("trade_union_id", trade_union_id);
                String json = StringUtil.toJson(map);
                String data = AESOperator.getJsonString(json);
                presenter.AddTradeUnionUser(data);

                break;
            case R.id.iv_laba:
                // The guild id doubles as the chat group id, and the currently displayed guild
                // name is used as the chat title; before the detail response arrives, tvName still
                // holds the layout's own text.
                RongIM.getInstance().startGroupChat(this, trade_union_id + "", tvName.getText().toString());
                break;
        }
    }
}
