/*
 * Data holder with an integer id, four strings and an isSelected flag that starts false.
 */
package com.ixvafen.youyou.beans;

public class GiftBean {

    public int gift_id;
    public String gift_name;
    public String gift_type;
    public String gift_img;
    public String gift_price;
    public boolean isSelected = false;

}
