/*
 * Holds startup data: a city code array, a startup page and its forward URL, the platform customer
 * phone, and a share title, content, URL and picture. Getters return fields unchanged with no
 * BaseBean helper, so null values reach callers as null.
 */
package com.solvivo.chaoshimerchants.bean;

public class SplashBean {

    /**
     * The array reference is stored and returned as is, so changes made through either side are
     * seen by the other.
     */
    private String[] cityCodeArray;
    private String startupPageForwordUrl;
    private String startupPage;
    private String platformCustomerPhone;
    private String shareContent;
    private String shareUrl;
    private String shareTitle;
    private String sharePicUrl;

    public String[] getCityCodeArray() {
        return cityCodeArray;
    }

    public void setCityCodeArray(String[] cityCodeArray) {
        this.cityCodeArray = cityCodeArray;
    }

    /**
     * setShareTitle and setShareTitile below both write shareTitle, so whichever is called last
     * decides what getShareTitle returns.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getStartupPageForwordUrl() {
        return startupPageForwordUrl;
    }

    public void setStartupPageForwordUrl(String startupPageForwordUrl) {
        this.startupPageForwordUrl = startupPageForwordUrl;
    }

    public String getStartupPage() {
        return startupPage;
    }

    public void setStartupPage(String startupPage) {
        this.startupPage = startupPage;
    }

    public String getPlatformCustomerPhone() {
        return platformCustomerPhone;
    }

    public void setPlatformCustomerPhone(String platformCustomerPhone) {
        this.platformCustomerPhone = platformCustomerPhone;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitile(String shareTitile) {
        this.shareTitle = shareTitile;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }
}
