/*
 * Generic response wrapper with message, error, code and count fields. The payload of type T sits
 * in one of ret, data or date, and any of them may stay null.
 */
package com.ixvafen.youyou.beans;

import android.support.annotation.Nullable;

public class Res<T> {

    public String message;
    public String SpaceImagePath = "";
    public String requestId;
    public String error;

    @Nullable
    public int recordCount = 0;
    public int count = 0;
    @Nullable
    public int insertid = 0;
    @Nullable
    public T ret;

    @Nullable
    public T data;

    @Nullable
    public T date;
    public int code;
}
