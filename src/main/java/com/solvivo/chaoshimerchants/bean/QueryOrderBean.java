/*
 * Carries one order's amounts, times and order number as strings. Every getter passes its stored
 * field through returnXieInfo, inherited from BaseBean, while setters store the raw value, so a
 * getter's result may differ from what was set. A new field added here needs the same getter
 * pattern to match the others.
 */
package com.solvivo.chaoshimerchants.bean;

public class QueryOrderBean extends BaseBean{

    /**
     * Monetary and time values are all kept as strings, so any arithmetic or date parsing is left
     * to callers, who must handle text that does not parse.
     */
    private String corpIncome;
    private String orderNo;
    private String cost;
    private String payTime;
    private String settlementTime;
    private String actualSalesAmount;
    private String payCost;
    private String refundAmount;

    public String getCorpIncome() {
        return returnXieInfo(corpIncome);
    }

    public void setCorpIncome(String corpIncome) {
        this.corpIncome = corpIncome;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCost() {
        return returnXieInfo(cost);
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPayTime() {
        return returnXieInfo(payTime);
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSettlementTime() {
        return returnXieInfo(settlementTime);
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public String getActualSalesAmount() {
        return returnXieInfo(actualSalesAmount);
    }

    public void setActualSalesAmount(String actualSalesAmount) {
        this.actualSalesAmount = actualSalesAmount;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }


    public String getRefundAmount() {
        return returnXieInfo(refundAmount);
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
