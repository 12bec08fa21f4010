/*
 * Plain data holder of seven string fields, age and level included, with no behaviour.
 */
package com.ixvafen.youyou.beans;

public class FollowBean {

    public String user_id;
    public String follow_id;
    public String user_nikename;
    public String head_img;
    public String age;
    public String user_level;
    public String user_sex;

}
