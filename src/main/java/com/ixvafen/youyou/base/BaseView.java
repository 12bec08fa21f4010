/*
 * Calls a presenter makes back on its screen.
 */
package com.ixvafen.youyou.base;

import android.content.Context;

public interface BaseView {
    Context getContext();

    void toast(String msg);

    void dismissDialog();
}
