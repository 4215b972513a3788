/*
 * One page of balance records with page totals. The outer class keeps totals as strings and page
 * counters as ints, returning them unchanged, while each DataListBean row passes its fields
 * through BaseBean.returnXieInfo so missing values read as "/". The outer class extends BaseBean
 * but none of its getters use the helpers, so its string totals can come back null.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

public class ArrearsBean extends BaseBean {

    /**
     * Totals stay as strings, so any arithmetic on them needs parsing by the caller.
     */
    private String totalAmount;
    /**
     * pages, pageNo and totalRecordNum are ints here, unlike the string page fields of
     * AllOrderParentBean, and default to 0 when unset.
     */
    private int pages;
    private int pageNo;
    private String totalSurplusAmount;
    private int totalRecordNum;
    private String totalPayAmount;
    private List<DataListBean> dataList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalSurplusAmount() {
        return totalSurplusAmount;
    }

    public void setTotalSurplusAmount(String totalSurplusAmount) {
        this.totalSurplusAmount = totalSurplusAmount;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    /**
     * May be null until set; no empty-list default is applied.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so rows can be created without an ArrearsBean, unlike the inner classes
     * in AppUpdateBean and OrderVipInfoBean.
     */
    public static class DataListBean extends BaseBean{

        private String balanceSheetId;
        private String amount;
        private String balanceType;
        private String statusDesc;
        private String createTime;
        private String corpName;
        private String surplusAmount;
        private String status;
        private String payAmount;
        private String remark;
        private String ticketUrl;

        /**
         * Returns "/" in place of a flagged value, so a missing id cannot be told apart from a
         * stored "/".
         */
        public String getBalanceSheetId() {
            return returnXieInfo(balanceSheetId);
        }

        public void setBalanceSheetId(String balanceSheetId) {
            this.balanceSheetId = balanceSheetId;
        }

        /**
         * amount, surplusAmount and payAmount share the "/" default, so parsing them as numbers
         * must handle "/" first.
         */
        public String getAmount() {
            return returnXieInfo(amount);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalanceType() {
            return returnXieInfo(balanceType);
        }

        public void setBalanceType(String balanceType) {
            this.balanceType = balanceType;
        }

        public String getStatusDesc() {
            return returnXieInfo(statusDesc);
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getCreateTime() {
            return returnXieInfo(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCorpName() {
            return returnXieInfo(corpName);
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getSurplusAmount() {
            return returnXieInfo(surplusAmount);
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getStatus() {
            return returnXieInfo(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPayAmount() {
            return returnXieInfo(payAmount);
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * remark also reads "/" when missing, so it displays as a slash rather than blank.
         */
        public String getRemark() {
            return returnXieInfo(remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * A missing ticket URL reads as "/", which is not a usable address; check for it before
         * loading.
         */
        public String getTicketUrl() {
            return returnXieInfo(ticketUrl);
        }

        /**
         * Stores the value unchanged; the "/" default only appears through the getter.
         */
        public void setTicketUrl(String ticketUrl) {
            this.ticketUrl = ticketUrl;
        }
    }
}
