/*
 * Plain data holder of five strings; price and duration are kept as text.
 */
package com.ixvafen.youyou.beans;

public class MemberPriceBean {

    public String member_price_id;
    public String member_price;
    public String member_name;
    public String member_img;
    public String duration;

}
