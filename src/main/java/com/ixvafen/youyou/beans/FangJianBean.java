/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.ixvafen.youyou.beans;

public class FangJianBean {

}
