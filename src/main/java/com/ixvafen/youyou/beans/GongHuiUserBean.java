/*
 * Plain data holder of eight string fields, grade and create_time among them, with no behaviour.
 */
package com.ixvafen.youyou.beans;

public class GongHuiUserBean {

    public String grade;
    public String create_time;
    public String user_id;
    public String trade_union_user_id;
    public String user_nikename;
    public String head_img;
    public String user_sex;
    public String user_level;

}
