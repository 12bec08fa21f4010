/*
 * Plain data holder of five strings; DongTaiBean keeps a list of these in commentList.
 */
package com.ixvafen.youyou.beans;

public class PingLunBean {

    public String comment_content;
    public String comment_id;
    public String head_img;
    public String user_nikename;
    public String create_time;

}
