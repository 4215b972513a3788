/*
 * Empty BaseBean subclass; it adds no fields and only inherits returnInfo and returnXieInfo.
 */
package com.solvivo.chaoshimerchants.bean;

public class AuthCodeBean extends BaseBean {
}
