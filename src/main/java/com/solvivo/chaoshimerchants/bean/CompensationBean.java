/*
 * Holds a paged compensation summary: totals for corporations, orders and money, plus the list of
 * CompensationChildBean rows. The String getters pass their values through BaseBean's returnInfo,
 * while pages and pageNo are plain ints. The list getter never returns null.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.ArrayList;
import java.util.List;

public class CompensationBean extends BaseBean {
    private int pages;
    private int pageNo;
    private String compensateTotalCorp;
    /**
     * totalRecordNum is a String here, whereas CommonDataList keeps a field of the same name as an
     * int.
     */
    private String totalRecordNum;
    private String compensateTotalOrder;
    private String compensateTotalMoney;
    private List<CompensationChildBean> dataList;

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

    public String getCompensateTotalCorp() {
        return returnInfo(compensateTotalCorp);
    }

    public void setCompensateTotalCorp(String compensateTotalCorp) {
        this.compensateTotalCorp = compensateTotalCorp;
    }

    public String getTotalRecordNum() {
        return returnInfo(totalRecordNum);
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public String getCompensateTotalOrder() {
        return returnInfo(compensateTotalOrder);
    }

    public void setCompensateTotalOrder(String compensateTotalOrder) {
        this.compensateTotalOrder = compensateTotalOrder;
    }

    public String getCompensateTotalMoney() {
        return returnInfo(compensateTotalMoney);
    }

    public void setCompensateTotalMoney(String compensateTotalMoney) {
        this.compensateTotalMoney = compensateTotalMoney;
    }

    /**
     * When no list was set, a fresh empty ArrayList is returned so callers can loop without a null
     * check. Items added to that fresh list are not kept, because it is never stored in the field.
     */
    public List<CompensationChildBean> getDataList() {
        if(dataList==null){
            return new ArrayList<>();
        }
        return dataList;
    }

    public void setDataList(List<CompensationChildBean> dataList) {
        this.dataList = dataList;
    }
}
