package com.ixvafen.youyou.view;

public interface WanShanZiLiaoView {
    /**
     * Single completion callback with no data and no error variant.
     */
    void successWanShan();
}
