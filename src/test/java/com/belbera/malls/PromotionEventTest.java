/*
 * Robolectric tests for the promotion and event tabs of MainActivity, started as a guest. Each
 * test taps a tab, waits for known list texts, then runs a keyword search, a mall multi-select or
 * a detail page. It checks the request parameters the app sent, read from server.requests in call
 * order, and the texts left on screen. openPromotionMallChoice gathers the shared steps up to the
 * open mall list, and page with collectTexts reads only the pager page in view.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belbera.malls.activity.MainActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        // The last coupon list request, the one made by the search, must carry the keyword as
        // text.
        assertEquals("dim sum", server.requests("fetchCouponList").get(server.requests("fetchCouponList").size() - 1).get("text"));

        // After the search, the first visible click area is the dim sum promotion's row.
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
        // The event list must leave out an event that belongs to another mall.
        assertFalse("another mall's event", visibleTexts(main).contains("Book Fair"));
        shown(main, R.id.storeListItemClickArea).performClick();
        waitUntil("the event detail", () -> server.requests("fetchActivityDetail").size() == 1);
        System.out.println("Event detail shows: " + visibleTexts(main));
        // The texts are joined into one string, so the date may sit anywhere inside one text view.
        assertTrue(visibleTexts(main).toString().contains("31/12/2030"));
    }

    /**
     * Opens the promotion tab and its mall choice, returning with the mall list on screen and
     * nothing picked yet.
     */
    private static MainActivity openPromotionMallChoice() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabDiscountIconContainer).performClick();
        waitUntil("the promotion list", () -> visibleTexts(main).contains("10% off new arrivals"));
        shown(main, R.id.searchFormViewType).performClick();
        waitUntil("the mall list", () -> visibleTexts(main).contains("West Arcade"));
        return main;
    }

    @Test
    public void mallsPickedInTheMallMultiSelectStayAfterAVisitToAnotherTab() {
        MainActivity main = openPromotionMallChoice();
        clickText(main, "West Arcade");
        main.findViewById(R.id.tabStoreIconContainer).performClick();
        waitUntil("the store list", () -> visibleTexts(main).contains("Bloom Fashion"));
        main.findViewById(R.id.tabDiscountIconContainer).performClick();
        waitUntil("the mall list again", () -> visibleTexts(main).contains("West Arcade"));
        // The count before confirming marks the index of the request the confirmation will add.
        int before = server.requests("fetchCouponList").size();
        shown(main, R.id.confirmSelectionButton).performClick();
        waitUntil("the request", () -> server.requests("fetchCouponList").size() > before);
        // The confirmed request lists the malls as mall_id[0], mall_id[1] and so on; the second
        // entry must still be 18 after the detour to the store tab.
        assertEquals("18", server.requests("fetchCouponList").get(before).get("mall_id[1]"));
    }

    @Test
    public void promotionsListAcrossTheMallsPickedInTheMallMultiSelect() {
        MainActivity main = openPromotionMallChoice();
        System.out.println("Mall choice shows: " + visibleTexts(main));
        clickText(main, "West Arcade"); // added to the mall on show
        clickText(main, "Hillside Plaza");
        int before = server.requests("fetchCouponList").size();
        shown(main, R.id.confirmSelectionButton).performClick();
        waitUntil("the request", () -> server.requests("fetchCouponList").size() > before);
        Map<String, String> last = server.requests("fetchCouponList").get(before);
        // Three malls are sent in this order: the mall on show and the two picked.
        assertEquals(List.of("1", "18", "3"), List.of(last.get("mall_id[0]"), last.get("mall_id[1]"), last.get("mall_id[2]")));
        RecyclerView list = shown(main, R.id.searchResultRecyclerView);
        waitUntil("the picked malls' promotions at the list's end", () -> {
            // Each check scrolls again to the current last item, so rows added since an earlier
            // check are reached too.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return visibleTexts(main).contains("Free drink with noodles");
        });
        System.out.println("Promotions of the picked malls end with: " + visibleTexts(main));
    }

    @Test
    public void monthlyTabShowsItsEventsAndTheKeywordFiltersThem() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabEventIconContainer).performClick();
        waitUntil("the event list", () -> visibleTexts(main).contains("Monthly Member Day"));
        ViewPager pager = shown(main, R.id.tabViewPager);
        ((TabLayout) shown(main, R.id.tabLayout)).getTabAt(1).view.performClick();
        // Both the current item and the page's texts are checked, since the switch and the page's
        // contents may not arrive together.
        waitUntil("the monthly page", () -> pager.getCurrentItem() == 1 && page(pager).contains("Summer Carnival"));
        System.out.println("Monthly tab shows: " + page(pager));
        assertFalse(page(pager).contains("Monthly Member Day"));

        ((TextView) shown(main, R.id.searchFormEditText)).setText("nothing-like-this");
        shown(main, R.id.searchFormEditTextIcon).performClick();
        waitUntil("the empty search", () -> !page(pager).contains("Summer Carnival"));
        ((TextView) shown(main, R.id.searchFormEditText)).setText("carnival");
        shown(main, R.id.searchFormEditTextIcon).performClick();
        waitUntil("the keyword search", () -> page(pager).contains("Summer Carnival"));
    }

    /** The texts of the pager's page on screen. */
    private static List<String> page(ViewPager pager) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View child = pager.getChildAt(i);
            // The pager lays its pages side by side, each one pager width apart, so the page whose
            // left edge equals the current index times that width is the one in view.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) collectTexts(child, texts);
        }
        return texts;
    }

    private static void collectTexts(android.view.View view, List<String> texts) {
        // Hidden views and their subtrees are skipped, and empty texts are left out.
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
    }
}
