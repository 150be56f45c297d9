/*
 * Extends a parking record with exit, payment, and free or redeemed minute fields, each with a
 * plain getter and setter pair. As a CarParking subclass it is Serializable too, so any field
 * added here must also be serializable.
 */
package com.sp.sdk.bean.response;

public class CarParkingDetail extends CarParking {
    /**
     * Exit and exit-now times stay raw Strings, with no parsing here.
     */
    private String exitExpireTime;
    private String exitNowOptionEnableTime;
    private int freeParkingMins;
    /**
     * These are int flags, like those in CarParking, so a caller must choose which number means
     * true.
     */
    private int isMonthlyUser;
    private int isPaid;
    private String lastPaymentTime;
    /**
     * The paid amount is a double, kept apart from the inherited parkingFee.
     */
    private double paid;
    private int redeemedMins;

    public String getExitExpireTime() {
        return exitExpireTime;
    }

    public String getExitNowOptionEnableTime() {
        return exitNowOptionEnableTime;
    }

    public int getFreeParkingMins() {
        return freeParkingMins;
    }

    public int getIsMonthlyUser() {
        return isMonthlyUser;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getLastPaymentTime() {
        return lastPaymentTime;
    }

    public double getPaid() {
        return paid;
    }

    public int getRedeemedMins() {
        return redeemedMins;
    }

    public void setExitExpireTime(String exitExpireTime) {
        this.exitExpireTime = exitExpireTime;
    }

    public void setExitNowOptionEnableTime(String exitNowOptionEnableTime) {
        this.exitNowOptionEnableTime = exitNowOptionEnableTime;
    }

    public void setFreeParkingMins(int freeParkingMins) {
        this.freeParkingMins = freeParkingMins;
    }

    public void setIsMonthlyUser(int isMonthlyUser) {
        this.isMonthlyUser = isMonthlyUser;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setLastPaymentTime(String lastPaymentTime) {
        this.lastPaymentTime = lastPaymentTime;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public void setRedeemedMins(int redeemedMins) {
        this.redeemedMins = redeemedMins;
    }
}
