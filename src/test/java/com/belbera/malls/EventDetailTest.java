/*
 * Drives the app from first start to Home as a guest and opens two events from Home's activity
 * list. The first event has no calendar data or link, so both of its buttons must be hidden. The
 * second is checked through the id sent in its detail request, the calendar intent, the share text
 * and the page its link loads. Each step waits on server requests or visible texts, because the
 * app does its network work off the main thread.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.belbera.malls.activity.MainActivity;

import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;

/** Event detail reached from Home's activities: add to calendar, share, link page. */
public class EventDetailTest extends AppTestBase {
    @Test
    public void eventDetailAddsToTheCalendarSharesAndOpensItsLinkPage() {
        MainActivity main = startAtMain(false);
        waitUntil("the home activities", () -> visibleTexts(main).contains("Monthly Member Day"));
        while (shadowOf(main).getNextStartedActivity() != null) ; // the pop-up poster

        // The detail opens inside MainActivity rather than as a new activity, so the server's
        // request log is what confirms it opened.
        clickText(main, "Monthly Member Day"); // no calendar file, no link
        waitUntil("the event detail", () -> server.requests("fetchActivityDetail").size() == 1);
        System.out.println("Event detail shows: " + visibleTexts(main));
        // GONE is compared exactly, so a button that was only INVISIBLE would fail here.
        assertEquals(View.GONE, main.findViewById(R.id.eventCalendarBtn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.urlButton).getVisibility());
        // Back returns from the detail to Home within the same activity.
        main.onBackPressed();

        waitUntil("home again", () -> visibleTexts(main).contains("Summer Carnival"));
        clickText(main, "Summer Carnival");
        // The count of 2 includes the first event's request, so this waits only for the new one.
        waitUntil("the event detail", () -> server.requests("fetchActivityDetail").size() == 2);
        // Each logged request is a map of the parameters sent; index 1 is the Summer Carnival
        // request.
        assertEquals("1", server.requests("fetchActivityDetail").get(1).get("id"));

        // shown() picks the visible button, since hidden tabs can keep views with the same id.
        shown(main, R.id.eventCalendarBtn).performClick();
        // Robolectric only records started activities, so the calendar intent is read back instead
        // of being handled.
        Intent calendar = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        assertEquals("Summer Carnival", calendar.getStringExtra("title"));
        assertTrue(calendar.getBooleanExtra("allDay", false));
        // All-day times are compared as UTC midnights in epoch milliseconds.
        assertEquals(utcMidnight(2024, 6, 1), calendar.getLongExtra("beginTime", 0));
        assertEquals(utcMidnight(2030, 12, 31), calendar.getLongExtra("endTime", 0));

        // Waits until the app has stored its English share message, so the share text can include
        // it.
        waitUntil("the app's share message", () -> android.preference.PreferenceManager.getDefaultSharedPreferences(main)
                .contains("app_setting_share_message_en"));
        shown(main, R.id.eventShareBtn).performClick();
        // The started activity is a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("Share text: " + share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the title, the period as day/month/year, the event page's link with
        // id 1, and the share message, separated by blank lines.
        assertEquals("Summer Carnival\nPeriod: 01/06/2024 – 31/12/2030\n\nhttps://app.mall-api.example/pages/activity/1\n\nShared from the mall app",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The link button is found by its label; the detail's web view must then load the event
        // page.
        clickText(main, "More details");
        waitUntil("the link page", () -> "https://app.mall-api.example/pages/activity/1".equals(loaded(main)));
    }

    /**
     * For example, (2024, 6, 1) gives 1717200000000, the start of that day in UTC.
     */
    private static long utcMidnight(int year, int month, int day) {
        return LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static String loaded(MainActivity main) {
        try {
            return shadowOf((WebView) shown(main, R.id.webView)).getLastLoadedUrl();
        } catch (AssertionError none) {
            return null;
        }
    }
}
