/*
 * Plain data holder of six strings; user_num and is_join are text.
 */
package com.ixvafen.youyou.beans;

public class TeamBean {

    public String trade_union_id;
    public String cover;
    public String label;
    public String name;
    public String user_num;
    public String is_join;

}
