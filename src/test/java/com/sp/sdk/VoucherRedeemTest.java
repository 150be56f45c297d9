/*
 * Opens car AB1234's detail, then opens the redeem dialog and picks voucher S2401-0001. After
 * confirming, it redeems on the page that shows 60 minutes free parking. The fee must then drop
 * from HK$ 50.00 to HK$ 25.00, and the redeem button must be gone.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** E-voucher redeem for a parked car: the usable voucher is offered (the expired one not), redeemed, and takes its hour off the fee. */
public class VoucherRedeemTest extends SdkTestBase {
    @Test
    public void usableVoucherIsRedeemedAndLowersTheFeeWhileTheExpiredOneIsNotOffered() {
        MainActivity main = openCarPark();
        clickText(main, "AB1234");
        waitUntil("the fee", () -> visibleTexts(main).contains("HK$ 50.00"));
        main.findViewById(R.id.redeem).performClick();
        // Other dialogs may be showing, so this searches for the one holding the evouchers list
        // instead of taking the latest dialog.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.evouchers) != null).findFirst().get();
        RecyclerView offers = dialog.findViewById(R.id.evouchers);
        // The wait needs both one adapter item and one laid-out child, so row() can find the row
        // to click and the expired voucher is shown not to be offered.
        waitUntil("the usable voucher only", () -> offers.getAdapter().getItemCount() == 1 && offers.getChildCount() == 1);
        row(offers, "S2401-0001").performClick();
        dialog.findViewById(R.id.dialog_alert_next).performClick();
        waitUntil("the redeem page", () -> visibleTexts(main).contains("60 minutes free parking"));
        main.findViewById(R.id.redeem_now).performClick();
        waitUntil("the lower fee", () -> visibleTexts(main).contains("HK$ 25.00"));
        System.out.println("After the redeem the detail shows: " + visibleTexts(main));
        assertEquals(View.GONE, main.findViewById(R.id.redeem).getVisibility());
    }
}
