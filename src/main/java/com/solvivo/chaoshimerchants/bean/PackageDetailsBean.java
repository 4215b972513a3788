package com.solvivo.chaoshimerchants.bean;

import java.util.List;

/**
 * 套餐详情：按分类列出菜品。
 */
public class PackageDetailsBean {

    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public static class CategoryListBean {

        private String categoryId;
        private String categoryName;
        /**
         * 分类下的菜品数
         */
        private String dishNum;
        /**
         * 分类下可选的菜品数
         */
        private String dishNumSelect;
        private List<DishListBean> dishList;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDishNum() {
            return dishNum;
        }

        public void setDishNum(String dishNum) {
            this.dishNum = dishNum;
        }

        public String getDishNumSelect() {
            return dishNumSelect;
        }

        public void setDishNumSelect(String dishNumSelect) {
            this.dishNumSelect = dishNumSelect;
        }

        public List<DishListBean> getDishList() {
            return dishList;
        }

        public void setDishList(List<DishListBean> dishList) {
            this.dishList = dishList;
        }

        public static class DishListBean {

            private String dishId;
            private String dishName;
            private String dishStatus;

            public String getDishId() {
                return dishId;
            }

            public void setDishId(String dishId) {
                this.dishId = dishId;
            }

            public String getDishName() {
                return dishName;
            }

            public void setDishName(String dishName) {
                this.dishName = dishName;
            }

            public String getDishStatus() {
                return dishStatus;
            }

            public void setDishStatus(String dishStatus) {
                this.dishStatus = dishStatus;
            }
        }
    }
}
