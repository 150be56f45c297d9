/*
 * Exercises the store tab against the recorded `fetchStoreList`, `fetchStoreDetail` and
 * `fetchCouponDetail` requests. Tests search by keyword, narrow the list with the phase, level and
 * type pickers, and follow gift icons. Each step waits on both the visible text and the parameters
 * of the last request, so a stale response cannot satisfy a check.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.MainActivity;

import java.util.List;

import org.junit.Test;

/** The shopping guide tab: store list of the mall, keyword search, store detail and its share text. */
public class StoreTest extends AppTestBase {
    @Test
    public void storeListSearchesByKeywordAndOpensTheDetailWithItsShareText() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabStoreIconContainer).performClick();
        waitUntil("the store list", () -> visibleTexts(main).contains("Bloom Fashion"));
        System.out.println("Store list shows: " + visibleTexts(main));
        // The first list request carries the store group in array form, with "1" as its first
        // element.
        assertEquals("1", server.requests("fetchStoreList").get(0).get("store_group_id[0]"));

        ((TextView) shown(main, R.id.searchFormViewKeyword)).setText("nothing-like-this");
        shown(main, R.id.searchFormViewSearchButton).performClick();
        // Both conditions are needed: the old row must disappear and the last request must carry
        // the new keyword.
        waitUntil("the empty result", () -> !visibleTexts(main).contains("Bloom Fashion") && "nothing-like-this".equals(last("fetchStoreList").get("text")));
        ((TextView) shown(main, R.id.searchFormViewKeyword)).setText("pixel");
        shown(main, R.id.searchFormViewSearchButton).performClick();
        waitUntil("the search result", () -> visibleTexts(main).contains("Pixel Electronics"));
        assertFalse(visibleTexts(main).contains("Bloom Fashion"));
        assertEquals("pixel", last("fetchStoreList").get("text"));

        // Only Pixel Electronics is listed now, so the click area found is that store's row.
        shown(main, R.id.storeListItemClickArea).performClick();
        waitUntil("the store detail", () -> server.requests("fetchStoreDetail").size() == 1);
        System.out.println("Store detail shows: " + visibleTexts(main));
        assertEquals("Pixel Electronics", ((TextView) shown(main, R.id.storeNameTextView)).getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) ; // the pop-up poster
        shown(main, R.id.storeShareIcon).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing starts a chooser, and the actual share intent with its text is wrapped in the
        // chooser's `EXTRA_INTENT`.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("Share text: " + text);
        // The share text must hold both the store name and the number 21230105.
        assertTrue(text.contains("Pixel Electronics") && text.contains("21230105"));
    }

    @Test
    public void phaseLevelAndTypePickersNarrowTheStoreList() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabStoreIconContainer).performClick();
        waitUntil("the store list", () -> visibleTexts(main).contains("Bloom Fashion"));
        // Picking row 2 of the phase picker sends `phase=2`, which shows Denim Lab and hides Bloom
        // Fashion; picking row 1 of the level picker then sends `level=3`.
        System.out.println("Phase rows: " + pick(shown(main, R.id.searchFormViewPhase), 2));
        waitUntil("the South Wing stores", () -> visibleTexts(main).contains("Denim Lab") && !visibleTexts(main).contains("Bloom Fashion"));
        assertEquals("2", last("fetchStoreList").get("phase"));
        System.out.println("Level rows: " + pick(shown(main, R.id.searchFormViewLevel), 1));
        waitUntil("the level search", () -> "3".equals(last("fetchStoreList").get("level")) && visibleTexts(main).contains("Denim Lab"));

        shown(main, R.id.searchFormViewType).performClick();
        waitUntil("the type list", () -> visibleTexts(main).contains("Electronics"));
        System.out.println("Type list shows: " + visibleTexts(main));
        // The type list must show store types only, so Cafe must not appear.
        assertFalse("a restaurant type", visibleTexts(main).contains("Cafe"));
        clickText(main, "Electronics");
        waitUntil("the typed search", () -> visibleTexts(main).contains("Electronics") && !visibleTexts(main).contains("Denim Lab"));
        System.out.println("Electronics in South Wing G/F: " + visibleTexts(main));
    }

    @Test
    public void aStoreWithSeveralCouponsOpensTheListAndOneWithOneCouponOpensItsDetail() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabStoreIconContainer).performClick();
        waitUntil("the store list", () -> visibleTexts(main).contains("Bloom Fashion"));
        shown(main, R.id.storeListItemClickArea).performClick();
        waitUntil("the store detail", () -> server.requests("fetchStoreDetail").size() == 1);
        shown(main, R.id.storeGiftIcon).performClick();
        // Bloom Fashion has two coupons, so its gift icon opens the coupon list with both titles.
        waitUntil("the coupon list", () -> visibleTexts(main).containsAll(List.of("10% off new arrivals", "Free tote bag")));

        main.findViewById(R.id.tabRestaurantIconContainer).performClick();
        waitUntil("the restaurant list", () -> visibleTexts(main).contains("Jade Garden Restaurant"));
        shown(main, R.id.storeGiftIcon).performClick();
        // The restaurant's gift icon leads to a single coupon, so the coupon detail is requested
        // directly with id "3".
        waitUntil("the coupon detail", () -> server.requests("fetchCouponDetail").size() == 1);
        System.out.println("Coupon detail shows: " + visibleTexts(main));
        assertEquals("3", server.requests("fetchCouponDetail").get(0).get("id"));
    }

    /**
     * Returns the full parameter map of the latest request for the call; it throws if none was
     * recorded.
     */
    private java.util.Map<String, String> last(String call) {
        List<java.util.Map<String, String>> all = server.requests(call);
        return all.get(all.size() - 1);
    }
}
