/*
 * Holds two balances as strings and a list of MemberPriceBean entries that stays null until set.
 */
package com.ixvafen.youyou.beans;

import java.util.ArrayList;

public class HuiYuanBean {

    public String gold_balance;
    public String silver_balance;
    public ArrayList<MemberPriceBean> memberPriceList;
}
