/*
 * Paged list screen of balance records. SwipeRefreshActivity drives the loading through
 * XiaoFeiJiLuPresenter and shows the rows with XiaoFeiJiLuAdapter. This class only supplies the
 * layout, title, presenter, layout manager and adapter.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.XiaoFeiJiLuAdapter;
import com.ixvafen.youyou.base.SwipeRefreshActivity;
import com.ixvafen.youyou.beans.JiLuBean;
import com.ixvafen.youyou.presenter.XiaoFeiJiLuPresenter;

/**
 * 消费记录: the user's balance records, newest first, paged.
 */
public class XiaoFeiJiLuActivity extends SwipeRefreshActivity<XiaoFeiJiLuPresenter, XiaoFeiJiLuAdapter, JiLuBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiaofeijilu;
    }

    @Override
    protected String provideTitle() {
        return "消费记录";
    }

    @Override
    protected String provideButton() {
        // A null button keeps tv_edit as the layout sets it, since ToolBarActivity only fills and
        // shows it for a non-null text.
        return null;
    }

    @Override
    public XiaoFeiJiLuPresenter createPresenter() {
        return new XiaoFeiJiLuPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A LinearLayoutManager is needed: the base class's load-more check only fires when the
        // manager is one, so another manager would never load page 2.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected XiaoFeiJiLuAdapter provideAdapter() {
        return new XiaoFeiJiLuAdapter(getContext());
    }

    /**
     * Rows do nothing when tapped; the method exists only to satisfy
     * BaseAdapter.OnItemClickListener.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
