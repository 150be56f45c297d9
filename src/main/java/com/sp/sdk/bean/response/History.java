/*
 * Holds one past parking or payment record, with its carpark, plate, entry and exit times,
 * minutes, record type and value, via plain getters and setters. HistoryResult groups these in a
 * list with a total count.
 */
package com.sp.sdk.bean.response;

public class History {
    /**
     * These record type codes differ from CarParking's: monthly is 3 here, while
     * CarParking.PARK_TYPE_MONTHLY is 2, so the two code sets are not interchangeable.
     */
    public static final int RECORD_TYPE_HOURLY = 1;
    public static final int RECORD_TYPE_MONTHLY = 3;

    /**
     * carparkId and userId are ints here, while CarParking keeps carparkId as a long, so a value
     * above 2147483647 cannot be copied into this class without loss.
     */
    private int carparkId;
    private String carparkName;
    private String entryTime;
    private String exitTime;
    /**
     * key is an opaque String; nothing in this class builds or checks it.
     */
    private String key;
    private String lpn;
    private int parkingMins;
    private String parkingTypeName;
    private int recordType;
    /**
     * Redeemed minutes are kept apart from parkingMins; no field here holds their difference.
     */
    private int redeemedMins;
    private String transactionDate;
    private int userId;
    /**
     * value is a double amount, so exact sums need rounding before display.
     */
    private double value;

    public int getCarparkId() {
        return carparkId;
    }

    public String getCarparkName() {
        return carparkName;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public String getKey() {
        return key;
    }

    public String getLpn() {
        return lpn;
    }

    public int getParkingMins() {
        return parkingMins;
    }

    public String getParkingTypeName() {
        return parkingTypeName;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getRedeemedMins() {
        return redeemedMins;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public int getUserId() {
        return userId;
    }

    public double getValue() {
        return value;
    }

    public void setCarparkId(int carparkId) {
        this.carparkId = carparkId;
    }

    public void setCarparkName(String carparkName) {
        this.carparkName = carparkName;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public void setParkingMins(int parkingMins) {
        this.parkingMins = parkingMins;
    }

    public void setParkingTypeName(String parkingTypeName) {
        this.parkingTypeName = parkingTypeName;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRedeemedMins(int redeemedMins) {
        this.redeemedMins = redeemedMins;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
