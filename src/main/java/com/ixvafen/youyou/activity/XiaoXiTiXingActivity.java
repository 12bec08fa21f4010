/*
 * Static screen with the app title bar and the ui_activity_xiaoxitixing layout, and no presenter.
 */
package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

/**
 * Message reminders: a plain screen with its title.
 */
public class XiaoXiTiXingActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiaoxitixing;
    }

    @Override
    protected String provideTitle() {
        return "消息提醒";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * With a null presenter, ToolBarActivity skips both attachView and detachView.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
