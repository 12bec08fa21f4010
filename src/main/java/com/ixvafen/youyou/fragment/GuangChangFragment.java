/*
 * Two-row plaza tab with no presenter and no title. Clicks arrive through its generated binder and
 * open TeamListActivity or JianGongHuiActivity.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.activity.JianGongHuiActivity;
import com.ixvafen.youyou.activity.TeamListActivity;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarFragment;

/**
 * The guild plaza: one row opens the paged recommended guilds, the other creates a guild.
 */
public class GuangChangFragment extends ToolBarFragment {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_guangchang;
    }

    @Override
    protected String provideTitle() {
        // With a null title, ToolBarFragment leaves any tv_title untouched.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No requests are made here, so ToolBarFragment skips attach and detach.
        return null;
    }

    @OnClick({R.id.ll_tuijian, R.id.ll_jiangonghui})
    public void onViewClicked(View view) {
        // The clicked view's id picks the screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_tuijian:
                startActivity(TeamListActivity.class);
                break;
            case R.id.ll_jiangonghui:
                startActivity(JianGongHuiActivity.class);
                break;
        }
    }
}
