/*
 * Plain data holder of four strings; silver_amount is text, not a number.
 */
package com.ixvafen.youyou.beans;

public class TaskBean {

    public String task_id;
    public String task_name;
    public String task_type;
    public String silver_amount;

}
