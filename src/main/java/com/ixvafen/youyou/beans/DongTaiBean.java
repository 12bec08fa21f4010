/*
 * Plain data holder whose counts, flag, age and time are all kept as strings; only juli is
 * numeric. The image and comment lists stay null until something assigns them.
 */
package com.ixvafen.youyou.beans;

import java.util.ArrayList;

public class DongTaiBean {

    public String user_id;
    public String dynamic_id;
    public String user_nikename;
    public String head_img;
    public String age;
    public String user_level;
    public String content;
    public String create_time;
    public String comment_num;
    public String praise_num;
    public String is_praise;
    public String see_num;
    public ArrayList<ImageBean> imgList;
    public double juli;
    public ArrayList<PingLunBean> commentList;

}
