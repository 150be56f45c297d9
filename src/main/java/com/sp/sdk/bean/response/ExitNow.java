/*
 * Holds an exit-now reply: a String id and two time Strings, stored as given with no parsing or
 * checks.
 */
package com.sp.sdk.bean.response;

public class ExitNow {
    /**
     * epanNo also appears under the same name in CarParking and PayNow.
     */
    private String epanNo;
    private String exitNowOptionEnableTime;
    private String safeExitExpire;

    public String getEpanNo() {
        return epanNo;
    }

    public String getExitNowOptionEnableTime() {
        return exitNowOptionEnableTime;
    }

    public String getSafeExitExpire() {
        return safeExitExpire;
    }

    public void setEpanNo(String epanNo) {
        this.epanNo = epanNo;
    }

    public void setExitNowOptionEnableTime(String exitNowOptionEnableTime) {
        this.exitNowOptionEnableTime = exitNowOptionEnableTime;
    }

    public void setSafeExitExpire(String safeExitExpire) {
        this.safeExitExpire = safeExitExpire;
    }
}
