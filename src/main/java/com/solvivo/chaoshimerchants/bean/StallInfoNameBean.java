/*
 * Pairs a corp id with a stall name. Although it extends BaseBean, both getters return the stored
 * fields unchanged.
 */
package com.solvivo.chaoshimerchants.bean;

public class StallInfoNameBean extends BaseBean {

    private String corpId;
    private String stallName;

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }
}
