/*
 * Extends ErrorBean with a large set of public fields. Most are strings, including the balances,
 * the coordinates and the paging values, while memberId and user_id are ints. Several names differ
 * only in case (Id, iD and ID; token and Token), and Java treats each as its own field, so setting
 * one leaves the others unchanged.
 */
package com.ixvafen.youyou.beans;

public class UserBean extends ErrorBean {

    public String auth_status;
    public String RealName;
    public String Phone;
    public String Id;

    public String CompanyProfile;
    public String Company;

    public String head_img;
    public String user_level;

    public String iD;
    public String work;

    /**
     * memberId is an int, while member_id below is a separate string field; setting one does not
     * update the other.
     */
    public int memberId;
    public String token;
    public String ID;

    public String SpareStrF;
    public String Token;
    public String UserName;

    public String sign;
    public String background_img;
    public String update_time;
    public String user_type;
    public int user_id;
    public String create_time;

    public String integral;
    public String is_used;
    public String member_id;
    public String experience_value;
    public String is_follow;
    public String login_name;
    public String grade;
    public String ImagePath;

    public String height;
    public String education;
    public String trade_union_user_id;

    public String UserPhone;
    public String location;

    public String user_nikename;
    public String user_sex;
    public String latitude;
    public String user_phone;
    public String longitude;
    public String page;
    public String rows;
    public String birthday;
    public String offset;

    public String password;
    public String gold_balance;
    public String silver_balance;

}
