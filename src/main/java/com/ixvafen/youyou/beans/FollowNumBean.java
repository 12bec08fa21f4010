/*
 * Holds two integer counts, which GuanZhuFragment.model writes into its two labels.
 */
package com.ixvafen.youyou.beans;

public class FollowNumBean {

    public int myFollowCount;
    public int followMyCount;
}
