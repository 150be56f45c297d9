/*
 * Checked exception that pairs a message with an integer error code, which callers read back
 * through getCode.
 */
package com.sp.sdk.http;

public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }


}
