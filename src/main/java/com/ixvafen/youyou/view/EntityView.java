/*
 * Generic BaseView callback that hands the screen one loaded value of type M.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.base.BaseView;

public interface EntityView<M> extends BaseView {

    void model(M m);
}
