/*
 * Callbacks delivering one GongHuiBean and confirming that a trade union user was added.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.GongHuiBean;

public interface GongHuiXiangQingView {
    void successGetTradeUnion(GongHuiBean gongHuiBean);

    void successAddTradeUnionUser();
}
