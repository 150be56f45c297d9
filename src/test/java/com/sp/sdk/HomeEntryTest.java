package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Home's car-park button asks a guest to log in first (the member's way in is openCarPark). */
public class HomeEntryTest extends SdkTestBase {
    @Test
    public void guestIsSentToLoginInsteadOfTheModule() {
        com.belbera.malls.activity.MainActivity home = tapHomeCarPark(false);
        assertEquals(com.belbera.malls.activity.LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull("the module signed in for a guest", SPSession.getToken());
    }
}
