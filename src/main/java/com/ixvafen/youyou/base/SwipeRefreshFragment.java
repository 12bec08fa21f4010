/*
 * Fragment version of the paged list. RecycleViewFragment builds the list and forwards real
 * scrolls to onscroll, which asks for the next page once the last item comes into view. Unlike the
 * activity, setup does not load, so a subclass must call loadData. The fields page and hasMore
 * gate paging as in SwipeRefreshActivity.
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
 * Paged list: pull to refresh loads page 1 again, scrolling to the footer loads the next page.
 * The subclass decides when the first page is requested.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewFragment<P, A, M>
        implements ArrayView<M> {
    protected int page = 1;
    protected int count = 10;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true but only matters after a page answer; it is set false while a next page is
     * pending.
     */
    boolean hasMore = true;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The refresh layout is looked up in the fragment's view, so that layout must contain
        // swipe_refresh_layout.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        page = 1;
        // rootView is the fragment's inflated root from ToolBarFragment.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        // Same rule as the activity: for example, 10 rows and a footer give 11 items, and seeing
        // position 10 requests page 2.
        if (dy > 0 && hasMore && recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            // Cleared before the request so a quick run of scroll events sends one request, not
            // many.
            hasMore = false;
            page++;
            presenter.getList(rootView, page, count);
        }
    }

    @Override
    public void addNews(List<M> items, int pageSize) {
        hideProgress();
        // Uses the current page, so a refresh (page 1) replaces everything, while page 3 keeps
        // rows 0 to 19 for a size of 10.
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
