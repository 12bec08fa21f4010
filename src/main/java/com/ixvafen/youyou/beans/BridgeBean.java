/*
 * Plain data holder of five strings and two integers, flg and userid.
 */
package com.ixvafen.youyou.beans;

public class BridgeBean {

    public String company;
    public int flg;
    public String imagepath;
    public String name;
    public String phone;
    public int userid;
    public String videopath;

}
