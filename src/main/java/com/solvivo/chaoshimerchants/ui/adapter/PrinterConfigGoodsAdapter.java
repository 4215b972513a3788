/*
 * Declares an empty class with no members and no base adapter type.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

public class PrinterConfigGoodsAdapter {

}
