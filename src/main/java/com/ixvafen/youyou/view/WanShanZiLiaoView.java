/*
 * BaseView with a single no-argument callback, successWanShan.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.base.BaseView;

public interface WanShanZiLiaoView extends BaseView {
    void successWanShan();
}
