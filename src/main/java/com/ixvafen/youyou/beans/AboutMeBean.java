/*
 * Plain data holder with two public string fields, us_describe and us_logo.
 */
package com.ixvafen.youyou.beans;

public class AboutMeBean {

    public String us_describe;
    public String us_logo;

}
