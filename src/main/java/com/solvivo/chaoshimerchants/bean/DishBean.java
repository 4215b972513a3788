/*
 * Describes one dish for display: name, type, picture URL, prices, sales volume and status flags.
 * Every field is a String, and each getter passes the stored value through BaseBean's returnInfo,
 * so callers see what that helper returns rather than the raw field, including for values never
 * set. The setters store values unchanged.
 */
package com.solvivo.chaoshimerchants.bean;

public class DishBean extends BaseBean {
    private String salesVolume;
    /**
     * originalPrice and price are separate strings. Nothing here compares them or computes a
     * discount from them.
     */
    private String originalPrice;
    private String dishPicUrl;
    private String price;
    private String dishId;
    /**
     * specialStatus, hotStatus and status are flags kept as text, and this class gives them no
     * fixed set of values.
     */
    private String specialStatus;
    private String dishName;
    private String hotStatus;
    private String dishTypeName;
    private String status;

    public String getSalesVolume() {
        return returnInfo(salesVolume);
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getOriginalPrice() {
        return returnInfo(originalPrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDishPicUrl() {
        return returnInfo(dishPicUrl);
    }

    public void setDishPicUrl(String dishPicUrl) {
        this.dishPicUrl = dishPicUrl;
    }

    public String getPrice() {
        return returnInfo(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDishId() {
        return returnInfo(dishId);
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    public String getSpecialStatus() {
        return returnInfo(specialStatus);
    }

    public void setSpecialStatus(String specialStatus) {
        this.specialStatus = specialStatus;
    }

    public String getDishName() {
        return returnInfo(dishName);
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getHotStatus() {
        return returnInfo(hotStatus);
    }

    public void setHotStatus(String hotStatus) {
        this.hotStatus = hotStatus;
    }

    public String getDishTypeName() {
        return returnInfo(dishTypeName);
    }

    public void setDishTypeName(String dishTypeName) {
        this.dishTypeName = dishTypeName;
    }

    public String getStatus() {
        return returnInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
