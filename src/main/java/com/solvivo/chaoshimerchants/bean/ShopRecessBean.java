/*
 * Holds an id with recess and reopen date strings as a plain bean that does not extend BaseBean.
 * Getters return exactly what the setters stored, null included, and no date order is checked.
 */
package com.solvivo.chaoshimerchants.bean;

public class ShopRecessBean {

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
