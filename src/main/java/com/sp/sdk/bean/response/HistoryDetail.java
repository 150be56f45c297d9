/*
 * One payment record from a history response: id, date, type and amount, all read-only; the date
 * stays a string as sent, the amount a double.
 */
package com.sp.sdk.bean.response;

public class HistoryDetail {
    private long id;
    private String paymentDate;
    private String paymentType;
    private double paymentAmount;

    public long getId() {
        return id;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }
}
