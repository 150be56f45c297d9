/*
 * Serializable data holder for a renew result, filled through setters and read back through
 * getters with no checks or conversion; getType is the only getter that changes what it returns.
 */
package com.sp.sdk.bean.response;

import java.io.Serializable;

public class RenewResult implements Serializable {

    private String cpNo;

    private String lpn;

    private String month;

    private String monthlyExpireTime;

    /**
     * A primitive double, so an unset fee reads as 0.0 instead of null, unlike the String fields.
     */
    private double monthlyFee;

    private String monthlyUserAccount;

    private String orderNo;

    private String type;


    public String getCpNo() {
        return cpNo;
    }

    public String getLpn() {
        return lpn;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthlyExpireTime() {
        return monthlyExpireTime;
    }

    public double getMonthlyFee() {
        return monthlyFee;
    }

    public String getMonthlyUserAccount() {
        return monthlyUserAccount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns the two-dash placeholder when no type has been set, so callers always get text to
     * show; calling setType(null) brings the placeholder back.
     */
    public String getType() {
        return type == null ? "--" : type;
    }

    public void setCpNo(String cpNo) {
        this.cpNo = cpNo;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthlyExpireTime(String monthlyExpireTime) {
        this.monthlyExpireTime = monthlyExpireTime;
    }

    public void setMonthlyFee(double monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setMonthlyUserAccount(String monthlyUserAccount) {
        this.monthlyUserAccount = monthlyUserAccount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
