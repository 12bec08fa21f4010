/*
 * BaseView callbacks returning uploaded head and background image URLs, the loaded UserBean, and a
 * no-argument confirmation after an info update.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.base.BaseView;
import com.ixvafen.youyou.beans.UserBean;

public interface BianJiZiLiaoView extends BaseView {
    void successUpLoadHeadImg(String imgUrl);

    void successUpLoadBackgroundImg(String imgUrl);

    void successGetInfo(UserBean user);

    void successUpdateInfo();
}
