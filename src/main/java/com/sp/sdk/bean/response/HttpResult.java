/*
 * Reply envelope of code, message and typed payload; ResponseOperator checks the code and unwraps
 * data.
 */
package com.sp.sdk.bean.response;

public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
