/*
 * Holds a shop's full profile: settings, contact, bank, license and commission values as strings,
 * plus lists of opening hours, closures, picture groups and shop types. Scalar getters pass their
 * field through returnXieInfo from BaseBean, and the nested beans use returnInfo instead. When a
 * list field is null, its getter returns a new empty ArrayList so callers can iterate without null
 * checks; that substitute is not stored back. Opening hours and closures each come in two forms: a
 * structured list with separate start and end values, and an "App" list with one preformatted
 * string per entry.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsBean extends BaseBean {

    /**
     * Print settings are strings like every scalar here, so callers must parse any flag or time
     * themselves.
     */
    private String printTime;
    private String autoPrint;
    private String cateringLicenseUrl;
    private String bookNote;
    private String invoiceDescription;
    private String openBank;
    /**
     * Latitude and longitude are strings; converting them to numbers is left to callers, and a
     * parse failure shows up there rather than in this bean.
     */
    private String latitude;
    private String tablewarePrice;
    private String billedByPlatform;
    private String cityId;
    private String countryId;
    private String shortIntro;
    /**
     * The license number and the license image URL are separate fields, and nothing here links one
     * to the other.
     */
    private String operatingLicense;
    private String corpIntro;
    /**
     * The bank name, account holder and account number are stored separately and returned through
     * returnXieInfo like every other scalar.
     */
    private String openBankAcc;
    private String refundRule;
    private String contactAddress;
    private String openAccount;
    private String logoPicUrl;
    private String longitude;
    /**
     * salesCriticalPoint, overCommissionRate and belowCommissionRate are stored independently;
     * this bean does not relate them or choose between the two rates.
     */
    private String salesCriticalPoint;
    private String overCommissionRate;
    private String costPerOne;
    private String address;
    private String belowCommissionRate;
    private String servicePhone;
    private String operatingLicenseUrl;
    private String corpTypeStr;
    private String corpName;
    private String telephone;
    private String userName;
    /**
     * Structured opening hours: each entry keeps openHour and closeHour as separate strings.
     */
    private List<OpenHourListBean> openHourList;
    /**
     * Display form of opening hours with one corpHourStr per entry. It is set independently of
     * openHourList, and nothing here keeps the two lists in step.
     */
    private List<OpenHourListAppBean> openHourListApp;
    /**
     * Structured closures with a recess and a reopen date per entry; recessDateListApp below is
     * the one-string display form and is likewise not kept in step.
     */
    private List<RecessDateListBean> recessDateList;
    private List<RecessDateListAppBean> recessDateListApp;
    /**
     * Picture groups: each PictureListBean pairs a type name with its list of URLs.
     */
    private List<PictureListBean> pictureList;
    private String tablewareCharge;
    private String realName;
    private String phone;
    private String operateCorpName;
    private String openNumber;
    private String contactUser;
    private String contactPhone;
    /**
     * Shop types as a list of strings. corpTypeStr above is a separate single string and is not
     * derived from this list here.
     */
    private List<String> corpTypeArray;

    public String getPrintTime() {
        return returnXieInfo(printTime);
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    /**
     * This flag is kept as a string, so any comparison against a literal is the caller's job and
     * depends on what returnXieInfo returns for it.
     */
    public String getAutoPrint() {
        return returnXieInfo(autoPrint);
    }

    public void setAutoPrint(String autoPrint) {
        this.autoPrint = autoPrint;
    }

    public String getCateringLicenseUrl() {
        return returnXieInfo(cateringLicenseUrl);
    }

    public void setCateringLicenseUrl(String cateringLicenseUrl) {
        this.cateringLicenseUrl = cateringLicenseUrl;
    }

    public String getBookNote() {
        return returnXieInfo(bookNote);
    }

    public void setBookNote(String bookNote) {
        this.bookNote = bookNote;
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

    public String getTablewarePrice() {
        return returnXieInfo(tablewarePrice);
    }

    public void setTablewarePrice(String tablewarePrice) {
        this.tablewarePrice = tablewarePrice;
    }

    public String getBilledByPlatform() {
        return returnXieInfo(billedByPlatform);
    }

    public void setBilledByPlatform(String billedByPlatform) {
        this.billedByPlatform = billedByPlatform;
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

    public String getShortIntro() {
        return returnXieInfo(shortIntro);
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getOperatingLicense() {
        return returnXieInfo(operatingLicense);
    }

    public void setOperatingLicense(String operatingLicense) {
        this.operatingLicense = operatingLicense;
    }

    public String getCorpIntro() {
        return returnXieInfo(corpIntro);
    }

    public void setCorpIntro(String corpIntro) {
        this.corpIntro = corpIntro;
    }

    public String getOpenBankAcc() {
        return returnXieInfo(openBankAcc);
    }

    public void setOpenBankAcc(String openBankAcc) {
        this.openBankAcc = openBankAcc;
    }

    public String getRefundRule() {
        return returnXieInfo(refundRule);
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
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

    public String getLogoPicUrl() {
        return returnXieInfo(logoPicUrl);
    }

    public void setLogoPicUrl(String logoPicUrl) {
        this.logoPicUrl = logoPicUrl;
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

    public String getCostPerOne() {
        return returnXieInfo(costPerOne);
    }

    public void setCostPerOne(String costPerOne) {
        this.costPerOne = costPerOne;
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

    public String getServicePhone() {
        return returnXieInfo(servicePhone);
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getOperatingLicenseUrl() {
        return returnXieInfo(operatingLicenseUrl);
    }

    public void setOperatingLicenseUrl(String operatingLicenseUrl) {
        this.operatingLicenseUrl = operatingLicenseUrl;
    }

    public String getCorpTypeStr() {
        return returnXieInfo(corpTypeStr);
    }

    public void setCorpTypeStr(String corpTypeStr) {
        this.corpTypeStr = corpTypeStr;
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

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTablewareCharge() {
        return returnXieInfo(tablewareCharge);
    }

    public void setTablewareCharge(String tablewareCharge) {
        this.tablewareCharge = tablewareCharge;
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

    /**
     * Returns a fresh empty list when the field is null. Because that list is not assigned to the
     * field, items added to it are lost and the next call returns another new empty list; to add
     * entries, build a list and pass it to the setter.
     */
    public List<OpenHourListAppBean> getOpenHourListApp() {
        if (openHourListApp == null) {
            return new ArrayList<>();
        }
        return openHourListApp;
    }

    public void setOpenHourListApp(List<OpenHourListAppBean> openHourListApp) {
        this.openHourListApp = openHourListApp;
    }

    /**
     * Has the same null fallback; a non-null field is returned by reference, so changes to the
     * returned list alter this bean.
     */
    public List<RecessDateListBean> getRecessDateList() {
        if (recessDateList == null) {
            return new ArrayList<>();
        }
        return recessDateList;
    }

    public void setRecessDateList(List<RecessDateListBean> recessDateList) {
        this.recessDateList = recessDateList;
    }

    public List<RecessDateListAppBean> getRecessDateListApp() {
        if (recessDateListApp == null) {
            return new ArrayList<>();
        }
        return recessDateListApp;
    }

    public void setRecessDateListApp(List<RecessDateListAppBean> recessDateListApp) {
        this.recessDateListApp = recessDateListApp;
    }

    public List<PictureListBean> getPictureList() {
        if (pictureList == null) {
            return new ArrayList<>();
        }
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * A null field gives an empty list, so checking isEmpty cannot tell "no types" apart from
     * "never set".
     */
    public List<String> getCorpTypeArray() {
        if (corpTypeArray == null) {
            return new ArrayList<>();
        }
        return corpTypeArray;
    }

    public void setCorpTypeArray(List<String> corpTypeArray) {
        this.corpTypeArray = corpTypeArray;
    }

    /**
     * When the field is null, callers get zero entries, so a loop over opening hours simply does
     * nothing.
     */
    public List<OpenHourListBean> getOpenHourList() {
        if (openHourList == null) {
            return new ArrayList<>();
        }
        return openHourList;
    }

    public void setOpenHourList(List<OpenHourListBean> openHourList) {
        this.openHourList = openHourList;
    }

    /**
     * Structured opening period. Its getters call returnInfo, not the returnXieInfo used by the
     * outer bean's scalar getters.
     */
    public static class OpenHourListBean extends BaseBean{

        private String closeHour;
        private String openHour;

        public String getCloseHour() {
            return returnInfo(closeHour);
        }

        public void setCloseHour(String closeHour) {
            this.closeHour = closeHour;
        }

        public String getOpenHour() {
            return returnInfo(openHour);
        }

        public void setOpenHour(String openHour) {
            this.openHour = openHour;
        }
    }

    /**
     * Groups picture URLs under one type name. getPictureUrlArray has the same null-to-empty
     * fallback as the outer list getters.
     */
    public static class PictureListBean extends BaseBean{

        private String pictureTypeName;
        private List<String> pictureUrlArray;

        public String getPictureTypeName() {
            return returnInfo(pictureTypeName);
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        /**
         * The empty list returned for a null field is not stored, so URLs must be added through
         * setPictureUrlArray.
         */
        public List<String> getPictureUrlArray() {
            if (pictureUrlArray == null) {
                return new ArrayList<>();
            }
            return pictureUrlArray;
        }

        public void setPictureUrlArray(List<String> pictureUrlArray) {
            this.pictureUrlArray = pictureUrlArray;
        }
    }

    /**
     * Holds one preformatted closure string per entry, the display counterpart of
     * RecessDateListBean.
     */
    public static class RecessDateListAppBean extends BaseBean{

        private String recessDateStr;

        public String getRecessDateStr() {
            return returnInfo(recessDateStr);
        }

        public void setRecessDateStr(String recessDateStr) {
            this.recessDateStr = recessDateStr;
        }
    }

    /**
     * Closure period with separate start (recessDate) and reopening (reopenDate) strings. No
     * ordering between the two is checked here.
     */
    public static class RecessDateListBean extends BaseBean{

        private String recessDate;
        private String reopenDate;

        public String getRecessDate() {
            return returnInfo(recessDate);
        }

        public void setRecessDate(String recessDate) {
            this.recessDate = recessDate;
        }

        public String getReopenDate() {
            return returnInfo(reopenDate);
        }

        public void setReopenDate(String reopenDate) {
            this.reopenDate = reopenDate;
        }
    }

    /**
     * Holds one preformatted opening-hours string per entry, the counterpart of OpenHourListBean.
     */
    public static class OpenHourListAppBean extends BaseBean{

        private String corpHourStr;

        public String getCorpHourStr() {
            return returnInfo(corpHourStr);
        }

        public void setCorpHourStr(String corpHourStr) {
            this.corpHourStr = corpHourStr;
        }
    }
}
