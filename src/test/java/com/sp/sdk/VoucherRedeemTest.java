package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.sp.sdk.activity.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** E-voucher redeem for a parked car: the usable voucher is offered, redeemed once, and takes its hour off the fee. */
public class VoucherRedeemTest extends SdkTestBase {
    @Test
    public void usableVoucherRedeemsOnceAndLowersTheFeeWhileTheExpiredOneIsNotOffered() {
        MainActivity main = openCarPark("EV10001,EV10009");
        click(main, "AB1234");
        waitUntil("the fee", () -> visibleTexts(main).contains("HK$ 50.00"));
        main.findViewById(R.id.redeem).performClick();
        waitUntil("the vouchers", () -> latestDialogTexts().contains("S2401-0001"));
        List<String> offered = latestDialogTexts();
        System.out.println("The e-voucher dialog shows: " + offered);
        assertFalse(offered.contains("S2312-0009"));
        clickInDialog("S2401-0001");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_next).performClick();
        waitUntil("the redeem page", () -> visibleTexts(main).contains("60 minutes free parking"));
        main.findViewById(R.id.redeem_now).performClick();
        waitUntil("the lower fee", () -> visibleTexts(main).contains("HK$ 25.00"));
        System.out.println("After the redeem the detail shows: " + visibleTexts(main));
        assertEquals(View.GONE, main.findViewById(R.id.redeem).getVisibility());
    }
}
