/*
 * One page of orders, returned as the list that was received.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

/**
 * 今日订单分页结果，dataList为当前页的订单。
 */
public class OrderParentBean {

    private List<OrderBean> dataList;

    public List<OrderBean> getDataList() {
        return dataList;
    }
}
