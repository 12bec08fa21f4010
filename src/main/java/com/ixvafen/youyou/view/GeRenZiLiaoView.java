/*
 * EntityView adding a GiftBean list, a gift-giving confirmation, a generic error, and success or
 * error pairs for adding and deleting a user follow.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.GiftBean;

import java.util.ArrayList;

public interface GeRenZiLiaoView<M> extends EntityView<M> {
    void successGift(ArrayList<GiftBean> giftBeen);

    void successGiveGift();

    void error(String message);

    void successAddUserFollow();

    void errorAddUserFollow(String error);

    void successDeleteUserFollow();

    void errorDeleteUserFollow(String error);
}
