/*
 * Holds a payment order's number, session id and success indicator, and joins them into a query
 * string.
 */
package com.sp.sdk.bean.response;

public class PayOrderInfo {
    private String orderNo;
    private String sessionId;
    private String successIndicator;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSuccessIndicator() {
        return successIndicator;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSuccessIndicator(String successIndicator) {
        this.successIndicator = successIndicator;
    }

    public String toParams() {
        // Values go in raw, without URL encoding; S1, X and 42 give
        // sessionId=S1&successIndicator=X&orderNo=42, and a null field shows as null.
        return "sessionId=" + sessionId + "&successIndicator=" + successIndicator + "&orderNo=" + orderNo;
    }
}
