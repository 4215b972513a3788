/*
 * Describes a dish category with an id, name, status, sort order and selection flag. Each setter
 * returns this so calls can be chained, for example new
 * DishTypeBean().setDishTypeId(id).setIs_select(1).
 */
package com.solvivo.chaoshimerchants.bean;

public class DishTypeBean extends BaseBean {
    /**
     * Declared as Integer rather than int, so an unset sort number is null, and unboxing it for
     * arithmetic or comparison would throw a NullPointerException.
     */
    private Integer sortNumber;
    private String dishTypeId;
    private String dishTypeName;
    private String status;
    private int is_select;// selected - 1,unselected - 0

    /**
     * The String getters pass through returnInfo, while getSortNumber and getIs_select return
     * their fields raw.
     */
    public String getStatus() {
        return returnInfo(status);
    }

    public DishTypeBean setStatus(String status){
        this.status = status;
        return this;
    }

    public Integer getSortNumber() {
        return sortNumber;
    }

    public DishTypeBean setSortNumber(Integer sortNumber) {
        this.sortNumber = sortNumber;
        return this;
    }

    public String getDishTypeId() {
        return returnInfo(dishTypeId);
    }

    public DishTypeBean setDishTypeId(String dishTypeId) {
        this.dishTypeId = dishTypeId;
        return this;
    }

    public String getDishTypeName() {
        return returnInfo(dishTypeName);
    }

    public DishTypeBean setDishTypeName(String dishTypeName) {
        this.dishTypeName = dishTypeName;
        return this;
    }

    public int getIs_select() {
        return is_select;
    }

    public DishTypeBean setIs_select(int is_select) {
        this.is_select = is_select;
        return this;
    }
}
