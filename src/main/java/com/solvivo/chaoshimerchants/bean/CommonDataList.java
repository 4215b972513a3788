/*
 * Generic paged result holder: items arrive in either dataList or parkList, alongside the page
 * count, page number and total record count. It has only getters, and this class never assigns its
 * fields itself.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

public class CommonDataList<T> {
    private int pages;
    private List<T> dataList;
    private List<T> parkList;
    private int totalRecordNum;
    private int pageNo;

    public List<T> getDataList(){
        return dataList;
    }

    public List<T> getParkList() {
        return parkList;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNo() {
        return pageNo;
    }
}
