/*
 * Holds one order row as twenty strings: contact name and phone, order number, source, several
 * status fields, pay and order times, count and cost values, table number and more. Setters store
 * values unchanged; every getter passes its field through BaseBean.returnInfo, so a value
 * StringUtils.isEmptyOrNull flags reads as an empty string, where the stall and arrears beans use
 * "/" instead.
 */
package com.solvivo.chaoshimerchants.bean;

public class AllOrderBean extends BaseBean {

    private String contactUserName;
    private String messStatus;
    private String orderSource;
    private String automaticReceipt;
    private String orderNo;
    private String statusDesc;
    private String payTime;
    /**
     * count is stored as a string, so a caller must parse it and handle the "" that getCount
     * returns for a missing value.
     */
    private String count;
    private String userName;
    private String acceptAvailable;
    private String orderTime;
    private String discountCost;
    private String createTime;
    private String contactUserPhone;
    private String messId;
    private String payment;
    private String onlineOrder;
    private String payStatus;
    /**
     * status sits alongside payStatus and messStatus; each is read through its own getter and none
     * is derived from another.
     */
    private String status;
    private String tableNo;

    /**
     * Only this getter applies the "" default; the field itself may still hold null.
     */
    public String getContactUserName() {
        return returnInfo(contactUserName);
    }

    /**
     * Stores the argument unchanged; any defaulting waits until the getter is called.
     */
    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getMessStatus() {
        return returnInfo(messStatus);
    }

    public void setMessStatus(String messStatus) {
        this.messStatus = messStatus;
    }

    public String getOrderSource() {
        return returnInfo(orderSource);
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getAutomaticReceipt() {
        return returnInfo(automaticReceipt);
    }

    public void setAutomaticReceipt(String automaticReceipt) {
        this.automaticReceipt = automaticReceipt;
    }

    /**
     * orderNo also defaults to "", so a caller using it as a key must reject the empty value
     * rather than expect null.
     */
    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatusDesc() {
        return returnInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getPayTime() {
        return returnInfo(payTime);
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCount() {
        return returnInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUserName() {
        return returnInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAcceptAvailable() {
        return returnInfo(acceptAvailable);
    }

    public void setAcceptAvailable(String acceptAvailable) {
        this.acceptAvailable = acceptAvailable;
    }

    public String getOrderTime() {
        return returnInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDiscountCost() {
        return returnInfo(discountCost);
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    public String getCreateTime() {
        return returnInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContactUserPhone() {
        return returnInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getMessId() {
        return returnInfo(messId);
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public String getPayment() {
        return returnInfo(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * onlineOrder is returned as stored text; the class attaches no meaning to any value.
     */
    public String getOnlineOrder() {
        return returnInfo(onlineOrder);
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    public String getPayStatus() {
        return returnInfo(payStatus);
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Reads through returnInfo like the rest, so an absent status and an empty one look the same
     * to callers.
     */
    public String getStatus() {
        return returnInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTableNo() {
        return returnInfo(tableNo);
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }
}
