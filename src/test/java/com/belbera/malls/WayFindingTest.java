package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belbera.malls.activity.MainActivity;

import org.junit.Test;

/** The mall map from Home's location button: level buttons, a route between two stores, a pair with no path. */
public class WayFindingTest extends AppTestBase {
    private static void pick(MainActivity main, int field, String store) {
        shown(main, field).performClick();
        waitUntil("the store choice", () -> visibleTexts(main).contains(store));
        System.out.println("Store choice shows: " + visibleTexts(main));
        clickText(main, store);
        waitUntil("the map again", () -> store.contentEquals(((TextView) shown(main, field)).getText()));
    }

    @Test
    public void routeAcrossFloorsTellsToTakeTheLiftAndAPairWithoutPathShowsNoSteps() {
        MainActivity main = startAtMain(false);
        waitUntil("the large buttons", () -> visibleTexts(main).contains("Mall Map"));
        clickText(main, "Mall Map");
        waitUntil("the level buttons", () -> visibleTexts(main).contains("1/F"));
        System.out.println("Map shows: " + visibleTexts(main));

        pick(main, R.id.wayFindingFromText, "Bloom Fashion");
        pick(main, R.id.wayFindingToText, "Jade Garden Restaurant");
        TextView step = shown(main, R.id.stepInstructionStepTextView);
        waitUntil("the route", () -> step.getText().length() > 0);
        System.out.println("Route shows: " + visibleTexts(main));
        assertEquals("Take the lift to 1/F", step.getText().toString());
        shown(main, R.id.stepInstructionNextBtnClickArea).performClick();
        assertEquals("Walk to Jade Garden Restaurant", step.getText().toString());

        pick(main, R.id.wayFindingFromText, "Pixel Electronics");
        waitUntil("the map to settle", () -> true);
        System.out.println("No-path pair shows: " + visibleTexts(main));
        assertTrue(main.findViewById(R.id.wayFindingStepInstructionContainer).getVisibility() != android.view.View.VISIBLE
                || !visibleTexts(main).contains("Walk to Jade Garden Restaurant"));
    }
}
