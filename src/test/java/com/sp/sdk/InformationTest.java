/*
 * Opens parking information from the main screen's menu and checks the free-space count, the start
 * of the fee notice and the address and phone in the contact text, all as served by the
 * ParkingServer.
 */
package com.sp.sdk;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sp.sdk.activity.MenuActivity;
import com.sp.sdk.activity.information.InformationActivity;
import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;

/** Parking information from the main screen's menu: free spaces, the fee notice and the contact. */
public class InformationTest extends SdkTestBase {
    @Test
    public void showsSpacesNoticeAndContact() {
        MainActivity main = openCarPark();
        main.findViewById(R.id.main_title_layout).findViewById(R.id.title_right).performClick();
        MenuActivity menu = follow(main, MenuActivity.class);
        clickText(menu, menu.getString(R.string.spsdk_parking_information));
        InformationActivity info = follow(menu, InformationActivity.class);
        TextView spaces = info.findViewById(R.id.parking_space);
        // The screen fills in after the server answers, so the test waits for the space count
        // before it reads the other fields.
        waitUntil("the information", () -> "418".contentEquals(spaces.getText()));
        System.out.println("Parking information shows: " + visibleTexts(info));
        assertTrue(((TextView) info.findViewById(R.id.parking_fee)).getText().toString().startsWith("The first 15 minutes are free."));
        String contact = ((TextView) info.findViewById(R.id.contact_us)).getText().toString();
        assertTrue(contact.contains("1 Harbour Road, Hong Kong") && contact.contains("+852 2345 6789"));
    }
}
