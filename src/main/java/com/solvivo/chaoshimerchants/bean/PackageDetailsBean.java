/*
 * Read-only tree of a package: categories, each with its counts and a list of dishes. Every field
 * is a string or a list as received, and there are no setters.
 */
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

    /**
     * Static nested class, so it can be built without an enclosing PackageDetailsBean instance.
     */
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

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * Returned as the raw string, so callers must parse it before any arithmetic; the same
         * holds for getDishNumSelect.
         */
        public String getDishNum() {
            return dishNum;
        }

        public String getDishNumSelect() {
            return dishNumSelect;
        }

        public List<DishListBean> getDishList() {
            return dishList;
        }

        public static class DishListBean {

            private String dishId;
            private String dishName;
            /**
             * Returned raw; this class gives its values no meaning.
             */
            private String dishStatus;

            public String getDishId() {
                return dishId;
            }

            public String getDishName() {
                return dishName;
            }

            public String getDishStatus() {
                return dishStatus;
            }
        }
    }
}
