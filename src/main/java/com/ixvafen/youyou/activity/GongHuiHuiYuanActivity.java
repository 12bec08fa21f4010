package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.presenter.GongHuiHuiYuanPresenter;
import com.ixvafen.youyou.view.GongHuiHuiYuanView;

import java.util.ArrayList;

/**
 * Screen titled for guild members. The presenter hands over the member list through success(), and
 * the layout is ui_activity_gonghuichengyuan.
 */
public class GongHuiHuiYuanActivity extends ToolBarActivity<GongHuiHuiYuanPresenter> implements GongHuiHuiYuanView {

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
    public void success(ArrayList<UserBean> list) {
        if (list != null && list.size() > 0) {

        }
    }

}
