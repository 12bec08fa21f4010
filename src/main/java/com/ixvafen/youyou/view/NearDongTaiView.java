/*
 * ArrayView for a paged list with an added no-argument successComment callback.
 */
package com.ixvafen.youyou.view;

public interface NearDongTaiView<M> extends ArrayView<M> {
    void successComment();
}
