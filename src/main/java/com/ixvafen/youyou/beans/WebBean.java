/*
 * Data holder of two integer ids and two strings, VideoPath and RealName.
 */
package com.ixvafen.youyou.beans;

public class WebBean {

    public int UserId;
    public String VideoPath;
    public int Id;
    public String RealName;
}
