package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home's car-park button (logged in, mall 1 has the car-park system) fetches the coupon info and opens the module. */
public class HomeEntryTest extends SdkTestBase {
    @Test
    public void homeCarParkButtonOpensTheModuleSignedInWithTheMembersCoupons() {
        com.belbera.malls.activity.MainActivity home = startAtMain(true);
        String carPark = home.getString(com.belbera.malls.R.string.mainCarpark);
        waitUntil("the car-park button", () -> visibleTexts(home).contains(carPark));
        click(home, carPark);
        waitUntil("the module to start", () -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity();
            if (next == null) return false;
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) return true;
            org.robolectric.Shadows.shadowOf(home).getNextStartedActivity(); // Home's pop-up poster
            return false;
        });
        MainActivity main = follow(home, MainActivity.class);
        String bind = main.getString(R.string.spsdk_bind_lpn_hint);
        waitUntil("the sign-in and the empty car list", () -> ShadowDialog.getLatestDialog() != null
                && latestDialogTexts().contains(bind));
        System.out.println("The module opened from Home shows: " + visibleTexts(main) + " and asks: " + latestDialogTexts());
        assertTrue(SPSession.getToken() != null);
        assertEquals("CP-1001,CP-1002", SPSession.getCouponSns());
    }
}
