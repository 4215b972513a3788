/*
 * Same fields as SureOrderEvent, but a separate class, so EventBus delivers it only to subscribers
 * of this type.
 */
package com.solvivo.chaoshimerchants.event;

/**
 * 全部订单中确认就餐：订单号及其在列表中的位置。
 */
public class SureAllOrderEvent {

    private String orderNumber;
    private int position;

    public SureAllOrderEvent(String orderNumber, int position) {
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
