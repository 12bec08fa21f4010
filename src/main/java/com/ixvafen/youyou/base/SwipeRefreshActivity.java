/*
 * Shared base for paged list activities. ToolBarActivity calls initAllMembersView after the
 * presenter is attached, and here it wires the list, the refresh gesture and the first load. Each
 * page's answer arrives in addNews. The fields page and hasMore are shared by the scroll listener,
 * refresh and addNews. Asking for a new page first clears hasMore, so further scrolling asks
 * nothing until that page is in.
 */
package com.ixvafen.youyou.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.presenter.ListPresenter;
import com.ixvafen.youyou.view.ArrayView;

import java.util.List;

/**
 * Paged list screen (swipe_refresh_layout around recycle_view): the first page loads on start,
 * pull to refresh loads page 1 again, scrolling to the footer loads the next page.
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarActivity<P>
        implements ArrayView<M>, BaseAdapter.OnItemClickListener {
    protected A adapter;
    protected int page = 1;
    /**
     * Page size sent with every request; addPage compares the answer against the pageSize the
     * answer reports.
     */
    protected int count = 10;
    protected View rootView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    boolean hasMore = true;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The container ToolBarActivity inflated the subclass layout into; it is handed to every
        // getList call.
        rootView = findViewById(R.id.fl_toolbar_content);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(provideLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls with the last row in view load more. With 10 rows plus the
                // footer, itemCount is 11, so reaching position 10 (the footer) asks for page 2.
                if (dy > 0 && hasMore && recyclerView.getLayoutManager() instanceof LinearLayoutManager
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // Clearing hasMore before the request stops the stream of further scroll
                    // events from asking for the same page again.
                    hasMore = false;
                    page++;
                    presenter.getList(rootView, page, count);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The first page loads as soon as the screen is set up.
        loadData();
    }

    @Override
    public void loadData() {
        // Resetting to page 1 makes addPage start at index 0, so a refresh replaces every row of
        // the earlier pages.
        page = 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void addNews(List<M> items, int pageSize) {
        // Stops the pull-to-refresh spinner whichever load this answer belongs to.
        hideProgress();
        // A short page ends paging: 7 items for a page size of 10 returns false and the footer
        // goes away.
        hasMore = adapter.addPage(items, page, pageSize);
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
