/*
 * Holds a regular order's details as strings plus a three-level list. The order owns groups in
 * dataList, each group has a dishNum and a dish list, and each dish carries an id, price, picture,
 * name, count and category. Scalar getters pass their fields through returnXieInfo from BaseBean.
 * List getters turn a null field into a new empty ArrayList, so the nesting can be walked without
 * null checks.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通订单详情
 */
public class OrderDishBean extends BaseBean {

    private String orderTime;
    private String contactName;
    private String remark;
    /**
     * Amounts such as tableCost and payCost are text and must be parsed before any arithmetic.
     */
    private String tableCost;
    private String contactPhone;
    private String payCost;
    private String payStatus;
    private String status;
    private List<DataListBean> dataList;

    public String getOrderTime() {
        return returnXieInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getContactName() {
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTableCost() {
        return returnXieInfo(tableCost);
    }

    public void setTableCost(String tableCost) {
        this.tableCost = tableCost;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getPayStatus() {
        return returnXieInfo(payStatus);
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataListBean> getDataList() {
        // An unset dataList reads as a fresh empty list that is not kept, so groups must be added
        // with setDataList rather than through this result.
        if (dataList == null) {
            return new ArrayList<>();
        }
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One group inside the order. dishNum is stored next to the dish list rather than counted from
     * it, so the two can differ.
     */
    public static class DataListBean extends BaseBean {

        private String dishNum;
        private List<DishListBean> dishList;

        public String getDishNum() {
            return returnXieInfo(dishNum);
        }

        public void setDishNum(String dishNum) {
            this.dishNum = dishNum;
        }

        public List<DishListBean> getDishList() {
            // Same rule as getDataList: with no list set, each call returns a separate empty list.
            if (dishList == null) {
                return new ArrayList<>();
            }
            return dishList;
        }

        public void setDishList(List<DishListBean> dishList) {
            this.dishList = dishList;
        }

        /**
         * One dish. dishPrice and dishCount are separate strings, and no line total is computed
         * here.
         */
        public static class DishListBean extends BaseBean {

            private String dishId;
            private String dishPrice;
            private String pictureUrl;
            private String dishName;
            private String dishCount;
            private String dishTypeName;//菜品分类

            public String getDishId() {
                return returnXieInfo(dishId);
            }

            public void setDishId(String dishId) {
                this.dishId = dishId;
            }

            public String getDishPrice() {
                return returnXieInfo(dishPrice);
            }

            public void setDishPrice(String dishPrice) {
                this.dishPrice = dishPrice;
            }

            public String getPictureUrl() {
                return returnXieInfo(pictureUrl);
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getDishName() {
                return returnXieInfo(dishName);
            }

            public void setDishName(String dishName) {
                this.dishName = dishName;
            }

            public String getDishCount() {
                return returnXieInfo(dishCount);
            }

            public void setDishCount(String dishCount) {
                this.dishCount = dishCount;
            }

            public String getDishTypeName() {
                return returnXieInfo(dishTypeName);
            }

            public void setDishTypeName(String dishTypeName) {
                this.dishTypeName = dishTypeName;
            }
        }
    }
}
