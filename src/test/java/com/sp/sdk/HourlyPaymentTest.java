package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sp.sdk.activity.WebViewActivity;
import com.sp.sdk.activity.main.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Hourly payment from a parked car's Pay now: the fee, then each payment way up to its unpaid answer. */
public class HourlyPaymentTest extends SdkTestBase {
    private MainActivity openPayment() {
        MainActivity main = openCarPark();
        click(main, "AB1234");
        String payNow = main.getString(R.string.spsdk_pay_now);
        waitUntil("pay now", () -> visibleTexts(main).contains(payNow));
        click(main, payNow);
        clickInDialog(main.getString(R.string.spsdk_none));
        waitUntil("the payment page with the fee", () -> visibleTexts(main).contains("HK$ 50.00"));
        System.out.println("Hourly payment shows: " + visibleTexts(main));
        return main;
    }

    @Test
    public void cardOpensTheCardPageOfANewOrder() {
        MainActivity main = openPayment();
        main.findViewById(R.id.spsdk_payment_visa).performClick();
        waitUntil("the card page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("key_url");
        System.out.println("Card payment opens " + url);
        assertTrue(url.contains("/view/payment/exit/") && url.contains(parking.lastOrderNo()));
    }

    @Test
    public void weChatAsksForTheAppAndAnOkAnswerStillMeetsTheUnpaidOrder() {
        MainActivity main = openPayment();
        main.findViewById(R.id.spsdk_payment_wechat).performClick();
        waitUntil("the WeChat step", () -> main.getString(R.string.spsdk_install_wechat_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(null, parking.lastOrderNo());
        PayResp ok = new PayResp();
        ok.errCode = 0;
        SPSdkUtil.onResp(ok);
        waitUntil("the unpaid answer", () -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
