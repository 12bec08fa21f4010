/*
 * EntityView that also has successThird, which receives a UserBean.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.UserBean;

public interface LoginView<M> extends EntityView<M> {

    void successThird(UserBean userBean);
}
