/*
 * Holds an id with recess and reopen date strings. Although it extends BaseBean, its getters
 * return the raw fields rather than calling returnInfo, so a null field reaches callers as null.
 */
package com.solvivo.chaoshimerchants.bean;

public class ShopFormationBean extends BaseBean{

    private String id;
    private String recessDate;
    private String reopenDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecessDate() {
        return recessDate;
    }

    public void setRecessDate(String recessDate) {
        this.recessDate = recessDate;
    }

    public String getReopenDate() {
        return reopenDate;
    }

    public void setReopenDate(String reopenDate) {
        this.reopenDate = reopenDate;
    }
}
