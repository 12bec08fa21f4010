/*
 * Plain data holder of four strings, auth_status and fail_reason among them.
 */
package com.ixvafen.youyou.beans;

public class RenZhengBean {

    public String auth_status;
    public String clear_img;
    public String recent_img;
    public String fail_reason;

}
