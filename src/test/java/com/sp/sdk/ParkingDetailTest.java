/*
 * Opens parked cars' details from the main list. AB1234 shows its HK$ 50.00 fee with Pay now and
 * Redeem. CD5678's Monthly detail has Pay now gone and no Exit now, while the car the test parks,
 * EF9012, offers Exit now, which opens the safe-exit countdown and then disappears from the
 * screen.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;

/** A parked car's detail from the main screen's list: payable (fee, pay now, redeem) and exit-only (exit now). */
public class ParkingDetailTest extends SdkTestBase {
    @Test
    public void hourlyCarShowsItsFeeAndPayNow() {
        MainActivity main = openCarPark();
        clickText(main, "AB1234");
        waitUntil("the fee", () -> visibleTexts(main).contains("HK$ 50.00"));
        System.out.println("Payable parking detail shows: " + visibleTexts(main));
        assertTrue(visibleTexts(main).contains(main.getString(R.string.spsdk_pay_now)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.redeem).getVisibility());
    }

    @Test
    public void exitOnlyCarsOfferExitNowOnlyWithSafeExitAndItStartsTheExitWindow() {
        // Parks a third car, the one whose detail offers Exit now.
        parking.park("EF9012", 30);
        MainActivity main = openCarPark();
        clickText(main, "CD5678");
        waitUntil("the exit-only detail without exit now", () -> main.findViewById(R.id.pay_now) != null
                && main.findViewById(R.id.pay_now).getVisibility() == View.GONE && visibleTexts(main).contains("Monthly"));
        // Back leaves CD5678's detail so that EF9012 can be tapped in the list.
        main.onBackPressed();

        clickText(main, "EF9012");
        String exitNow = main.getString(R.string.spsdk_exit_now);
        waitUntil("exit now", () -> visibleTexts(main).contains(exitNow));
        clickText(main, exitNow);
        View window = main.findViewById(R.id.safe_exit_layout);
        waitUntil("the exit countdown", () -> window.getVisibility() == View.VISIBLE);
        System.out.println("Exit-only detail after Exit now shows: " + visibleTexts(main));
        // Once the countdown has started, Exit now is no longer shown, so it cannot be pressed a
        // second time.
        assertFalse(visibleTexts(main).contains(exitNow));
    }
}
