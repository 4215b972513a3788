/*
 * Mutable holder of an int position, an AdminStallBean and a button label, all set by the
 * constructor and replaceable through setters. No value is checked, so nulls pass through.
 */
package com.solvivo.chaoshimerchants.event;

import com.solvivo.chaoshimerchants.bean.AdminStallBean;

public class AdminStallUpdataStatusEvent {
    private int position;

    private AdminStallBean stallBean;
    private String btnName;

    /**
     * Keeps the bean reference itself, so later changes to that bean show through getStallBean.
     */
    public AdminStallUpdataStatusEvent(int position, AdminStallBean stallBean, String btnName) {
        this.position = position;
        this.stallBean = stallBean;
        this.btnName = btnName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AdminStallBean getStallBean() {
        return stallBean;
    }

    public void setStallBean(AdminStallBean stallBean) {
        this.stallBean = stallBean;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
