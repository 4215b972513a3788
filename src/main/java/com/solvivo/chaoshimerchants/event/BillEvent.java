/*
 * Wraps one bill id string; getGetBillId returns it exactly as stored, null included.
 */
package com.solvivo.chaoshimerchants.event;

public class BillEvent {

    private String getBillId;

    public BillEvent(String getBillId) {
        this.getBillId = getBillId;
    }

    public String getGetBillId() {
        return getBillId;
    }

    public void setGetBillId(String getBillId) {
        this.getBillId = getBillId;
    }
}
