/*
 * Plain data holder of three strings; amount is text, not a number.
 */
package com.ixvafen.youyou.beans;

public class JiLuBean {

    public String create_time;
    public String amount;
    public String describe;

}
