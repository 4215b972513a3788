/*
 * Holds today's figures: ready meal count, refund and new order counts, all-order count and
 * today's order total. Every getter passes its field through returnInfo from BaseBean, and setters
 * store raw values.
 */
package com.solvivo.chaoshimerchants.bean;

public class TodayDataBean extends BaseBean{

    /**
     * The counts and the price total are strings, so summing or comparing them needs parsing by
     * callers, who must handle non-numeric text.
     */
    private String readyMealCount;
    private String refundOrderCount;
    private String todayNewCount;
    private String allOrderCount;
    private String todayOrderPrice;

    public String getReadyMealCount() {
        return returnInfo(readyMealCount);
    }

    public void setReadyMealCount(String readyMealCount) {
        this.readyMealCount = readyMealCount;
    }

    public String getRefundOrderCount() {
        return returnInfo(refundOrderCount);
    }

    public void setRefundOrderCount(String refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public String getTodayNewCount() {
        return returnInfo(todayNewCount);
    }

    public void setTodayNewCount(String todayNewCount) {
        this.todayNewCount = todayNewCount;
    }

    public String getAllOrderCount() {
        return returnInfo(allOrderCount);
    }

    public void setAllOrderCount(String allOrderCount) {
        this.allOrderCount = allOrderCount;
    }

    public String getTodayOrderPrice() {
        return returnInfo(todayOrderPrice);
    }

    public void setTodayOrderPrice(String todayOrderPrice) {
        this.todayOrderPrice = todayOrderPrice;
    }
}
