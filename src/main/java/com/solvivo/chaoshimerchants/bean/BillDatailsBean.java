/*
 * Holds one bill's summary from a paged list: bill-level totals, counts and identifiers, plus a
 * list of per-order rows in the nested DataListBean. Every amount, count and time is kept as a
 * String and returned exactly as stored, with no parsing or default. Only pages and pageNo are
 * ints, so they read as 0 until set. Unlike the beans that extend BaseBean, no getter here passes
 * its value through a helper, so a field never set reads as null.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

public class BillDatailsBean {
    /**
     * The bill-wide totals start here. Like every String total in this class, each value is kept
     * as text, so any sum or comparison must parse it first, and a value never set stays null.
     */
    private String totalPlatformSubsidy;
    private String totalActualMoney;
    private String totalCommodityCost;
    private String billType;
    /**
     * orderCount and totalRecordNum are counts held as text rather than numbers, so comparing them
     * as strings puts "10" before "9".
     */
    private String orderCount;
    private String corpName;
    private String totalSaleCost;
    private String totalUserRefundCost;
    private String totalRecordNum;
    private String totalDiscountCost;
    private String type;
    private String totalPayCost;
    private String billTime;
    private String totalBusinessIncome;
    /**
     * pages and pageNo are primitive ints, so a bean that never received them reports 0 rather
     * than null. Together they place this object within a paged result.
     */
    private int pages;
    private String cityName;
    private String totalPlatformCommission;
    private String totalPlatformIncome;
    private int pageNo;
    private String id;
    private String totalOrderRefund;
    private String status;
    /**
     * Per-order rows of the bill. The field stays null until setDataList is called, because
     * neither it nor its getter supplies an empty list.
     */
    private List<DataListBean> dataList;

    public String getTotalPlatformSubsidy() {
        return totalPlatformSubsidy;
    }

    public void setTotalPlatformSubsidy(String totalPlatformSubsidy) {
        this.totalPlatformSubsidy = totalPlatformSubsidy;
    }

    public String getTotalActualMoney() {
        return totalActualMoney;
    }

    public void setTotalActualMoney(String totalActualMoney) {
        this.totalActualMoney = totalActualMoney;
    }

    public String getTotalCommodityCost() {
        return totalCommodityCost;
    }

    public void setTotalCommodityCost(String totalCommodityCost) {
        this.totalCommodityCost = totalCommodityCost;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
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

    public String getTotalSaleCost() {
        return totalSaleCost;
    }

    public void setTotalSaleCost(String totalSaleCost) {
        this.totalSaleCost = totalSaleCost;
    }

    public String getTotalUserRefundCost() {
        return totalUserRefundCost;
    }

    public void setTotalUserRefundCost(String totalUserRefundCost) {
        this.totalUserRefundCost = totalUserRefundCost;
    }

    public String getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public String getTotalDiscountCost() {
        return totalDiscountCost;
    }

    public void setTotalDiscountCost(String totalDiscountCost) {
        this.totalDiscountCost = totalDiscountCost;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalPayCost() {
        return totalPayCost;
    }

    public void setTotalPayCost(String totalPayCost) {
        this.totalPayCost = totalPayCost;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getTotalBusinessIncome() {
        return totalBusinessIncome;
    }

    public void setTotalBusinessIncome(String totalBusinessIncome) {
        this.totalBusinessIncome = totalBusinessIncome;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTotalPlatformCommission() {
        return totalPlatformCommission;
    }

    public void setTotalPlatformCommission(String totalPlatformCommission) {
        this.totalPlatformCommission = totalPlatformCommission;
    }

    public String getTotalPlatformIncome() {
        return totalPlatformIncome;
    }

    public void setTotalPlatformIncome(String totalPlatformIncome) {
        this.totalPlatformIncome = totalPlatformIncome;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalOrderRefund() {
        return totalOrderRefund;
    }

    public void setTotalOrderRefund(String totalOrderRefund) {
        this.totalOrderRefund = totalOrderRefund;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean, and callers
     * must handle null.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are visible
     * through getDataList.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One order row within the bill. It is static, so it can be built without an outer
     * BillDatailsBean instance. Like the outer class, every field is a String returned unchanged,
     * including money amounts, the commission rate and timestamps.
     */
    public static class DataListBean {
        private String actualMoney;
        private String businessIncome;
        /**
         * commissionRate is text like the amounts. Nothing in this class links it to
         * platformCommission, so neither is computed from the other here.
         */
        private String commissionRate;
        private String commodityCost;
        private String deposit;
        private String depositRefund;
        private String discountCost;
        private String extraCost;
        private String insurancePremium;
        private String insuranceRefundAmount;
        private String insuranceSaleAmount;
        private String orderNo;
        private String orderRefund;
        private String orderSource;
        private String payCost;
        private String payMethod;
        /**
         * payTime and settlementTime are raw strings with no date parsing, so their format is
         * whatever was stored.
         */
        private String payTime;
        private String platformCommission;
        private String platformIncome;
        private String platformSubsidy;
        private String receiveCost;
        private String saleCost;
        private String settlementMode;
        private String settlementTime;
        /**
         * totalRefund is stored apart from orderRefund, userRefundCost and depositRefund. Nothing
         * here sums those parts, so keeping them consistent is up to whoever fills the bean.
         */
        private String totalRefund;
        private String userRefundCost;
        private String vipDiscount;

        /**
         * The accessors follow a different order than the fields, but each getter and setter
         * touches only its own field.
         */
        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getOrderRefund() {
            return orderRefund;
        }

        public void setOrderRefund(String orderRefund) {
            this.orderRefund = orderRefund;
        }

        public String getTotalRefund() {
            return totalRefund;
        }

        public void setTotalRefund(String totalRefund) {
            this.totalRefund = totalRefund;
        }

        public String getReceiveCost() {
            return receiveCost;
        }

        public void setReceiveCost(String receiveCost) {
            this.receiveCost = receiveCost;
        }

        public String getInsuranceRefundAmount() {
            return insuranceRefundAmount;
        }

        public void setInsuranceRefundAmount(String insuranceRefundAmount) {
            this.insuranceRefundAmount = insuranceRefundAmount;
        }

        public String getSettlementMode() {
            return settlementMode;
        }

        public void setSettlementMode(String settlementMode) {
            this.settlementMode = settlementMode;
        }

        public String getInsuranceSaleAmount() {
            return insuranceSaleAmount;
        }

        public void setInsuranceSaleAmount(String insuranceSaleAmount) {
            this.insuranceSaleAmount = insuranceSaleAmount;
        }

        public String getPlatformSubsidy() {
            return platformSubsidy;
        }

        public void setPlatformSubsidy(String platformSubsidy) {
            this.platformSubsidy = platformSubsidy;
        }

        public String getDiscountCost() {
            return discountCost;
        }

        public void setDiscountCost(String discountCost) {
            this.discountCost = discountCost;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayCost() {
            return payCost;
        }

        public void setPayCost(String payCost) {
            this.payCost = payCost;
        }

        public String getBusinessIncome() {
            return businessIncome;
        }

        public void setBusinessIncome(String businessIncome) {
            this.businessIncome = businessIncome;
        }

        public String getInsurancePremium() {
            return insurancePremium;
        }

        public void setInsurancePremium(String insurancePremium) {
            this.insurancePremium = insurancePremium;
        }

        public String getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public String getExtraCost() {
            return extraCost;
        }

        public void setExtraCost(String extraCost) {
            this.extraCost = extraCost;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getVipDiscount() {
            return vipDiscount;
        }

        public void setVipDiscount(String vipDiscount) {
            this.vipDiscount = vipDiscount;
        }

        public String getUserRefundCost() {
            return userRefundCost;
        }

        public void setUserRefundCost(String userRefundCost) {
            this.userRefundCost = userRefundCost;
        }

        public String getPlatformCommission() {
            return platformCommission;
        }

        public void setPlatformCommission(String platformCommission) {
            this.platformCommission = platformCommission;
        }

        public String getSaleCost() {
            return saleCost;
        }

        public void setSaleCost(String saleCost) {
            this.saleCost = saleCost;
        }

        public String getSettlementTime() {
            return settlementTime;
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public String getDepositRefund() {
            return depositRefund;
        }

        public void setDepositRefund(String depositRefund) {
            this.depositRefund = depositRefund;
        }

        public String getPlatformIncome() {
            return platformIncome;
        }

        public void setPlatformIncome(String platformIncome) {
            this.platformIncome = platformIncome;
        }

        public String getCommodityCost() {
            return commodityCost;
        }

        public void setCommodityCost(String commodityCost) {
            this.commodityCost = commodityCost;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }
}
