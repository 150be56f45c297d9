/*
 * Payment order reply of an order number and payInfo; WechatPay models the WeChat form of payInfo
 * and converts it to the SDK's PayReq.
 */
package com.sp.sdk.bean.response;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayAlipayWechat {
    private String orderNo;
    /** Alipay order string, or for WeChat the JSON of WechatPay. */
    private String payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public static class WechatPay {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        /**
         * Copies each field one to one; PayReq spells its fields differently (appId, nonceStr,
         * timeStamp), so they are set by hand.
         */
        public PayReq toPayReq() {
            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.packageValue = packageValue;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.sign = sign;
            return req;
        }
    }
}
