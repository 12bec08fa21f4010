/*
 * A single no-argument callback, SilverExchange; this one does not extend BaseView.
 */
package com.ixvafen.youyou.view;

public interface DuiHuanView {
    void SilverExchange();
}
