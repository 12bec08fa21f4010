package com.ixvafen.youyou.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.youyou.R;

/**
 * Fragment around a RecyclerView (id recycle_view) with the adapter and layout manager its
 * subclass provides; real scrolls are reported to onscroll.
 */
public abstract class RecycleViewFragment<P extends BasePresenter, A extends BaseAdapter, M> extends ToolBarFragment<P>
        implements BaseAdapter.OnItemClickListener {
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    protected A adapter;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(provideLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // a layout pass reports (0, 0): only a real scroll is handed on
                if (dx != 0 || dy != 0) {
                    onscroll(recyclerView, dx, dy);
                }
            }
        });
    }

    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
    }
}
