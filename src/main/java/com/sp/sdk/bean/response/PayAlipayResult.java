/*
 * Captures a payment order number together with three values taken from a result map at
 * construction; there are no setters to change them afterwards.
 */
package com.sp.sdk.bean.response;

import java.util.Map;

public class PayAlipayResult {
    private String orderNo;
    private String resultStatus;
    private String result;
    private String memo;

    public PayAlipayResult(String orderNo, Map<String, String> map) {
        this.orderNo = orderNo;
        // A key absent from the map leaves the matching field null.
        this.resultStatus = map.get("resultStatus");
        this.result = map.get("result");
        this.memo = map.get("memo");
    }

    public String getMemo() {
        return memo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
