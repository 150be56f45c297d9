package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Home's car-park button asks a guest to log in first (the member's way in is openCarPark). */
public class HomeEntryTest extends SdkTestBase {
    @Test
    public void guestIsSentToLoginInsteadOfTheModule() {
        com.belbera.malls.activity.MainActivity home = startAtMain(false);
        String carPark = home.getString(com.belbera.malls.R.string.mainCarpark);
        waitUntil("the car-park button", () -> visibleTexts(home).contains(carPark));
        waitUntil("Home's pop-up poster", () -> shadowOf(home).getNextStartedActivity() != null);
        click(home, carPark);
        waitUntil("the login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(com.belbera.malls.activity.LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull("the module signed in for a guest", SPSession.getToken());
    }
}
