/*
 * Data holder whose flags and counts are kept as strings. It declares both iD and ID, which Java
 * treats as two separate fields because names are case-sensitive, so each must be set on its own.
 */
package com.ixvafen.youyou.beans;

import java.util.ArrayList;

public class GongHuiBean {

    public String iD;
    public String backdrop;
    public String cover;
    public String label;
    public String introduce;
    public String type;
    public String name;
    public String is_open_speech;
    public String is_open_browsing;
    public String user_num;
    public String is_join;
    public ArrayList<GongHuiUserBean> userList;
    public String ID;
    public String trade_union_id;

}
