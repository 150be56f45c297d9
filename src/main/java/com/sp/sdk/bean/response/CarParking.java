/*
 * Holds one car's parking record: carpark, entry time, plate, monthly pass flags, fees and parking
 * minutes, with plain getters and setters. It implements Serializable, and every field is a
 * primitive or a String, so a whole record can pass through Java serialization as is;
 * CarParkingDetail extends it with more fields. isInActiveHintShow sits beside the record fields,
 * and in this class only its own setter writes it.
 */
package com.sp.sdk.bean.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field here or in CarParkingDetail changes it, and records serialized earlier then
 * fail to load with InvalidClassException.
 */
public class CarParking implements Serializable {
    /**
     * These park type codes differ from History's record type codes (monthly is 2 here and 3
     * there), so the two sets are not interchangeable.
     */
    public static final int PARK_TYPE_HOURLY = 1;
    public static final int PARK_TYPE_MONTHLY = 2;

    private long carparkId;
    private String carparkName;
    private long detailsRecordId;
    /**
     * The entry time is kept as the raw String; nothing here parses or checks its format.
     */
    private String entryTime;
    private String epanNo;
    private long id;
    /**
     * The is-prefixed fields from here to isSafeExit are ints, not booleans, so each caller
     * decides which number means yes.
     */
    private int isActivated;
    private int isAutoPay;
    private int isMonthly;
    private int isMonthlyAllowRenew;
    private int isMonthlyExpire;
    private int isParking;
    private int isSafeExit;
    private String lpn;
    /**
     * Fees are doubles, so 0.1 plus 0.2 gives 0.30000000000000004; round before showing or
     * comparing amounts.
     */
    private double monthlyFee;
    private String monthlyToExpireMsg;
    private long monthlyUserId;
    private double parkingFee;
    private int parkingMins;
    private int parkingType;
    private String parkingTypeName;
    private int recordType;

    /**
     * This is a boolean, unlike the int flags above; the getter is isInActiveHintShow and the
     * setter is setInActiveHintShow, so bean tools see the property as inActiveHintShow.
     */
    private boolean isInActiveHintShow;

    public long getCarparkId() {
        return carparkId;
    }

    public String getCarparkName() {
        return carparkName;
    }

    public long getDetailsRecordId() {
        return detailsRecordId;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getEpanNo() {
        return epanNo;
    }

    public long getId() {
        return id;
    }

    public int getIsActivated() {
        return isActivated;
    }

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public int getIsMonthly() {
        return isMonthly;
    }

    public int getIsMonthlyAllowRenew() {
        return isMonthlyAllowRenew;
    }

    public int getIsMonthlyExpire() {
        return isMonthlyExpire;
    }

    public int getIsParking() {
        return isParking;
    }

    public int getIsSafeExit() {
        return isSafeExit;
    }

    public String getLpn() {
        return lpn;
    }

    public double getMonthlyFee() {
        return monthlyFee;
    }

    public String getMonthlyToExpireMsg() {
        return monthlyToExpireMsg;
    }

    public long getMonthlyUserId() {
        return monthlyUserId;
    }

    public double getParkingFee() {
        return parkingFee;
    }

    public int getParkingMins() {
        return parkingMins;
    }

    public int getParkingType() {
        return parkingType;
    }

    public String getParkingTypeName() {
        return parkingTypeName;
    }

    public int getRecordType() {
        return recordType;
    }

    public boolean isInActiveHintShow() {
        return isInActiveHintShow;
    }

    public void setCarparkId(long carparkId) {
        this.carparkId = carparkId;
    }

    public void setCarparkName(String carparkName) {
        this.carparkName = carparkName;
    }

    public void setDetailsRecordId(long detailsRecordId) {
        this.detailsRecordId = detailsRecordId;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setEpanNo(String epanNo) {
        this.epanNo = epanNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInActiveHintShow(boolean inActiveHintShow) {
        this.isInActiveHintShow = inActiveHintShow;
    }

    public void setIsActivated(int isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    public void setIsMonthly(int isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setIsMonthlyAllowRenew(int isMonthlyAllowRenew) {
        this.isMonthlyAllowRenew = isMonthlyAllowRenew;
    }

    public void setIsMonthlyExpire(int isMonthlyExpire) {
        this.isMonthlyExpire = isMonthlyExpire;
    }

    public void setIsParking(int isParking) {
        this.isParking = isParking;
    }

    public void setIsSafeExit(int isSafeExit) {
        this.isSafeExit = isSafeExit;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public void setMonthlyFee(double monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setMonthlyToExpireMsg(String monthlyToExpireMsg) {
        this.monthlyToExpireMsg = monthlyToExpireMsg;
    }

    public void setMonthlyUserId(long monthlyUserId) {
        this.monthlyUserId = monthlyUserId;
    }

    public void setParkingFee(double parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setParkingMins(int parkingMins) {
        this.parkingMins = parkingMins;
    }

    public void setParkingType(int parkingType) {
        this.parkingType = parkingType;
    }

    public void setParkingTypeName(String parkingTypeName) {
        this.parkingTypeName = parkingTypeName;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
