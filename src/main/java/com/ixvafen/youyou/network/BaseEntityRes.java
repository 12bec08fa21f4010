/*
 * A generic response envelope that holds a status code, a record count, error text and a payload
 * of type T.
 */
package com.ixvafen.youyou.network;

public class BaseEntityRes<T> {
    public int code;
    public int recordCount;
    public String error;
    public T data;

}
