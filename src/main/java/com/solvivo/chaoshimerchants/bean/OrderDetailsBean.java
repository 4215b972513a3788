/*
 * Flat record of a single order's details, with amounts, times, statuses, payment and membership
 * data all held as String fields. Setters store values unchanged, and each field getter passes its
 * value through returnXieInfo from BaseBean. Two derived getters, getVipLevelInfo and
 * getPaymentType, read the processed vipLevel and paymentMethod through those getters and turn
 * numeric codes into display labels, recomputing them on every call.
 */
package com.solvivo.chaoshimerchants.bean;

public class OrderDetailsBean extends BaseBean {



    /**
     * Money amounts here are strings, not numbers, so any sum or comparison needs parsing by the
     * caller. The class has no constructor logic, so fields hold only what the setters put in.
     */
    private String actualMoney;//实收款
    private String invoiceTime;//     开票时间
    private String payTime;//支付时间
    private String tablewarePrice;//餐具费
    private String corpIncome;//酒店收入金额
    private String orderTime;//订单时间
    private String discountCost;//折扣金
    private String price;//金额
    private String platfromIncome;//支付平台收款
    private String dishTypeName;//菜品分类
    private String payCost;//用户实付金额
    private String dinnerSubmitTime;//订单提交时间
    private String invoiceImg;//发票图片
    private String orderNo;//订单号
    private String contactName;//用户
    private String count;//数量
    private String orderConfirmTime;//确认时间
    private String paymentMethod;//    支付方式
    private String dishName;//    菜品名称
    private String paymentSerialNumber;//    第三方流水号
    private String status;//    状态
    private String commissionRate;//    平台佣金比例
    /**
     * Like every field here, this one is only stored and read back. Nothing in this class
     * interprets it.
     */
    private String automaticReceipt;
    private String refundStatus;//    退款状态
    private String remark;//    备注
    private String corpConfirmStatus;
    private String vipLevel;//  用户等级
    private String platformSubsidy;
    private String cityName;//酒店所在城市
    private String invoiceStatusDesc; //发票状态
    private String userRefundAmount;// 用户退款金额
    private String dishPicUrl;// 菜图
    private String refundAmount;// 退款金额
    private String vipDesc;// 用户等级说明
    private String tableNo;//台号
    private String orderSource;//订单来源
    private String statusDesc;//状态说明
    private String cost;
    private String vipDiscount;//会员折扣
    private String mealTime;//预定时间
    private String platformCommission;// 平台佣金
    private String refundReason;// 退款原因
    private String leaveWord; // 用户备注

    private String corpName;//    酒店名称
    private String userName;// 用户名称
    private String createTime;
    private String cancelTime;
    private String messId;
    private String actualSalesAmount;//订单实销售额
    /**
     * Kept as a String rather than a boolean, so callers compare text values to test it.
     */
    private String noPaymentFlag;//是否未付款
    private String contactPhone;// 联系人电话
    private String onlineOrder;//  线上订单号
    private String payStatus;//  支付状态





    /**
     * Maps the processed vipLevel to a label by exact string match, testing "2", then "3", then
     * "4"; any other value falls through to "普通会员". For example, "3" fails the first test and
     * matches the second, giving "白金会员", while "1" or "03" gives "普通会员". getVipLevel() is called
     * again for each test, so the returnXieInfo wrapping runs up to three times.
     */
    public String getVipLevelInfo() {
        return getVipLevel().equals("2") ? "金牌会员" :
                getVipLevel().equals("3") ? "白金会员" : getVipLevel().equals("4") ? "钻石会员" : "普通会员";
    }

    public void setVipLevelInfo(String vipLevelInfo) {
        this.vipLevelInfo = vipLevelInfo;
    }


    private String vipLevelInfo;
    /**
     * Turns the processed paymentMethod into a label through a chain of exact matches on "2", "3",
     * "8" and "12", returning "/" when none matches. Tracing "12": the first three tests fail and
     * the fourth returns "客服支付". "8" stops at the third test with "超势币". Matching is on whole
     * strings, so "12 " with a trailing space gives "/".
     */
    public String getPaymentType() {
        return getPaymentMethod().equals("2") ? "微信" :
                getPaymentMethod().equals("3") ? "支付宝" : getPaymentMethod().equals("8") ? "超势币" : getPaymentMethod().equals("12") ? "客服支付" : "/";
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    private String paymentType;

    public String getActualMoney() {
        // As with every field getter here, the stored value is passed through returnXieInfo rather
        // than returned directly.
        return returnXieInfo(actualMoney);
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getInvoiceTime() {
        return returnXieInfo(invoiceTime);
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getPayTime() {
        return returnXieInfo(payTime);
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTablewarePrice() {
        return returnXieInfo(tablewarePrice);
    }

    public void setTablewarePrice(String tablewarePrice) {
        this.tablewarePrice = tablewarePrice;
    }

    public String getCorpIncome() {
        return returnXieInfo(corpIncome);
    }

    public void setCorpIncome(String corpIncome) {
        this.corpIncome = corpIncome;
    }

    public String getOrderTime() {
        return returnXieInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDiscountCost() {
        return returnXieInfo(discountCost);
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    public String getPrice() {
        return returnXieInfo(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlatfromIncome() {
        return returnXieInfo(platfromIncome);
    }

    public void setPlatfromIncome(String platfromIncome) {
        this.platfromIncome = platfromIncome;
    }

    public String getDishTypeName() {
        return returnXieInfo(dishTypeName);
    }

    public void setDishTypeName(String dishTypeName) {
        this.dishTypeName = dishTypeName;
    }

    public String getPayCost() {
        // Kept apart from actualMoney, price and discountCost. No getter here computes one of them
        // from another, so each must be set from its own source.
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getDinnerSubmitTime() {
        return returnXieInfo(dinnerSubmitTime);
    }

    public void setDinnerSubmitTime(String dinnerSubmitTime) {
        this.dinnerSubmitTime = dinnerSubmitTime;
    }

    public String getInvoiceImg() {
        return returnXieInfo(invoiceImg);
    }

    public void setInvoiceImg(String invoiceImg) {
        this.invoiceImg = invoiceImg;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContactName() {
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCount() {
        return returnXieInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderConfirmTime() {
        return returnXieInfo(orderConfirmTime);
    }

    public void setOrderConfirmTime(String orderConfirmTime) {
        this.orderConfirmTime = orderConfirmTime;
    }

    public String getPaymentMethod() {
        // getPaymentType reads the code through this getter, so any change to the wrapping here
        // also changes the label it yields.
        return returnXieInfo(paymentMethod);
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getDishName() {
        return returnXieInfo(dishName);
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getPaymentSerialNumber() {
        return returnXieInfo(paymentSerialNumber);
    }

    public void setPaymentSerialNumber(String paymentSerialNumber) {
        this.paymentSerialNumber = paymentSerialNumber;
    }

    public String getStatus() {
        // The status code and statusDesc are separate fields set independently. Nothing in this
        // class keeps them in step.
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCommissionRate() {
        // The commission rate and the platformCommission amount are separate strings. The amount
        // is not derived from the rate in this class.
        return returnXieInfo(commissionRate);
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getAutomaticReceipt() {
        return returnXieInfo(automaticReceipt);
    }

    public void setAutomaticReceipt(String automaticReceipt) {
        this.automaticReceipt = automaticReceipt;
    }

    public String getRefundStatus() {
        // refundStatus, refundAmount and userRefundAmount are each set on their own. The class
        // does not check that they agree with one another.
        return returnXieInfo(refundStatus);
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCorpConfirmStatus() {
        return returnXieInfo(corpConfirmStatus);
    }

    public void setCorpConfirmStatus(String corpConfirmStatus) {
        this.corpConfirmStatus = corpConfirmStatus;
    }

    public String getVipLevel() {
        // getVipLevelInfo compares against the value returned here, not the raw field, so any
        // change to this getter's wrapping also moves the membership label.
        return returnXieInfo(vipLevel);
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPlatformSubsidy() {
        return returnXieInfo(platformSubsidy);
    }

    public void setPlatformSubsidy(String platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public String getCityName() {
        return returnXieInfo(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getInvoiceStatusDesc() {
        return returnXieInfo(invoiceStatusDesc);
    }

    public void setInvoiceStatusDesc(String invoiceStatusDesc) {
        this.invoiceStatusDesc = invoiceStatusDesc;
    }

    public String getUserRefundAmount() {
        return returnXieInfo(userRefundAmount);
    }

    public void setUserRefundAmount(String userRefundAmount) {
        this.userRefundAmount = userRefundAmount;
    }

    public String getDishPicUrl() {
        return returnXieInfo(dishPicUrl);
    }

    public void setDishPicUrl(String dishPicUrl) {
        this.dishPicUrl = dishPicUrl;
    }

    public String getVipDesc() {
        return returnXieInfo(vipDesc);
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }

    public String getRefundAmount() {
        return returnXieInfo(refundAmount);
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getTableNo() {
        return returnXieInfo(tableNo);
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getOrderSource() {
        return returnXieInfo(orderSource);
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getStatusDesc() {
        return returnXieInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCost() {
        return returnXieInfo(cost);
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getVipDiscount() {
        return returnXieInfo(vipDiscount);
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public String getMealTime() {
        return returnXieInfo(mealTime);
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public String getPlatformCommission() {
        return returnXieInfo(platformCommission);
    }

    public void setPlatformCommission(String platformCommission) {
        this.platformCommission = platformCommission;
    }

    public String getRefundReason() {
        return returnXieInfo(refundReason);
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getLeaveWord() {
        return returnXieInfo(leaveWord);
    }

    public void setLeaveWord(String leaveWord) {
        this.leaveWord = leaveWord;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return returnXieInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCancelTime() {
        return returnXieInfo(cancelTime);
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getMessId() {
        return returnXieInfo(messId);
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public String getActualSalesAmount() {
        return returnXieInfo(actualSalesAmount);
    }

    public void setActualSalesAmount(String actualSalesAmount) {
        this.actualSalesAmount = actualSalesAmount;
    }

    public String getNoPaymentFlag() {
        return returnXieInfo(noPaymentFlag);
    }

    public void setNoPaymentFlag(String noPaymentFlag) {
        this.noPaymentFlag = noPaymentFlag;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOnlineOrder() {
        return returnXieInfo(onlineOrder);
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    public String getPayStatus() {
        return returnXieInfo(payStatus);
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
