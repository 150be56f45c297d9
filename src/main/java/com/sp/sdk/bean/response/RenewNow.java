/*
 * Holds a monthly pass renewal order: plate, month, expiry and payment expiry times, fee, account,
 * order number and type, with plain getters and setters. It is Serializable, and all its fields
 * are Strings or a double, so the whole order can go through Java serialization as is.
 */
package com.sp.sdk.bean.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one, and orders
 * serialized earlier then fail to load.
 */
public class RenewNow implements Serializable {
    private String cpNo;
    private String lpn;
    private String month;
    private String monthlyExpireTime;
    private double monthlyFee;
    private String monthlyUserAccount;
    private String orderNo;
    private String payExpireTime;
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

    public String getPayExpireTime() {
        return payExpireTime;
    }

    public String getType() {
        // A null type reads back as two hyphens, so callers always get a non-null String; an empty
        // String is returned as is.
        if (type == null) {
            return "--";
        }
        return type;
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

    public void setPayExpireTime(String payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
