/*
 * Screen with a fixed layout and the toolbar title "工会权限". It has no presenter, since
 * createPresenter returns null, and provideButton returns null.
 */
package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

public class QuanXianActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_quanxian;
    }

    @Override
    protected String provideTitle() {
        return "工会权限";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
