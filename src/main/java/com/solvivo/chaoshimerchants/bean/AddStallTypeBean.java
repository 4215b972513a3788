/*
 * Holds a stall's id, name, status and class id as strings. Setters store values as given; each
 * getter returns its field through BaseBean.returnXieInfo, so a value StringUtils.isEmptyOrNull
 * flags reads back as "/".
 */
package com.solvivo.chaoshimerchants.bean;

public class AddStallTypeBean extends BaseBean {

    private String stallId;
    private String stallName;
    private String stallStatus;
    private String classId;

    /**
     * Callers that need the raw id must treat "/" as the missing case.
     */
    public String getStallId() {
        return returnXieInfo(stallId);
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    public String getStallName() {
        return returnXieInfo(stallName);
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getStallStatus() {
        return returnXieInfo(stallStatus);
    }

    public void setStallStatus(String stallStatus) {
        this.stallStatus = stallStatus;
    }

    public String getClassId() {
        return returnXieInfo(classId);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
