/*
 * Response with a single message string, read through getMsg.
 */
package com.sp.sdk.bean.response;

public class AddCarMsg {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
