/*
 * Opens AB1234's payment page through openPayment and carries one payment way up to its answer in
 * each test. The card way starts WebViewActivity on a URL carrying the new order number. WeChat is
 * given an installed package that passes the SDK's checks, so a real pay request is sent. Alipay
 * runs with an RSA cipher taken from Bouncy Castle. The card page's result comes back through its
 * JavaScript bridge. In every case the ParkingServer's order state decides what follows: an OK
 * answer from the client on an unpaid order still ends in "Payment not completed", and only
 * parking.markPaid leads on to PaidHourlySuccessFragment.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.webkit.WebView;

import com.sp.sdk.activity.WebViewActivity;
import com.sp.sdk.activity.main.MainActivity;
import com.sp.sdk.activity.main.PaidHourlySuccessFragment;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Hourly payment from a parked car's Pay now: the fee, then each payment way up to its unpaid answer. */
public class HourlyPaymentTest extends SdkTestBase {
    /**
     * The shared way into the payment page: tap the car, Pay now, then the dialog's none choice.
     * The fee text is on both the detail and the payment page, so the page is reached when the
     * second wait passes.
     */
    private MainActivity openPayment() {
        MainActivity main = openCarPark();
        clickText(main, "AB1234");
        String payNow = main.getString(R.string.spsdk_pay_now);
        waitUntil("pay now", () -> visibleTexts(main).contains("HK$ 50.00"));
        clickText(main, payNow);
        clickInDialog(main.getString(R.string.spsdk_none));
        waitUntil("the payment page with the fee", () -> visibleTexts(main).contains("HK$ 50.00"));
        System.out.println("Hourly payment shows: " + visibleTexts(main));
        return main;
    }

    @Test
    public void cardOpensTheCardPageOfANewOrder() {
        MainActivity main = openPayment();
        main.findViewById(R.id.spsdk_payment_visa).performClick();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity on the next
        // line then takes it.
        waitUntil("the card page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("key_url");
        System.out.println("Card payment opens " + url);
        // The order number the ParkingServer issued must appear in the card URL, which ties the
        // page to the order this click created.
        assertTrue(url.contains("/view/payment/exit/") && url.contains(parking.lastOrderNo()));
    }

    @Test
    public void weChatGetsAPayRequestThatPassesItsChecksAndAnOkAnswerStillMeetsTheUnpaidOrder() throws Exception {
        MainActivity main = openPayment();
        // WeChat installed, as on a phone that has it: the SDK sends only to an app signed with WeChat's
        // certificate, to the pay entry its manifest names, and only a request whose checkArgs() passes
        PackageInfo weChat = new PackageInfo();
        // The package name, the signature, which the SDK's own class supplies, and the pay-entry
        // meta-data are what the SDK checks before sending; if any of them is missing, no activity
        // starts and the wait below times out.
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // Registers the package with Robolectric's package manager, where the SDK's lookups of the
        // WeChat app find it.
        shadowOf(main.getPackageManager()).installPackage(weChat);
        main.findViewById(R.id.spsdk_payment_wechat).performClick();
        waitUntil("the pay request sent to WeChat", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(main).getNextStartedActivity();
        System.out.println("WeChat is asked: " + toWeChat + " " + toWeChat.getExtras());
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // "Sign=WXPay" in the package field shows that the module built a complete pay request,
        // not only that WeChat was opened.
        assertEquals("Sign=WXPay", toWeChat.getStringExtra("_wxapi_payreq_packagevalue"));
        assertNotEquals(null, parking.lastOrderNo());
        PayResp ok = new PayResp();
        ok.errCode = 0;
        // errCode 0 is the WeChat SDK's success code, but the order was never marked paid on the
        // server, so the module ends with the unpaid toast.
        SPSdkUtil.onResp(ok);
        waitUntil("the unpaid answer", () -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alipayNotAnswering9000ShowsItsMemoAndSkipsTheServerUpdate() {
        MainActivity main = openPayment();
        // The real Alipay SDK encrypts its request in blocks of Cipher.getBlockSize(): a device's RSA cipher
        // reports one, the JDK's reports 0 (and the SDK would loop until memory runs out), so the test gives
        // the JVM Bouncy Castle's RSA cipher, as a device would. The SDK then answers, unpaid, with a non-9000 status.
        java.security.Security.insertProviderAt(new java.security.Provider("DeviceRsa", "1", "Bouncy Castle's RSA cipher") {{
            // Maps Cipher.RSA to Bouncy Castle's NoPadding class, and insertion at position 1 puts
            // it ahead of the JDK's providers in every cipher lookup during the click.
            put("Cipher.RSA", "org.bouncycastle.jcajce.provider.asymmetric.rsa.CipherSpi$NoPadding");
        }}, 1);
        try {
            main.findViewById(R.id.spsdk_payment_alipay).performClick();
            waitUntil("the Alipay answer", () -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Removed in finally so that tests run later in the same JVM get the JDK's cipher
            // again, even when the wait fails.
            java.security.Security.removeProvider("DeviceRsa");
        }
        System.out.println("Alipay answers: " + ShadowToast.getTextOfLatestToast());
        // A different toast from WeChat's unpaid one shows that Alipay's own memo was displayed.
        assertNotEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        assertNotEquals(null, parking.lastOrderNo());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(PaidHourlySuccessFragment.FRAGMENT_TAG));
    }

    @Test
    public void cardPageReturningUnpaidStaysOnTheFeeAndPaidGoesOnToSuccess() {
        MainActivity main = openPayment();
        main.findViewById(R.id.spsdk_payment_visa).performClick();
        waitUntil("the card page", () -> shadowOf(main).peekNextStartedActivity() != null);
        WebViewActivity page = follow(main, WebViewActivity.class);
        // "android" is the name under which the page's script reaches the bridge; calling it
        // directly plays the part of the page.
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        bridge.jsCallback(2, 1);
        assertTrue(page.isFinishing());
        // Robolectric does not pass results back by itself; receiveResult hands the finished
        // page's result to main's onActivityResult.
        shadowOf(main).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(main).contains("HK$ 50.00"));
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(PaidHourlySuccessFragment.FRAGMENT_TAG));

        parking.markPaid(parking.lastOrderNo());
        // The same bridge is called again after the order is paid on the server, and its new
        // result is delivered with the same intent.
        bridge.jsCallback(2, 0);
        shadowOf(main).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitUntil("the paid page", () -> main.getSupportFragmentManager().findFragmentByTag(PaidHourlySuccessFragment.FRAGMENT_TAG) != null);
    }
}
