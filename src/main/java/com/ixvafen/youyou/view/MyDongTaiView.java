/*
 * ArrayView subtype that adds no methods and only gives a list screen its own type.
 */
package com.ixvafen.youyou.view;

public interface MyDongTaiView<M> extends ArrayView<M> {
}
