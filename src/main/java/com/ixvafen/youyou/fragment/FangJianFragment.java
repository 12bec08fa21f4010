/*
 * Gives the base ToolBarFragment a fixed title string; it declares no bound views, fields or click
 * handlers of its own.
 */
package com.ixvafen.youyou.fragment;

import com.ixvafen.youyou.base.ToolBarFragment;
import com.ixvafen.youyou.presenter.FangJianPresenter;

public class FangJianFragment extends ToolBarFragment<FangJianPresenter> {


    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected String provideTitle() {
        return "房间";
    }

    @Override
    public FangJianPresenter createPresenter() {
        return null;
    }
}
