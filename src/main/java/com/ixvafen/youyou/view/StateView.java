/*
 * BaseView with two no-argument callbacks, verification and success, and nothing else.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.base.BaseView;

public interface StateView extends BaseView {
    void verification();

    void success();
}
