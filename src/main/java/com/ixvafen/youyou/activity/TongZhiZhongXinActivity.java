/*
 * Supplies a toolbar screen with a fixed layout and title. It returns null for both the button
 * text and the presenter, so everything beyond the layout comes from the base activity.
 */
package com.ixvafen.youyou.activity;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;

public class TongZhiZhongXinActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tongzhizhongxin;
    }

    @Override
    protected String provideTitle() {
        return "通知中心";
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
