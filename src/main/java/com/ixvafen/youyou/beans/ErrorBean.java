/*
 * Holds a single error string, which ArrayBean and UserBean inherit by extending this class.
 */
package com.ixvafen.youyou.beans;

public class ErrorBean {

    public String error;
}
