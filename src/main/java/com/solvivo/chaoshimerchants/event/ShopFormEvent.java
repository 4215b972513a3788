/*
 * Immutable event, fixed at construction: position names the row, status chooses the action, and
 * the two time strings come along as given.
 */
package com.solvivo.chaoshimerchants.event;

/**
 * 营业信息维护中的一行操作。status：1点开始日期，2点结束日期，111删除position这一行。
 */
public class ShopFormEvent {

    private int position;
    private String stratTime;
    private String endTime;
    private int status;

    public ShopFormEvent(int position, String stratTime, String endTime, int status) {
        this.position = position;
        this.stratTime = stratTime;
        this.endTime = endTime;
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public String getStratTime() {
        return stratTime;
    }

    public int getStatus() {
        return status;
    }
}
