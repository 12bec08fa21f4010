/*
 * Holds an amount and its type, both as strings.
 */
package com.ixvafen.youyou.beans;

public class MoneyBean {

    public String amount;
    public String amount_type;

}
