/*
 * Holds a stall's id, QR code, status, class name, corp name and stall name as strings. Setters
 * store raw values; every getter passes its field through BaseBean.returnXieInfo, so a value
 * StringUtils.isEmptyOrNull flags reads back as "/" and the substitution happens only on read.
 */
package com.solvivo.chaoshimerchants.bean;

public class AdminStallBean extends BaseBean {

    private String stallId;
    private String qrCode;
    private String stallStatus;
    private String className;
    private String corpName;
    private String stallName;

    public String getStallId() {
        return returnXieInfo(stallId);
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    /**
     * A missing QR code also reads as "/", so code that renders it must test for that first.
     */
    public String getQrCode() {
        return returnXieInfo(qrCode);
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getStallStatus() {
        return returnXieInfo(stallStatus);
    }

    public void setStallStatus(String stallStatus) {
        this.stallStatus = stallStatus;
    }

    public String getClassName() {
        return returnXieInfo(className);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getStallName() {
        return returnXieInfo(stallName);
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }
}
