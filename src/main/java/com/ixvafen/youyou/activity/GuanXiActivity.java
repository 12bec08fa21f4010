/*
 * Shows the "my relationships" screen: the ui_activity_guanxi layout under the toolbar title 我的关系,
 * with no toolbar button and no presenter, since createPresenter returns null.
 */
package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

/**
 * @describe : 我的关系
 */
public class GuanXiActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_guanxi;
    }

    @Override
    protected String provideTitle() {
        return "我的关系";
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
