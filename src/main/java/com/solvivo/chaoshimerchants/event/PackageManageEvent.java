/*
 * Holds a package id, an int position and a status string, all from the constructor. Setters can
 * replace each one, with no checks, so nulls pass through.
 */
package com.solvivo.chaoshimerchants.event;

public class PackageManageEvent {
    private String packageId;
    private int position;
    private String packgeStatus;

    /**
     * Argument order is id, then position, then status; both strings share a type, so swapping
     * them still compiles.
     */
    public PackageManageEvent(String packageId, int position, String packgeStatus) {
        this.packageId = packageId;
        this.position = position;
        this.packgeStatus = packgeStatus;
    }

    public String getPackgeStatus() {
        return packgeStatus;
    }

    public void setPackgeStatus(String packgeStatus) {
        this.packgeStatus = packgeStatus;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
