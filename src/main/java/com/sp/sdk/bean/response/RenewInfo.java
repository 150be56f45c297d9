/*
 * Holds monthly pass renewal data: whether renewal is allowed, the fee, the expiry date String and
 * the monthly user id.
 */
package com.sp.sdk.bean.response;

public class RenewInfo {
    /**
     * An int flag rather than a boolean, so callers pick which number means renewal is allowed.
     */
    private int isAllowRenew;
    private double monthlyFee;
    private String monthlyUserExpireDate;
    /**
     * An int here, while CarParking keeps monthlyUserId as a long.
     */
    private int monthlyUserId;

    public int getIsAllowRenew() {
        return isAllowRenew;
    }

    public double getMonthlyFee() {
        return monthlyFee;
    }

    public String getMonthlyUserExpireDate() {
        return monthlyUserExpireDate;
    }

    public int getMonthlyUserId() {
        return monthlyUserId;
    }

    public void setIsAllowRenew(int isAllowRenew) {
        this.isAllowRenew = isAllowRenew;
    }

    public void setMonthlyFee(double monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setMonthlyUserExpireDate(String monthlyUserExpireDate) {
        this.monthlyUserExpireDate = monthlyUserExpireDate;
    }

    public void setMonthlyUserId(int monthlyUserId) {
        this.monthlyUserId = monthlyUserId;
    }
}
