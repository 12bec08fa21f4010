/*
 * BaseView callbacks for a paged list screen: progress toggles, appending items of type M with a
 * page size, and loadData.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {

    void showProgress();

    void hideProgress();

    void addNews(List<M> items, int pageSize);

    void loadData();
}
