/*
 * Works on the member's two payment cards from the menu. The bottom bar's left and right buttons
 * confirm or cancel a default pick. Right also opens edit mode, where a row's remove button marks
 * a card and left deletes it. Reopening the screen from the menu, which is kept in a field, shows
 * what the ParkingServer saved. Adding a card goes through a dialog to WebViewActivity's
 * card-binding page.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.activity.MenuActivity;
import com.sp.sdk.activity.WebViewActivity;
import com.sp.sdk.activity.cards.PaymentCardsActivity;
import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Payment cards from the main screen's menu: list, set default, delete, and add opening the card page. */
public class PaymentCardsTest extends SdkTestBase {
    /**
     * The masked numbers as each card's row shows them; row() finds a card by them.
     */
    private static final String MASTER = "512345******0008", VISA = "411111******1111";

    /**
     * Set by openCards and used again after the cards screen finishes, so that the second test can
     * reopen it from the same menu.
     */
    private MenuActivity menu;

    private PaymentCardsActivity openCards() {
        MainActivity main = openCarPark();
        main.findViewById(R.id.main_title_layout).findViewById(R.id.title_right).performClick();
        menu = follow(main, MenuActivity.class);
        clickText(menu, menu.getString(R.string.spsdk_payment_card));
        PaymentCardsActivity cards = follow(menu, PaymentCardsActivity.class);
        RecyclerView list = cards.findViewById(R.id.payment_cards);
        // Waiting for two laid-out rows, not only the adapter count, lets row() find both cards at
        // once.
        waitUntil("both cards", () -> list.getChildCount() == 2 && visibleTexts(cards).contains(VISA));
        return cards;
    }

    @Test
    public void cancelAfterTwoDefaultPicksKeepsTheCardThatWasDefault() {
        PaymentCardsActivity cards = openCards();
        RecyclerView list = cards.findViewById(R.id.payment_cards);
        row(list, VISA).findViewById(R.id.payment_set_default).performClick();
        waitUntil("Visa picked", () -> row(list, VISA).findViewById(R.id.payment_default_border).getVisibility() == View.VISIBLE);
        // A second pick replaces the first; the right button then cancels both, and the card that
        // was default before, MASTER, is marked again.
        row(list, MASTER).findViewById(R.id.payment_set_default).performClick();
        cards.findViewById(R.id.bottom_menu).findViewById(R.id.right).performClick();
        waitUntil("MASTER as default again", () -> row(list, MASTER).findViewById(R.id.payment_default_border).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, VISA).findViewById(R.id.payment_default_border).getVisibility());
    }

    @Test
    public void cardsAreListedMadeDefaultDeletedAndAddedOnTheCardPage() {
        PaymentCardsActivity cards = openCards();
        RecyclerView list = cards.findViewById(R.id.payment_cards);
        System.out.println("Payment cards show: " + visibleTexts(cards));
        View bottom = cards.findViewById(R.id.bottom_menu);

        row(list, VISA).findViewById(R.id.payment_set_default).performClick();
        // Left confirms the pick: the Visa card becomes default and moves above MASTER.
        bottom.findViewById(R.id.left).performClick();
        waitUntil("the Visa card on top as default", () -> visibleTexts(cards).indexOf(VISA) < visibleTexts(cards).indexOf(MASTER)
                && row(list, VISA).findViewById(R.id.payment_default_border).getVisibility() == View.VISIBLE);

        // With no pick pending, the same right button opens edit mode, in which rows show a remove
        // button.
        bottom.findViewById(R.id.right).performClick();
        waitUntil("the edit mode", () -> row(list, MASTER).findViewById(R.id.payment_method_remove) != null);
        row(list, MASTER).findViewById(R.id.payment_method_remove).performClick();
        // Left confirms the removal; the list drops to one card.
        bottom.findViewById(R.id.left).performClick();
        waitUntil("the deletion", () -> list.getAdapter().getItemCount() == 1 && !visibleTexts(cards).contains(MASTER));

        // Finishing the screen and opening it again from the menu reloads from the server, which
        // proves the default and the deletion were saved there.
        cards.finish();
        clickText(menu, menu.getString(R.string.spsdk_payment_card));
        PaymentCardsActivity again = follow(menu, PaymentCardsActivity.class);
        RecyclerView saved = again.findViewById(R.id.payment_cards);
        waitUntil("the saved card", () -> saved.getChildCount() == 1 && visibleTexts(again).contains(VISA));
        assertEquals(View.VISIBLE, row(saved, VISA).findViewById(R.id.payment_default_border).getVisibility());

        again.findViewById(R.id.bottom_menu).findViewById(R.id.left).performClick();
        // Left on the reopened screen opens a dialog; its button starts the card page.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        waitUntil("the card page", () -> shadowOf(again).peekNextStartedActivity() != null);
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        System.out.println("Adding a card opens " + page.getStringExtra("key_url"));
        // The URL must point at the card-binding page.
        assertTrue(page.getStringExtra("key_url").contains("/view/payment/card/binding/"));
    }
}
