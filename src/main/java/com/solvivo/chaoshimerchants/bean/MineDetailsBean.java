/*
 * Holds one merchant's profile and settings as text fields plus four nested lists: closure
 * periods, single pictures with a cover flag, pictures grouped by type, and opening-hour ranges.
 * Values enter through setters and leave through getters. Each getter backed by a String field,
 * here and in the nested classes, passes the stored value through the inherited returnXieInfo
 * helper. getReceipt is the one derived value, turning the stored receipt setting into a display
 * label. The list getters return the stored list, except getPictureUrlArray, which substitutes an
 * empty list for null.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.ArrayList;
import java.util.List;

public class MineDetailsBean extends BaseBean {

    /**
     * Every scalar field is a String, including the numeric ones such as fees, radius, distance,
     * rates and coordinates. Callers must parse them before doing any arithmetic and must handle
     * text that does not parse.
     */
    private String servicePhone;
    private String corpId;
    private String dispatchingFee;
    private String billType;
    private String operatingLicenseUrl;
    private String corpName;
    private String telephone;
    private String userName;
    private String realName;
    private String phone;
    private String distributionDistance;
    private String operateCorpName;
    private String openNumber;
    private String countryName;
    private String cityName;
    private String contactUser;
    private String contactPhone;
    private String operatingLicense;
    private String cityId;
    private String countryId;
    private String address;
    private String isUptBillType;
    private String contactAddress;
    private String corpIntro;
    /**
     * The commission-rate fields and salesCriticalPoint are independent strings; no code here
     * relates them to each other or computes a commission from them.
     */
    private String belowCommissionRate;
    private String chaoshibiCommissionRate;
    private String invoiceDescription;
    private String refundRule;
    private String overCommissionRate;
    private String openBank;
    /**
     * Read by getReceipt, which recognises only the value "1"; any other stored value is shown as
     * manual.
     */
    private String automaticReceipt;
    private String openAccount;
    private String openBankAcc;
    private String bookNote;
    private String dispatchingRadius;
    private String salesCriticalPoint;
    /**
     * Latitude and longitude are stored as separate strings, so a caller building a coordinate has
     * to parse both and pair them.
     */
    private String latitude;
    private String longitude;
    /**
     * Several separate phone fields exist (service, telephone, phone, contact, delivery). Each
     * getter reads only its own field, so an unset one does not fall back to another.
     */
    private String deliveryPhone;

    /**
     * The four lists start as null, and their getters return the stored reference. An unset list
     * therefore reaches callers as null, and a returned list is the bean's own, not a copy.
     */
    private List<RecessDateListBean> recessDateList;
    /**
     * pictureList holds single pictures with a cover flag, while picList holds URLs grouped by a
     * type name; the two are separate, and nothing here keeps them consistent.
     */
    private List<PictureListBean> pictureList;
    private List<PicListBean> picList;
    private List<OpenHourListBean> openHourList;

    /**
     * Scalar getters return returnXieInfo's result rather than the field, so whatever that helper
     * does with a given value applies the same way to every profile field.
     */
    public String getDeliveryPhone() {
        return returnXieInfo(deliveryPhone);
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getDispatchingRadius() {
        return returnXieInfo(dispatchingRadius);
    }

    public void setDispatchingRadius(String dispatchingRadius) {
        this.dispatchingRadius = dispatchingRadius;
    }

    public String getBookNote() {
        return returnXieInfo(bookNote);
    }

    public void setBookNote(String bookNote) {
        this.bookNote = bookNote;
    }

    /**
     * getReceipt builds on this getter, so changing how this value is returned also changes the
     * receipt label.
     */
    public String getAutomaticReceipt() {
        return returnXieInfo(automaticReceipt);
    }

    /**
     * Derives the order-taking label from getAutomaticReceipt(): exactly "1" gives 自动接单 (automatic
     * order acceptance), and any other value, such as "0" or "2", gives 手动接单 (manual). The test
     * runs on returnXieInfo's output, not the raw field, and equals is called on that output, so
     * the label depends on what the helper returns for the stored value.
     */
    public String getReceipt() {
        return getAutomaticReceipt().equals("1")?"自动接单":"手动接单";
    }

    public void setAutomaticReceipt(String automaticReceipt) {
        this.automaticReceipt = automaticReceipt;
    }

    public String getInvoiceDescription() {
        return returnXieInfo(invoiceDescription);
    }

    public void setInvoiceDescription(String invoiceDescription) {
        this.invoiceDescription = invoiceDescription;
    }

    public String getOpenBank() {
        return returnXieInfo(openBank);
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getLatitude() {
        return returnXieInfo(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCityId() {
        return returnXieInfo(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return returnXieInfo(countryId);
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getIsUptBillType() {
        return returnXieInfo(isUptBillType);
    }

    public void setIsUptBillType(String isUptBillType) {
        this.isUptBillType = isUptBillType;
    }

    public String getOperatingLicense() {
        return returnXieInfo(operatingLicense);
    }

    public void setOperatingLicense(String operatingLicense) {
        this.operatingLicense = operatingLicense;
    }

    public String getCityName() {
        return returnXieInfo(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCorpIntro() {
        return returnXieInfo(corpIntro);
    }

    public void setCorpIntro(String corpIntro) {
        this.corpIntro = corpIntro;
    }

    public String getRefundRule() {
        return returnXieInfo(refundRule);
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getOpenBankAcc() {
        return returnXieInfo(openBankAcc);
    }

    public void setOpenBankAcc(String openBankAcc) {
        this.openBankAcc = openBankAcc;
    }

    public String getContactAddress() {
        return returnXieInfo(contactAddress);
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getOpenAccount() {
        return returnXieInfo(openAccount);
    }

    public void setOpenAccount(String openAccount) {
        this.openAccount = openAccount;
    }

    public String getLongitude() {
        return returnXieInfo(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSalesCriticalPoint() {
        return returnXieInfo(salesCriticalPoint);
    }

    public void setSalesCriticalPoint(String salesCriticalPoint) {
        this.salesCriticalPoint = salesCriticalPoint;
    }

    public String getOverCommissionRate() {
        return returnXieInfo(overCommissionRate);
    }

    public void setOverCommissionRate(String overCommissionRate) {
        this.overCommissionRate = overCommissionRate;
    }

    public String getAddress() {
        return returnXieInfo(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBelowCommissionRate() {
        return returnXieInfo(belowCommissionRate);
    }

    public void setBelowCommissionRate(String belowCommissionRate) {
        this.belowCommissionRate = belowCommissionRate;
    }

    public String getCorpId() {
        return returnXieInfo(corpId);
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getServicePhone() {
        return returnXieInfo(servicePhone);
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getDispatchingFee() {
        return returnXieInfo(dispatchingFee);
    }

    public void setDispatchingFee(String dispatchingFee) {
        this.dispatchingFee = dispatchingFee;
    }

    public String getBillType() {
        return returnXieInfo(billType);
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getOperatingLicenseUrl() {
        return returnXieInfo(operatingLicenseUrl);
    }

    public void setOperatingLicenseUrl(String operatingLicenseUrl) {
        this.operatingLicenseUrl = operatingLicenseUrl;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getTelephone() {
        return returnXieInfo(telephone);
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Unlike MessageBean.getUserName, which returns its field raw, this one goes through
     * returnXieInfo.
     */
    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChaoshibiCommissionRate() {
        return returnXieInfo(chaoshibiCommissionRate);
    }

    public void setChaoshibiCommissionRate(String chaoshibiCommissionRate) {
        this.chaoshibiCommissionRate = chaoshibiCommissionRate;
    }

    public String getRealName() {
        return returnXieInfo(realName);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return returnXieInfo(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistributionDistance() {
        return returnXieInfo(distributionDistance);
    }

    public void setDistributionDistance(String distributionDistance) {
        this.distributionDistance = distributionDistance;
    }

    public String getOperateCorpName() {
        return returnXieInfo(operateCorpName);
    }

    public void setOperateCorpName(String operateCorpName) {
        this.operateCorpName = operateCorpName;
    }

    public String getOpenNumber() {
        return returnXieInfo(openNumber);
    }

    public void setOpenNumber(String openNumber) {
        this.openNumber = openNumber;
    }

    public String getCountryName() {
        return returnXieInfo(countryName);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getContactUser() {
        return returnXieInfo(contactUser);
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public List<RecessDateListBean> getRecessDateList() {
        return recessDateList;
    }

    public void setRecessDateList(List<RecessDateListBean> recessDateList) {
        this.recessDateList = recessDateList;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<OpenHourListBean> getOpenHourList() {
        return openHourList;
    }

    public void setOpenHourList(List<OpenHourListBean> openHourList) {
        this.openHourList = openHourList;
    }

    /**
     * One closure period, given as a start date and a reopen date, both strings; nothing here
     * checks that the dates parse or that reopenDate comes after recessDate.
     */
    public static class RecessDateListBean extends BaseBean {

        private String recessDate;
        private String reopenDate;

        public String getRecessDate() {
            return returnXieInfo(recessDate);
        }

        public void setRecessDate(String recessDate) {
            this.recessDate = recessDate;
        }

        public String getReopenDate() {
            return returnXieInfo(reopenDate);
        }

        public void setReopenDate(String reopenDate) {
            this.reopenDate = reopenDate;
        }
    }

    /**
     * One picture URL with its cover marker. isCover is a string flag whose values are not checked
     * here, and nothing stops several entries in pictureList from being marked as cover.
     */
    public static class PictureListBean extends BaseBean {

        private String pictureUrl;
        private String isCover;

        public String getPictureUrl() {
            return returnXieInfo(pictureUrl);
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getIsCover() {
            return returnXieInfo(isCover);
        }

        public void setIsCover(String isCover) {
            this.isCover = isCover;
        }
    }

    /**
     * A named group of picture URLs; unlike the other nested classes, it holds a plain List of
     * String rather than a list of beans.
     */
    public static class PicListBean extends BaseBean {

        private String pictureTypeName;
        private List<String> pictureUrlArray;

        public String getPictureTypeName() {
            return returnXieInfo(pictureTypeName);
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        public List<String> getPictureUrlArray() {
            // Returns a new empty ArrayList when nothing was set, so callers can iterate without a
            // null check. That empty list is not stored: adding to it leaves the bean unchanged,
            // and each call returns a fresh list. Once a list is set, the stored list itself is
            // returned, so changes to it do reach the bean.
            if(this.pictureUrlArray == null){
                return new ArrayList<>();
            }
            return pictureUrlArray;
        }

        public void setPictureUrlArray(List<String> pictureUrlArray) {
            this.pictureUrlArray = pictureUrlArray;
        }
    }

    /**
     * One opening-hour range as open and close strings; nothing here parses them or checks that
     * close comes after open, so ranges that cross midnight are passed on as given.
     */
    public static class OpenHourListBean extends BaseBean {

        private String closeHour;
        private String openHour;

        public String getCloseHour() {
            return returnXieInfo(closeHour);
        }

        public void setCloseHour(String closeHour) {
            this.closeHour = closeHour;
        }

        public String getOpenHour() {
            return returnXieInfo(openHour);
        }

        public void setOpenHour(String openHour) {
            this.openHour = openHour;
        }
    }
}
