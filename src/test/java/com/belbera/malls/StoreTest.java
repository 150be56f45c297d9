package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.MainActivity;

import org.junit.Test;

/** The shopping guide tab: store list of the mall, keyword search, store detail and its share text. */
public class StoreTest extends AppTestBase {
    @Test
    public void storeListSearchesByKeywordAndOpensTheDetailWithItsShareText() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabStoreIconContainer).performClick();
        waitUntil("the store list", () -> visibleTexts(main).contains("Bloom Fashion"));
        System.out.println("Store list shows: " + visibleTexts(main));
        assertEquals("1", server.requests("fetchStoreList").get(0).get("store_group_id[0]"));

        ((TextView) shown(main, R.id.searchFormViewKeyword)).setText("nothing-like-this");
        shown(main, R.id.searchFormViewSearchButton).performClick();
        waitUntil("the empty result", () -> !visibleTexts(main).contains("Bloom Fashion"));
        ((TextView) shown(main, R.id.searchFormViewKeyword)).setText("pixel");
        shown(main, R.id.searchFormViewSearchButton).performClick();
        waitUntil("the search result", () -> visibleTexts(main).contains("Pixel Electronics"));
        assertFalse(visibleTexts(main).contains("Bloom Fashion"));
        assertEquals("pixel", server.requests("fetchStoreList").get(2).get("text"));

        shown(main, R.id.storeListItemClickArea).performClick();
        waitUntil("the store detail", () -> server.requests("fetchStoreDetail").size() == 1);
        System.out.println("Store detail shows: " + visibleTexts(main));
        assertEquals("Pixel Electronics", ((TextView) shown(main, R.id.storeNameTextView)).getText().toString());
        shown(main, R.id.storeShareIcon).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("Share text: " + text);
        assertTrue(text.contains("Pixel Electronics") && text.contains("21230105"));
    }
}
