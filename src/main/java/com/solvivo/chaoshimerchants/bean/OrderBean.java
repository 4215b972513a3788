/*
 * Holds one order's summary as strings: status and its description, times, contact phone, payment,
 * table, order number, price, source and count. Every getter except getOrderSource passes the
 * stored value through the inherited returnInfo helper, and getOrderSource returns the field as
 * stored. Nothing here derives or cross-checks values, so status and statusDesc can disagree if
 * they are set inconsistently.
 */
package com.solvivo.chaoshimerchants.bean;

public class OrderBean extends BaseBean {

    private String status;
    private String orderTime;
    private String contactUserPhone;
    private String payment;
    private String statusDesc;
    private String dinnerTime;
    private String tableNo;
    private String orderNo;
    private String orderPrice;
    private String onlineOrder;
    private String orderSource;
    private String count;

    /**
     * Returns orderSource raw, while MessageBean reads the same-named field through returnXieInfo.
     * Code that copies a message's order fields into an order should not assume the two read back
     * the same.
     */
    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getPayment() {
        return returnInfo(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getOrderTime() {
        return returnInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStatusDesc() {
        return returnInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContactUserPhone() {
        return returnInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getDinnerTime() {
        return returnInfo(dinnerTime);
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    public String getCount() {
        return returnInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderPrice() {
        return returnInfo(orderPrice);
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOnlineOrder() {
        return returnInfo(onlineOrder);
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    /**
     * Goes through returnInfo here but through returnXieInfo in MessageBean, so this is another
     * same-named field whose read path differs between the two beans.
     */
    public String getTableNo() {
        return returnInfo(tableNo);
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getStatus() {
        return returnInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
