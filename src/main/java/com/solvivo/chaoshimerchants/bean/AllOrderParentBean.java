/*
 * One page of order results: total pages, current page number and total record count, all kept as
 * strings, plus the AllOrderBean rows for that page.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

public class AllOrderParentBean {

    private String pages;
    private String pageNo;
    private String totalRecordNum;
    private List<AllOrderBean> dataList;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    /**
     * Returns the list as stored, so it is null until set; no empty-list default is applied here.
     */
    public List<AllOrderBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AllOrderBean> dataList) {
        this.dataList = dataList;
    }
}
