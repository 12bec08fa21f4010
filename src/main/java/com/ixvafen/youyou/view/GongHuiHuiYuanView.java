/*
 * Single callback delivering a list of UserBean objects; it does not extend BaseView.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.UserBean;

import java.util.ArrayList;

public interface GongHuiHuiYuanView {
    void success(ArrayList<UserBean> userBeanArrayList);
}
