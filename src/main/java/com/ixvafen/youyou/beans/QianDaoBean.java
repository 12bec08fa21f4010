/*
 * Data holder of eight strings that mixes paging fields (page, rows, offset) with sign_desc,
 * silver_num and mess.
 */
package com.ixvafen.youyou.beans;

public class QianDaoBean {

    public String user_id ;
    public String page;
    public String rows;
    public String offset;
    public String type;

    public String sign_desc;
    public String silver_num;
    public String mess;

}
