/*
 * One compensation record: order, user, product, amounts, times and status, each kept as a String
 * and read back through BaseBean's returnXieInfo. The severity label getter builds its display
 * text from severityDegree by calling getSeverityDegree, so its result depends on that getter and
 * on the helper it uses.
 */
package com.solvivo.chaoshimerchants.bean;

public class CompensationChildBean extends BaseBean {
    private String severityDegreeType;
    private String compensateUser;
    private String orderNo;
    private String userName;
    private String productName;
    private String payCost;
    private String orderCreateTime;
    private String status;
    private String statusDesc;
    private String compensateTime;
    private String severityDegree;
    private String compensateMoney;
    private String corpMoney;
    private String compensateType;

    public String getSeverityDegreeType() {
        // Maps the severity code to a label by string comparison. "2" gives 重大, "1" gives 紧急, and
        // any other value, such as "0" or "3", falls through to 一般. The code is read twice through
        // getSeverityDegree, so both checks see the value after returnXieInfo.
        return getSeverityDegree().equals("2")?"重大":getSeverityDegree().equals("1")?"紧急":"一般";
    }

    public void setSeverityDegreeType(String severityDegreeType) {
        this.severityDegreeType = severityDegreeType;
    }

    public String getCompensateUser() {
        return returnXieInfo(compensateUser);
    }

    public void setCompensateUser(String compensateUser) {
        this.compensateUser = compensateUser;
    }

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return returnXieInfo(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getOrderCreateTime() {
        return returnXieInfo(orderCreateTime);
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    /**
     * status and statusDesc are separate fields, and this class never derives one from the other.
     */
    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return returnXieInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCompensateTime() {
        return returnXieInfo(compensateTime);
    }

    public void setCompensateTime(String compensateTime) {
        this.compensateTime = compensateTime;
    }

    /**
     * getSeverityDegreeType computes its label from this getter's result, so setting
     * severityDegree is what changes that label.
     */
    public String getSeverityDegree() {
        return returnXieInfo(severityDegree);
    }

    public void setSeverityDegree(String severityDegree) {
        this.severityDegree = severityDegree;
    }

    /**
     * compensateMoney and corpMoney stay as text, so any totals over records must parse them
     * first.
     */
    public String getCompensateMoney() {
        return returnXieInfo(compensateMoney);
    }

    public void setCompensateMoney(String compensateMoney) {
        this.compensateMoney = compensateMoney;
    }

    public String getCorpMoney() {
        return returnXieInfo(corpMoney);
    }

    public void setCorpMoney(String corpMoney) {
        this.corpMoney = corpMoney;
    }

    public String getCompensateType() {
        return returnXieInfo(compensateType);
    }

    public void setCompensateType(String compensateType) {
        this.compensateType = compensateType;
    }
}
