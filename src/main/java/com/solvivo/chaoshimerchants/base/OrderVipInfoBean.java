/*
 * Data holder for an order's VIP details: a currency string, a VIP level id and name, and a list
 * of discount entries, each pairing an int discount type with a discount value kept as a string.
 */
package com.solvivo.chaoshimerchants.base;

import java.util.ArrayList;

public class OrderVipInfoBean {

    private String csCurrency;
    private int vipLevelId;
    private String vipLevel;
    /**
     * The field's name matches its element type's name, so the getter and setter spell the type
     * fully qualified.
     */
    private ArrayList<discountList> discountList;

    public String getCsCurrency() {
        return csCurrency;
    }

    public void setCsCurrency(String csCurrency) {
        this.csCurrency = csCurrency;
    }

    public int getVipLevelId() {
        return vipLevelId;
    }

    public void setVipLevelId(int vipLevelId) {
        this.vipLevelId = vipLevelId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public ArrayList<com.solvivo.chaoshimerchants.base.OrderVipInfoBean.discountList> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(ArrayList<com.solvivo.chaoshimerchants.base.OrderVipInfoBean.discountList> discountList) {
        this.discountList = discountList;
    }

    /**
     * Non-static inner class: each instance needs an enclosing OrderVipInfoBean, so creating one
     * elsewhere takes outer.new discountList().
     */
    public class discountList{
        private int discountType;
        private String vipDiscount;

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getVipDiscount() {
            return vipDiscount;
        }

        public void setVipDiscount(String vipDiscount) {
            this.vipDiscount = vipDiscount;
        }
    }
}
