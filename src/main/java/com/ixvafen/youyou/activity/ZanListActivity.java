/*
 * Toolbar screen with the ui_activity_zanlist layout and the title 点赞列表. It has no toolbar button
 * text and no presenter, because createPresenter returns null.
 */
package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

public class ZanListActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zanlist;
    }

    @Override
    protected String provideTitle() {
        return "点赞列表";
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
