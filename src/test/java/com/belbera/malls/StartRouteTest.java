/*
 * Checks where later launches go and how the first launch behaves when the server is down.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.InitialMallSelectionActivity;
import com.belbera.malls.activity.LoginActivity;
import com.belbera.malls.activity.MainActivity;

import org.junit.Test;

/** Later starts go to the main screen; the first start with the server out of reach stays on the mall selection. */
public class StartRouteTest extends AppTestBase {
    @Test
    public void laterStartsOpenMainWhenLoginWasSkippedOrAUserIsLoggedIn() {
        MainActivity guest = startAtMain(false);
        follow(launch(), MainActivity.class);
        guest.findViewById(R.id.pageRegistrationBtn).performClick();
        loginAs(follow(guest, LoginActivity.class), "852", "91234567", "Passw0rd");
        follow(launch(), MainActivity.class);
        // Only the login sent by `loginAs` is recorded; the relaunch after it opened main without
        // logging in again.
        assertEquals(1, server.requests("login").size());
    }

    @Test
    public void firstStartWithTheServerUnreachableShowsNoMallsAndConfirmDoesNothing() {
        server.stop();
        InitialMallSelectionActivity selection = follow(launch(), InitialMallSelectionActivity.class);
        RecyclerView malls = selection.findViewById(R.id.welcomeRecyclerView);
        // Nothing signals the failed request, so the test polls until a fixed 3-second deadline
        // passes.
        long end = System.currentTimeMillis() + 3000;
        waitUntil("the failed request", () -> System.currentTimeMillis() > end);
        assertEquals(0, malls.getAdapter().getItemCount());
        System.out.println("Mall selection without server shows: " + visibleTexts(selection) + " dialog " + latestDialogTexts());
        selection.findViewById(R.id.confirmSelectionButton).performClick();
        waitUntil("a moment", () -> true);
        // A null next start shows that Confirm opened nothing while the list is empty.
        assertNull(shadowOf(selection).getNextStartedActivity());
    }
}
