/*
 * Sets up a toolbar screen with the ui_activity_jifen layout, a fixed title and no toolbar button,
 * and makes the inherited iv_col view visible after base setup. It uses no presenter, since
 * createPresenter returns null.
 */
package com.ixvafen.youyou.activity;

import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

public class JiFenActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_col.setVisibility(View.VISIBLE);
    }

    @Override
    protected String provideTitle() {
        return "积分商城";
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
