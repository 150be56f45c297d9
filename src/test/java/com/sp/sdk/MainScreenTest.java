/*
 * Opens the module from Home as a logged-in member and checks what the main screen loads: two
 * banners, the title, the server-time offset stored in shared preferences, both parked cars, an
 * access token and the member's e-voucher numbers passed over from the mall.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.activity.main.MainActivity;
import com.sp.sdk.view.MainBGABanner;

import java.util.List;

import org.junit.Test;

/** The module's main screen opened from Home: the member's cars and e-vouchers handed over, sign in, server time, car list, banners and the mall title. */
public class MainScreenTest extends SdkTestBase {
    @Test
    public void startSignsInSyncsTimeAndShowsParkedCarsAndBanners() {
        MainActivity main = openCarPark();
        MainBGABanner banners = main.findViewById(R.id.main_banner_pager);
        waitUntil("banners and title", () -> banners.getItemCount() == 2 && visibleTexts(main).contains("Harbour Mall Parking"));
        // "key_time_deviation" is written to the "smart_parking_store" preferences only once the
        // server time has been fetched, so its presence shows that the time sync ran.
        waitUntil("the server time", () -> main.getSharedPreferences("smart_parking_store", 0).contains("key_time_deviation"));
        List<String> texts = visibleTexts(main);
        System.out.println("Car-park main screen shows: " + texts);
        RecyclerView cars = main.findViewById(R.id.main_vault_list);
        assertEquals(2, cars.getAdapter().getItemCount());
        assertTrue(texts.contains("AB1234"));
        assertTrue(texts.contains("CD5678"));
        assertNotEquals(null, SPSession.getToken().getAccessToken());
        // The mall's vouchers arrive joined by a comma, in the order EV10001 then EV10009.
        assertEquals("the member's e-vouchers from the mall", "EV10001,EV10009", SPSession.getCouponSns());
    }
}
