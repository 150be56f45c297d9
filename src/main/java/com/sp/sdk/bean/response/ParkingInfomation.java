/*
 * Holds a carpark's address, notice text, space count and phone, with a plain getter and setter
 * for each.
 */
package com.sp.sdk.bean.response;

public class ParkingInfomation {
    private String address;
    /**
     * The field itself is named getParkingNotice, so its accessors become getGetParkingNotice and
     * setGetParkingNotice.
     */
    private String getParkingNotice;
    private int parkingSpace;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getGetParkingNotice() {
        return getParkingNotice;
    }

    public int getParkingSpace() {
        return parkingSpace;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGetParkingNotice(String getParkingNotice) {
        this.getParkingNotice = getParkingNotice;
    }

    public void setParkingSpace(int parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
