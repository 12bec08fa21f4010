package com.ixvafen.youyou.fragment;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarFragment;

// SKELETON: to be replaced by the real page.
public class TuiJianGongHuiFragment extends ToolBarFragment {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_renwu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
