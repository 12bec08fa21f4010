/*
 * Shows the red-packet screen: the ui_activity_hongbao layout under the title 红包, with no toolbar
 * button and no presenter, because createPresenter returns null.
 */
package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

/**
 * @describe : 红包
 */
public class HongBaoActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_hongbao;
    }

    @Override
    protected String provideTitle() {
        return "红包";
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
