/*
 * Callbacks returning uploaded cover and backdrop paths, the result of adding a trade union, and a
 * MoneyBean for the creation amount.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.MoneyBean;

public interface JianGongHuiView {
    void successCover(String path);

    void successBackdrop(String path);

    void successAddTradeUnion();

    void failAddTradeUnion(String r);

    void successCreateTradeUnionAmount(MoneyBean moneyBean);
}
