/*
 * Plain data holder of five strings, named the same as the matching user fields in FollowBean.
 */
package com.ixvafen.youyou.beans;

public class ZanBean {

    public String user_id;
    public String head_img;
    public String user_nikename;
    public String user_level;
    public String user_sex;
}
