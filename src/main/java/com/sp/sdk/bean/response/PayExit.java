/*
 * Holds one String, the last exit time, with a getter and setter.
 */
package com.sp.sdk.bean.response;

public class PayExit {
    private String lastExitTime;

    public String getLastExitTime() {
        return lastExitTime;
    }

    public void setLastExitTime(String lastExitTime) {
        this.lastExitTime = lastExitTime;
    }
}
