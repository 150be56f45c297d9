/*
 * Drives the guest home screen of MainActivity under Robolectric and checks both what it shows and
 * what it requests. Each test starts at main without a login and waits on list contents or visible
 * text rather than on fixed delays. It then reads the server's recorded requests by endpoint name,
 * such as fetchActivityList with its mall_id. The first two tests also check that PopupActivity is
 * started on reaching home and not again after switching malls. Web pages are checked through the
 * last URL loaded into the webView, read from its shadow.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.MainActivity;
import com.belbera.malls.activity.PopupActivity;

import java.util.List;

import org.junit.Test;

/** Home of the mall picked at the first start. */
public class HomeTest extends AppTestBase {
    @Test
    public void guestHomeShowsTheMallsActivitiesPromotionsCarParkAndTransportationAndThePopupOnce() {
        // The false argument gives a guest start; the member tests pass true to start logged in.
        MainActivity main = startAtMain(false);
        RecyclerView activities = main.findViewById(R.id.storeActivitySuggestionRecyclerView);
        RecyclerView coupons = main.findViewById(R.id.storeCouponSuggestionRecyclerView);
        RecyclerView carParks = main.findViewById(R.id.carParkRecyclerView);
        RecyclerView transport = main.findViewById(R.id.transportationRecyclerView);
        // All four adapters must be non-empty before the texts are read, or cards still loading
        // would be missing from the containsAll check below.
        waitUntil("the home lists", () -> activities.getAdapter().getItemCount() > 0 && coupons.getAdapter().getItemCount() > 0
                && carParks.getAdapter().getItemCount() > 0 && transport.getAdapter().getItemCount() > 0);
        List<String> texts = visibleTexts(main);
        System.out.println("Home shows: " + texts);
        // The first fetchActivityList request must carry mall_id 1, the mall picked at first
        // start; the next test expects 18 after switching to the other mall.
        assertEquals("1", server.requests("fetchActivityList").get(0).get("mall_id"));
        assertTrue(texts.containsAll(List.of("Harbour Point Mall", "Mall Map", "Member", "Dining", "Food Court", "Car Park", "Summer Carnival", "10% off new arrivals")));
        // Only the last launchAppActivity request is checked, so any earlier launch in the same
        // run does not affect the device_type assertion.
        List<java.util.Map<String, String>> launches = server.requests("launchAppActivity");
        assertEquals("1", launches.get(launches.size() - 1).get("device_type"));
        // The popup is followed here, so the next test can later prove with getNextStartedActivity
        // that no second one starts.
        follow(main, PopupActivity.class);

        // Position 0 has a view holder because the wait above saw a non-empty car-park adapter;
        // the click target is the fortuneActivityContainer inside that row.
        carParks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fortuneActivityContainer).performClick();
        // The page loads after the click, so the URL is polled until set; the expected path ends
        // in 1, the current mall's id.
        waitUntil("the car-park page", () -> shadowOf((WebView) shown(main, R.id.webView)).getLastLoadedUrl() != null);
        assertEquals("https://app.mall-api.example/pages/carpark/1", shadowOf((WebView) shown(main, R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void changingTheMallForThisVisitShowsTheOtherMallsHomeAndThePopupStaysShownOnce() {
        MainActivity main = startAtMain(false);
        waitUntil("the home lists", () -> visibleTexts(main).contains("Summer Carnival"));
        follow(main, PopupActivity.class);
        shown(main, R.id.toolBarChangeMallContainer).performClick();
        waitUntil("the mall list", () -> visibleTexts(main).contains("West Arcade"));
        clickText(main, "West Arcade");
        waitUntil("West Arcade's home", () -> visibleTexts(main).contains("Book Fair"));
        System.out.println("Other mall's home shows: " + visibleTexts(main));
        // The latest fetchActivityList request, not the first, reflects the switch, so the last
        // index is read.
        assertEquals("18", server.requests("fetchActivityList").get(server.requests("fetchActivityList").size() - 1).get("mall_id"));
        // Both first-mall texts must be gone, showing the lists were replaced rather than added
        // to.
        assertFalse(visibleTexts(main).contains("Summer Carnival") || visibleTexts(main).contains("Food Court"));

        shown(main, R.id.toolBarChangeMallContainer).performClick();
        waitUntil("the mall list", () -> visibleTexts(main).contains("Harbour Point Mall"));
        clickText(main, "Harbour Point Mall");
        waitUntil("the first mall's home", () -> visibleTexts(main).contains("Summer Carnival"));
        // getNextStartedActivity gives null when nothing new was started, so returning to the
        // first mall must not open the popup again.
        assertNull("the pop-up a second time", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void foodCourtButtonAndTransportationCardOpenTheirPages() {
        MainActivity main = startAtMain(false);
        RecyclerView transport = main.findViewById(R.id.transportationRecyclerView);
        waitUntil("the home lists", () -> visibleTexts(main).contains("Food Court") && transport.getAdapter().getItemCount() > 0);
        clickText(main, "Food Court");
        // Waiting for the home text to disappear as well as for a URL keeps the check from passing
        // before the food-court page replaces home.
        waitUntil("the food-court page", () -> visibleTexts(main).stream().noneMatch("Summer Carnival"::equals) && loaded(main) != null);
        assertEquals("https://foodcourt.shopping-centre.example/web-ordering/#/home", loaded(main));
        main.onBackPressed();
        waitUntil("home again", () -> visibleTexts(main).contains("Food Court"));
        transport.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fortuneActivityContainer).performClick();
        // The URL is compared inside the wait, so the food-court URL still loaded keeps it waiting
        // until the transport page arrives.
        waitUntil("the transportation page", () -> "https://app.mall-api.example/pages/transport/1".equals(loaded(main)));
    }

    /**
     * Turns the AssertionError from shown into null, so callers can poll the last loaded URL
     * inside waitUntil while no webView is showing yet.
     */
    private static String loaded(MainActivity main) {
        try {
            return shadowOf((WebView) shown(main, R.id.webView)).getLastLoadedUrl();
        } catch (AssertionError none) {
            return null;
        }
    }
}
