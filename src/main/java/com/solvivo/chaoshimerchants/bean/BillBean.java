/*
 * Holds one bill's summary: amounts, order count, bill id, type, date, status and corp name as
 * strings, plus an int is_select. It extends BaseBean but every getter returns its field raw, so
 * unset strings come back null rather than "" or "/".
 */
package com.solvivo.chaoshimerchants.bean;

public class BillBean extends BaseBean {

    /**
     * Amounts are kept as strings; callers must parse them and handle null.
     */
    private String platformCommissionTotalAmount;
    private String orderTotalAmount;
    private String billId;
    private String billType;
    private String refundTotalAmount;
    private String actualSalesAmount;
    private String corpIncomeTotalAmount;
    /**
     * orderCount is a string too, not an int.
     */
    private String orderCount;
    private String corpName;
    private String billDate;
    private String status;
    /**
     * Only int field; it defaults to 0 and, like AdjustBean's is_select, is stored and read
     * without checks.
     */
    private int is_select;

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    /**
     * No placeholder here, unlike AllOrderBean's getters, so a caller displaying it must handle
     * null itself.
     */
    public String getPlatformCommissionTotalAmount() {
        return platformCommissionTotalAmount;
    }

    public void setPlatformCommissionTotalAmount(String platformCommissionTotalAmount) {
        this.platformCommissionTotalAmount = platformCommissionTotalAmount;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    /**
     * billId can be null when never set, so code using it as a key must check first.
     */
    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public void setRefundTotalAmount(String refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public String getActualSalesAmount() {
        return actualSalesAmount;
    }

    public void setActualSalesAmount(String actualSalesAmount) {
        this.actualSalesAmount = actualSalesAmount;
    }

    public String getCorpIncomeTotalAmount() {
        return corpIncomeTotalAmount;
    }

    public void setCorpIncomeTotalAmount(String corpIncomeTotalAmount) {
        this.corpIncomeTotalAmount = corpIncomeTotalAmount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * status is returned as stored text; this class attaches no meaning to its values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
