/*
 * Single callback, successChongZhi, which passes back a string named rkey.
 */
package com.ixvafen.youyou.view;

public interface QianBaoView {
    void successChongZhi(String rkey);
}
