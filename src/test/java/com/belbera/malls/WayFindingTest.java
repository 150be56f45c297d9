/*
 * Opens the mall map from Home or from a store's location icon, then drives the from and to store
 * pickers and the level and phase buttons. Routes are checked through the step text. Floors are
 * checked through the first pixel of the floor image, whose color encodes the level, so each
 * button's effect can be read back as a number.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.belbera.malls.activity.MainActivity;

import android.graphics.drawable.BitmapDrawable;

import java.util.List;

import org.junit.Test;

/** The mall map from Home's location button: level buttons, a route between two stores, a pair with no path. */
public class WayFindingTest extends AppTestBase {
    /**
     * Opens the store chooser behind the given from or to field, checks that a store without a map
     * location is not offered, and taps the store. It then waits until the field shows that
     * store's name.
     */
    private static void pick(MainActivity main, int field, String store) {
        shown(main, field).performClick();
        waitUntil("the store choice", () -> visibleTexts(main).contains(store));
        System.out.println("Store choice shows: " + visibleTexts(main));
        assertFalse("a store without a map location", visibleTexts(main).contains("Customer Service Counter"));
        clickText(main, store);
        waitUntil("the map again", () -> store.contentEquals(((TextView) shown(main, field)).getText()));
    }

    /**
     * Starts as a guest and opens the map from Home's large "Mall Map" button, waiting until the
     * level buttons appear.
     */
    private static MainActivity openMallMap() {
        MainActivity main = startAtMain(false);
        waitUntil("the large buttons", () -> visibleTexts(main).contains("Mall Map"));
        clickText(main, "Mall Map");
        waitUntil("the level buttons", () -> visibleTexts(main).contains("1/F"));
        return main;
    }

    @Test
    public void routeAcrossFloorsTellsToTakeTheLiftAndAPairWithoutPathShowsNoSteps() {
        MainActivity main = openMallMap();
        System.out.println("Map shows: " + visibleTexts(main));

        pick(main, R.id.wayFindingFromText, "Bloom Fashion");
        pick(main, R.id.wayFindingToText, "Jade Garden Restaurant");
        TextView step = shown(main, R.id.stepInstructionStepTextView);
        waitUntil("the route", () -> step.getText().length() > 0);
        System.out.println("Route shows: " + visibleTexts(main));
        // Going from Bloom Fashion to Jade Garden Restaurant crosses floors, so the first step is
        // the lift.
        assertEquals("Take the lift to 1/F", step.getText().toString());
        // Next changes the step text at once, so it is read without waiting.
        shown(main, R.id.stepInstructionNextBtnClickArea).performClick();
        assertEquals("Walk to Jade Garden Restaurant", step.getText().toString());

        pick(main, R.id.wayFindingFromText, "Pixel Electronics");
        waitUntil("the map to settle", () -> true);
        System.out.println("No-path pair shows: " + visibleTexts(main));
        // Once Pixel Electronics is the start, no step text with a walking or lift instruction may
        // remain.
        assertFalse(visibleTexts(main).toString().contains("Walk to") || visibleTexts(main).toString().contains("Take the lift"));
    }

    @Test
    public void anotherMallPickedAfterAStoreChoiceOnTheMapLeavesTheAppRunning() {
        MainActivity main = openMallMap();
        pick(main, R.id.wayFindingFromText, "Bloom Fashion");
        // Going back to Home with a store chosen on the map and then picking another mall must not
        // crash the app.
        main.onBackPressed();
        waitUntil("Home", () -> visibleTexts(main).contains("Mall Map"));
        visitWestArcade(main);
    }

    /** The first pixel of the floor image on the map (the stand-in paints level n's image 0xE8E0D0 + 8n). */
    private static int mapColor(MainActivity main) {
        android.graphics.drawable.Drawable image = ((android.widget.ImageView) shown(main, R.id.mallMapWidget)).getDrawable();
        // The alpha byte is masked off so only RGB is compared. -1 means there is no bitmap, and
        // it can never equal a masked color, whose maximum is 0xFFFFFF.
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap().getPixel(1, 1) & 0xFFFFFF : -1;
    }

    @Test
    public void storeRouteButtonFillsTheEndStoreAndLevelAndPhaseButtonsShowTheirFloor() {
        MainActivity main = startAtMain(false);
        main.findViewById(R.id.tabStoreIconContainer).performClick();
        waitUntil("the store list", () -> visibleTexts(main).contains("Bloom Fashion"));
        shown(main, R.id.storeListItemClickArea).performClick();
        waitUntil("the store detail", () -> server.requests("fetchStoreDetail").size() == 1);
        shown(main, R.id.storeLocationIcon).performClick();
        waitUntil("the map with the end store", () -> visibleTexts(main).contains("1/F") && mapColor(main) != -1);
        System.out.println("Route page shows: " + visibleTexts(main) + " map " + Integer.toHexString(mapColor(main)));
        assertEquals("Bloom Fashion", ((TextView) shown(main, R.id.wayFindingToText)).getText().toString());
        // The end store's floor is level 1, so the pixel is 0xE8E0D0 + 8 = 0xE8E0D8.
        assertEquals(0xE8E0D0 + 8, mapColor(main));

        clickText(main, "1/F");
        // The 1/F button shows level 2's image, 0xE8E0D0 + 16.
        waitUntil("the 1/F map", () -> mapColor(main) == 0xE8E0D0 + 2 * 8);
        // The phase picker lists both wings; choosing row 1, South Wing, gives level 3's image,
        // 0xE8E0D0 + 24.
        assertEquals(List.of("North Wing", "South Wing"), pick(shown(main, R.id.wayFindingPhaseName), 1));
        waitUntil("the South Wing map", () -> mapColor(main) == 0xE8E0D0 + 3 * 8);
        assertEquals("South Wing", ((TextView) shown(main, R.id.wayFindingPhaseName)).getText().toString());
        assertFalse(visibleTexts(main).contains("1/F"));
    }
}
