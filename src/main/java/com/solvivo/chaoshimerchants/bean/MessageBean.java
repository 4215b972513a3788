/*
 * Carries one message entry together with the order fields shown alongside it. Getters read
 * through one of two inherited helpers: orderSource, contactUserPhone and tableNo go through
 * returnXieInfo, userName is returned raw, and every other field goes through returnInfo. Which
 * helper a getter uses is part of what callers receive for a stored value, so moving a getter from
 * one helper to the other alters its contract.
 */
package com.solvivo.chaoshimerchants.bean;

public class MessageBean extends BaseBean {

    private String onlineOrder;
    private String orderPrice;
    private String dinnerTime;
    private String tableNo;
    private String contactUserPhone;
    private String orderSource;

    public String getOrderSource() {
        return returnXieInfo(orderSource);
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getContactUserPhone() {
        return returnXieInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    private String messageStatus;
    private String messageTime;
    private String orderNo;
    private String messageType;
    private String messageInfo;
    private String messId;
    /**
     * Kept as a String, so a caller needing a number must parse what getCount returns through
     * returnInfo.
     */
    private String count;//消息数量消息角图
    private String userName;

    /**
     * This is the only getter here that returns its field raw with no helper, so a null stored
     * value reaches the caller as null.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessageStatus() {
        return returnInfo(messageStatus);
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageTime() {
        return returnInfo(messageTime);
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMessageType() {
        return returnInfo(messageType);
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageInfo() {
        return returnInfo(messageInfo);
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getMessId() {
        return returnInfo(messId);
    }

    public void setMessId(String messId) {
        this.messId = messId;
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
     * Uses returnXieInfo, while neighbouring order fields such as orderNo and orderPrice use
     * returnInfo; keep this pairing if the class is restructured.
     */
    public String getTableNo() {
        return returnXieInfo(tableNo);
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }
}
