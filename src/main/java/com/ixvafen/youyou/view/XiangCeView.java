/*
 * Callbacks for one uploaded ImageBean file, and for adding, listing and deleting user photos;
 * this one does not extend BaseView.
 */
package com.ixvafen.youyou.view;

import com.ixvafen.youyou.beans.ImageBean;

import java.util.ArrayList;

public interface XiangCeView {
    void successFileUpLoad(ImageBean image);

    void successAddUserPhoto();

    void successGetUserPhoto(ArrayList<ImageBean> imagePhoto);

    void successDeleteUserPhoto();
}
