/*
 * Holds a booking time, a corp id, a breakfast start and end time, and a list of packages. The
 * outer getters pass their fields through returnInfo from BaseBean, not the returnXieInfo used by
 * the order beans, and the list getter swaps a null list for a new empty ArrayList. The nested
 * package class does not extend BaseBean, so its getters return stored values raw and give null
 * for any field that was never set.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.ArrayList;
import java.util.List;

public class PackageManageBean extends BaseBean {

    private String bookingTime;
    private String corpId;
    private String breakfastStarttime;
    private String breakfastEndtime;
    private List<PackageListBean> packageList;

    public String getBookingTime() {
        return returnInfo(bookingTime);
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCorpId() {
        return returnInfo(corpId);
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * Start and end times are separate strings. Nothing here checks that the start comes before
     * the end.
     */
    public String getBreakfastStarttime() {
        return returnInfo(breakfastStarttime);
    }

    public void setBreakfastStarttime(String breakfastStarttime) {
        this.breakfastStarttime = breakfastStarttime;
    }

    public String getBreakfastEndtime() {
        return returnInfo(breakfastEndtime);
    }

    public void setBreakfastEndtime(String breakfastEndtime) {
        this.breakfastEndtime = breakfastEndtime;
    }

    public List<PackageListBean> getPackageList() {
        // A missing list yields a fresh, unstored empty list. Only a list passed to setPackageList
        // is returned as is.
        if (packageList == null) {
            return new ArrayList<>();
        }
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /**
     * Plain holder with no BaseBean base, so callers must handle null from its getters themselves.
     */
    public static class PackageListBean {

        private String packageId;
        private String packagePrice;
        private String packageName;
        private String packgeStatus;//套餐状态

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackgeStatus() {
            return packgeStatus;
        }

        public void setPackgeStatus(String packgeStatus) {
            this.packgeStatus = packgeStatus;
        }
    }
}
