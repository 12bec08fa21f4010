/*
 * Data holder with three string fields and a checked flag that starts false.
 */
package com.ixvafen.youyou.beans;

public class ImageBean {

    public String photo_id;
    public String url;
    public String img_url;

    public boolean checked = false;

}
