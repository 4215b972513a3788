/*
 * Immutable order number and row position; EventBus routes it by its class, separately from
 * SureAllOrderEvent.
 */
package com.solvivo.chaoshimerchants.event;

/**
 * 今日订单中确认就餐：订单号及其在列表中的位置。
 */
public class SureOrderEvent {

    private String orderNumber;
    private int position;

    public SureOrderEvent(String orderNumber, int position) {
        this.orderNumber = orderNumber;
        this.position = position;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPosition() {
        return position;
    }
}
