/*
 * Holds a pay-now reply: a String id, exit and payment expiry times as raw Strings, and the fee
 * due as a double.
 */
package com.sp.sdk.bean.response;

public class PayNow {
    private String epanNo;
    private String exitExpireTime;
    /**
     * The fee is a double, so amounts like 0.1 are not exact and need rounding for display.
     */
    private double parkingFee;
    private String payExpireTime;

    public String getEpanNo() {
        return epanNo;
    }

    public String getExitExpireTime() {
        return exitExpireTime;
    }

    public double getParkingFee() {
        return parkingFee;
    }

    public String getPayExpireTime() {
        return payExpireTime;
    }

    public void setEpanNo(String epanNo) {
        this.epanNo = epanNo;
    }

    public void setExitExpireTime(String exitExpireTime) {
        this.exitExpireTime = exitExpireTime;
    }

    public void setParkingFee(double parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setPayExpireTime(String payExpireTime) {
        this.payExpireTime = payExpireTime;
    }
}
