/*
 * Declares no members of its own; everything it has comes from BaseBean.
 */
package com.solvivo.chaoshimerchants.bean;

public class PackageAdminiBean extends BaseBean {
}
