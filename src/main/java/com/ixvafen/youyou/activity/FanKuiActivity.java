package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

// SKELETON: to be replaced by the real screen.
public class FanKuiActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_renwu;
    }

    @Override
    protected String provideTitle() {
        return "";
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
