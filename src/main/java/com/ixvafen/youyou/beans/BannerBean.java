/*
 * Plain data holder with an integer Id and a string ImagePath.
 */
package com.ixvafen.youyou.beans;

public class BannerBean {

    public int Id;
    public String ImagePath;

}
