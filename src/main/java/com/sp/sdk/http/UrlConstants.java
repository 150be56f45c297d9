/*
 * Holds the two server hosts and builds full URLs for receipts, QR codes, terms and the
 * card-payment web views. SERVER_URL is the base that Retrofit resolves relative ApiService paths
 * against, while AUTH_HOST serves login, token refresh and images.
 */
package com.sp.sdk.http;

import com.sp.sdk.bean.response.History;

public interface UrlConstants {

    String SERVER_HOST = "https://api.parking.example:8800";
    String AUTH_HOST = "https://api.parking.example:8801";
    String SERVER_URL = SERVER_HOST + "/server/";
    String AUTH_URL = AUTH_HOST + "/server/auth/";
    /**
     * 泊车付款
     */
    int PAYMENT_TYPE_PARKING = 1;
    /**
     * 离场付款
     */
    int PAYMENT_TYPE_EXIT = 2;
    /**
     * 月租付款
     */
    int PAYMENT_TYPE_MONTHLY = 3;

    static String termsSearchUrl() {
        return SERVER_HOST + "/server/terms/search/enabled/";
    }

    static String receiptDownloadUrl(int type, long orderSn) {
        // Only RECORD_TYPE_HOURLY selects the parking fee receipt; any other type falls to the
        // monthly renewal receipt. Hourly order 42 gives SERVER_HOST +
        // "/server/receipt/parking/fee/download/42".
        if (type == History.RECORD_TYPE_HOURLY) {
            // 泊车收據
            return SERVER_HOST + "/server/receipt/parking/fee/download/" + orderSn;
        } else {
            // 月租收據
            return SERVER_HOST + "/server/receipt/monthly/renew/download/" + orderSn;
        }
    }

    static String cardBindingViewUrl(int type, String params) {
        String url;
        // PAYMENT_TYPE_PARKING and unknown types fall to the card binding page. params is appended
        // after the ? without encoding, so callers must pass a ready query string.
        switch (type) {
            case PAYMENT_TYPE_EXIT:
                url = SERVER_HOST + "/view/payment/exit/mastercard?";
                break;
            case PAYMENT_TYPE_MONTHLY:
                url = SERVER_HOST + "/view/payment/monthlyrenew/mastercard?";
                break;
            default:
                url = SERVER_HOST + "/view/payment/card/binding/mastercard?";
        }

        return url + params;
    }

    static String activatedQrcodeUrl(long registerCarId) {
        return SERVER_URL + "register/car/activated/qrcode/" + registerCarId + "/";
    }

    static String receiptUrl(int type, long orderSn) {
        if (type == History.RECORD_TYPE_HOURLY) {
            // 泊车收據
            return SERVER_HOST + "/server/receipt/parking/fee/" + orderSn;
        } else {
            // 月租收據
            return SERVER_HOST + "/server/receipt/monthly/renew/" + orderSn;
        }
    }
}
