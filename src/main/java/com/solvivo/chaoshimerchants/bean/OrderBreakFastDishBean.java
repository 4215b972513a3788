/*
 * Holds one order's details as strings, along with a four-level tree in which the order owns
 * packages, each package owns categories and each category owns dishes. Each scalar getter passes
 * its field through returnXieInfo from BaseBean rather than returning it raw, while each setter
 * stores its value unchanged. The list getters replace a null field with a new empty ArrayList, so
 * a caller can walk getPackageList(), getCategoryList() and getDishList() in turn without
 * null-checking the lists.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情  菜品套餐
 */
public class OrderBreakFastDishBean extends BaseBean {

    /**
     * All order values, money amounts included, are kept as String, so a caller that adds or
     * compares amounts must parse them first.
     */
    private String orderNo;
    private String totalPrice;
    private String contactName;
    private String dinnerTime;
    private String remark;
    private String acturalMoney;
    private String roomNum;
    private String discountCost;
    private String contactPhone;
    private String onlineOrder;
    private String payCost;
    private String payStatus;
    private String status;
    /**
     * Stays null until setPackageList is called, and getPackageList hides that null from callers.
     */
    private List<PackageListBean> packageList;

    public String getOrderNo() {
        // The read goes through returnXieInfo, so the result need not be exactly what setOrderNo
        // stored. The same holds for every String getter in this file.
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalPrice() {
        return returnXieInfo(totalPrice);
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getContactName() {
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDinnerTime() {
        return returnXieInfo(dinnerTime);
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActuralMoney() {
        return returnXieInfo(acturalMoney);
    }

    public void setActuralMoney(String acturalMoney) {
        this.acturalMoney = acturalMoney;
    }

    public String getRoomNum() {
        return returnXieInfo(roomNum);
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getDiscountCost() {
        return returnXieInfo(discountCost);
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOnlineOrder() {
        return returnXieInfo(onlineOrder);
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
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

    public List<PackageListBean> getPackageList() {
        // On null, a fresh empty list is returned on each call and is not stored, so anything
        // added to it is lost. Once a list is set, that stored list itself is returned, and
        // changes made through it reach this bean.
        if (packageList == null) {
            return new ArrayList<>();
        }
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        // Keeps the caller's list reference. Passing null brings back the empty-list behaviour of
        // the getter.
        this.packageList = packageList;
    }

    /**
     * One package in the order. It extends BaseBean itself, so its getters use the same
     * returnXieInfo wrapping as the outer bean. It is static, so it needs no enclosing order
     * instance.
     */
    public static class PackageListBean extends BaseBean{

        private String packageImg;
        private String packageId;
        private String packagePrice;
        private String packageName;
        private String packageNum;
        private List<CategoryListBean> categoryList;

        public String getPackageImg() {
            return returnXieInfo(packageImg);
        }

        public void setPackageImg(String packageImg) {
            this.packageImg = packageImg;
        }

        public String getPackageId() {
            return returnXieInfo(packageId);
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackagePrice() {
            return returnXieInfo(packagePrice);
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPackageName() {
            return returnXieInfo(packageName);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageNum() {
            return returnXieInfo(packageNum);
        }

        public void setPackageNum(String packageNum) {
            this.packageNum = packageNum;
        }

        public List<CategoryListBean> getCategoryList() {
            // Same null rule as getPackageList: an unset category list reads as a new, unstored
            // empty list.
            if (categoryList == null) {
                return new ArrayList<>();
            }
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        /**
         * Groups dishes under a category name inside a package. Being static, it can be built
         * without an enclosing package.
         */
        public static class CategoryListBean extends BaseBean {

            private String categoryName;
            private List<DishListBean> dishList;

            public String getCategoryName() {
                return returnXieInfo(categoryName);
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<DishListBean> getDishList() {
                // An unset dish list reads as empty, which ends a walk down the tree without a
                // null check.
                if (dishList == null) {
                    return new ArrayList<>();
                }
                return dishList;
            }

            public void setDishList(List<DishListBean> dishList) {
                this.dishList = dishList;
            }

            /**
             * Leaf of the tree, carrying only a dish name.
             */
            public static class DishListBean extends BaseBean {

                private String dishName;

                public String getDishName() {
                    return returnXieInfo(dishName);
                }

                public void setDishName(String dishName) {
                    this.dishName = dishName;
                }
            }
        }
    }
}
