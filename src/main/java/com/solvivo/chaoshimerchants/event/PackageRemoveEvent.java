/*
 * Immutable pair naming the dish and the category it is removed from; both values are fixed when
 * the event is made.
 */
package com.solvivo.chaoshimerchants.event;

/**
 * 从套餐分类中移除菜品。
 */
public class PackageRemoveEvent {

    private String dishId;
    private String categoryId;

    public PackageRemoveEvent(String dishId, String categoryId) {
        this.dishId = dishId;
        this.categoryId = categoryId;
    }

    public String getDishId() {
        return dishId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
