/*
 * Holds one electronic voucher's coupon fields plus a local checked flag, with plain getters and
 * setters.
 */
package com.sp.sdk.bean.response;

public class EVoucher {
    private String couponSeriNo;
    private String couponSn;
    /**
     * Status and type are int codes, with couponTypeName as a String beside them; this class keeps
     * no list of codes.
     */
    private int couponStatus;
    private int couponType;
    private String couponTypeName;
    /**
     * The coupon value is an int, while valueMean carries a separate String; nothing here ties the
     * two together.
     */
    private int couponValue;
    /**
     * The expiry date stays a raw String.
     */
    private String expiryDate;
    private String valueMean;

    /**
     * Selection state kept next to the coupon data; it starts false, and its accessors are named
     * getChecked and setChecked rather than isChecked.
     */
    private boolean isChecked;

    public boolean getChecked() {
        return isChecked;
    }

    public String getCouponSeriNo() {
        return couponSeriNo;
    }

    public String getCouponSn() {
        return couponSn;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public int getCouponValue() {
        return couponValue;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getValueMean() {
        return valueMean;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCouponSeriNo(String couponSeriNo) {
        this.couponSeriNo = couponSeriNo;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setValueMean(String valueMean) {
        this.valueMean = valueMean;
    }
}
