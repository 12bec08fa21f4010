/*
 * Supplies a toolbar screen with a fixed layout and title, and returns null for both the button
 * text and the presenter, so the inherited base activity does the rest.
 */
package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

public class RenWuActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_renwu;
    }

    @Override
    protected String provideTitle() {
        return "日常任务";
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
