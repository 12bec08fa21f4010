/*
 * Generic holder that adds eight list fields, all with element type M, to the inherited error
 * string; none of them is initialised here.
 */
package com.ixvafen.youyou.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean {


    public ArrayList<M> goods_list;
    public ArrayList<M> item;
    public ArrayList<M> address_list;
    public ArrayList<M> log_list;
      public ArrayList<M> voucher_list;
      public ArrayList<M> redpacket_list;
      public ArrayList<M> class_list;
      public ArrayList<M> article_list;

}
