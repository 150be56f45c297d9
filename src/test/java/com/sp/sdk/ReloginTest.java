/*
 * Opens the car park as a member, then makes the ParkingServer reject the tokens. The next
 * request, tapping a car, brings the module back to the app's SplashScreenActivity and leaves
 * SPSession without a token.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belbera.malls.activity.SplashScreenActivity;
import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;

/** Error code 20004 (the session ended on the server) drops the token and restarts the app. */
public class ReloginTest extends SdkTestBase {
    @Test
    public void code20004ClearsTheTokenAndRestartsTheApp() {
        MainActivity main = openCarPark();
        // Tokens expire only after sign-in, so openCarPark still succeeds and the car tap makes
        // the first request to fail.
        parking.expireTokens();
        clickText(main, "AB1234");
        // The restart is an activity started from main, so the test waits for it rather than for
        // any screen change.
        waitUntil("the restart", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(SPSession.getToken());
    }
}
