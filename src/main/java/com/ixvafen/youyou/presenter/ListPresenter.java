/*
 * Serves as the base for paged list presenters: subclasses load one page of count items for the
 * given root view.
 */
package com.ixvafen.youyou.presenter;

import android.view.View;

import com.ixvafen.youyou.base.BasePresenterImp;
import com.ixvafen.youyou.view.ArrayView;

public abstract class ListPresenter <V extends ArrayView> extends BasePresenterImp<V> {

    public abstract void getList(View rootView, int page, int count);
}
