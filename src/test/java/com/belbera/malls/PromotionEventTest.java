package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belbera.malls.activity.MainActivity;

import org.junit.Test;

/** The promotion and event tabs: lists, keyword search and detail pages. */
public class PromotionEventTest extends AppTestBase {
    @Test
    public void promotionListSearchesByKeywordAndOpensTheDetail() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabDiscountIconContainer).performClick();
        waitUntil("the promotion list", () -> visibleTexts(main).contains("10% off new arrivals"));
        System.out.println("Promotions show: " + visibleTexts(main));
        ((TextView) shown(main, R.id.searchFormViewKeyword)).setText("dim sum");
        shown(main, R.id.searchFormViewSearchButton).performClick();
        waitUntil("the search result", () -> visibleTexts(main).contains("Dim sum lunch 20% off"));
        assertFalse(visibleTexts(main).contains("10% off new arrivals"));
        assertEquals("dim sum", server.requests("fetchCouponList").get(server.requests("fetchCouponList").size() - 1).get("text"));

        shown(main, R.id.couponListItemClickArea).performClick();
        waitUntil("the promotion detail", () -> server.requests("fetchCouponDetail").size() == 1);
        System.out.println("Promotion detail shows: " + visibleTexts(main));
        assertEquals("3", server.requests("fetchCouponDetail").get(0).get("id"));
        assertTrue(visibleTexts(main).contains("Jade Garden Restaurant"));
    }

    @Test
    public void eventListOpensTheEventDetailWithItsDates() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabEventIconContainer).performClick();
        waitUntil("the event list", () -> visibleTexts(main).contains("Monthly Member Day"));
        System.out.println("Events show: " + visibleTexts(main));
        assertFalse("another mall's event", visibleTexts(main).contains("Book Fair"));
        shown(main, R.id.storeListItemClickArea).performClick();
        waitUntil("the event detail", () -> server.requests("fetchActivityDetail").size() == 1);
        System.out.println("Event detail shows: " + visibleTexts(main));
        assertTrue(visibleTexts(main).toString().contains("31/12/2030"));
    }
}
