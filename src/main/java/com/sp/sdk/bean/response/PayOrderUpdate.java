package com.sp.sdk.bean.response;

/**
 * Reply of the order updates: Hourly is the exit reply (PayExit), Monthly the renewal reply (RenewResult).
 */
public class PayOrderUpdate {
    public static class Hourly extends PayExit {
    }

    public static class Monthly extends RenewResult {
    }
}
