/*
 * Two String keys, Url and CityName, each valued as its own field name.
 */
package com.solvivo.chaoshimerchants.base;

public  final class ExtraConstant {
    public static final String Url = "Url";
    public static final String CityName = "CityName";
}
