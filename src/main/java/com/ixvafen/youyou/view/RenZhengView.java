/*
 * Callbacks delivering a RenZhengBean and confirming that the user auth request succeeded.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.RenZhengBean;

public interface RenZhengView {
    void successGetUserAuth(RenZhengBean auth);

    void successUserAuth();
}
