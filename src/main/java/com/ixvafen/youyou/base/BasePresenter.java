/*
 * Presenter contract: attachView at screen creation, detachView at its destruction.
 */
package com.ixvafen.youyou.base;

public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
