/*
 * Describes one table: people count, corp id, id, table number, creation time string, and a QR
 * code name and URL. Getters pass each field through returnInfo from BaseBean, and setters return
 * this so calls can be chained.
 */
package com.solvivo.chaoshimerchants.bean;

public class TableNumberBean extends BaseBean{

    /**
     * The people count is a string, so any numeric check or arithmetic happens in callers.
     */
    private String tablePeopleCount;
    private String corpId;
    private String qrCodeName;
    private String id;
    private String tableNumber;
    private String createTimeStr;
    private String qrcodeUrl;

    public String getTablePeopleCount() {
        return returnInfo(tablePeopleCount);
    }

    /**
     * Returning this allows a chain such as new
     * TableNumberBean().setCorpId(c).setTableNumber(n).setTablePeopleCount(p), with each call
     * updating the same object.
     */
    public TableNumberBean setTablePeopleCount(String tablePeopleCount) {
        this.tablePeopleCount = tablePeopleCount;
        return this;
    }

    public String getCorpId() {
        return returnInfo(corpId);
    }

    public TableNumberBean setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getQrCodeName() {
        return returnInfo(qrCodeName);
    }

    public TableNumberBean setQrCodeName(String qrCodeName) {
        this.qrCodeName = qrCodeName;
        return this;
    }

    public String getId() {
        return returnInfo(id);
    }

    public TableNumberBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getTableNumber() {
        return returnInfo(tableNumber);
    }

    public TableNumberBean setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
        return this;
    }

    public String getCreateTimeStr() {
        return returnInfo(createTimeStr);
    }

    public TableNumberBean setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
        return this;
    }

    public String getQrcodeUrl() {
        return returnInfo(qrcodeUrl);
    }

    public TableNumberBean setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
        return this;
    }
}
