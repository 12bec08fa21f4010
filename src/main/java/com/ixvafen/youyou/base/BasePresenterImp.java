package com.ixvafen.youyou.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the requests in flight; detaching the view cancels them, so no callback
 * reaches a destroyed screen.
 */
public class BasePresenterImp<V> implements BasePresenter<V> {
    protected V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    protected void addSubscription(Subscription s) {
        subscriptions.add(s);
    }
}
