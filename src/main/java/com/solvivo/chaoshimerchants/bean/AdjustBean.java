/*
 * Data holder pairing an int is_select, 0 until set, with a printerTime string; getters return
 * fields unchanged.
 */
package com.solvivo.chaoshimerchants.bean;

public class AdjustBean {
    private int is_select;
    private String printerTime;

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getPrinterTime() {
        return printerTime;
    }

    public void setPrinterTime(String printerTime) {
        this.printerTime = printerTime;
    }
}
