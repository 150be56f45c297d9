/*
 * Parks a third car, renews its monthly pass from the expiry warning on its row and pays with
 * WeChat. As in HourlyPaymentTest, an OK WeChat answer on an order the ParkingServer still holds
 * as unpaid ends in "Payment not completed".
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.activity.main.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Monthly renewal from the expiry warning of a parked car's row: the fee, then WeChat up to the unpaid answer. */
public class MonthlyRenewalTest extends SdkTestBase {
    @Test
    public void passNearExpiryRenewsWithItsFeeAndWeChatMeetsTheUnpaidOrder() {
        // Parks EF9012 for the test; its row shows the warning, while CD5678's warning is checked
        // to be gone.
        parking.park("EF9012", 30);
        MainActivity main = openCarPark();
        RecyclerView cars = main.findViewById(R.id.main_vault_list);
        waitUntil("three parked cars", () -> cars.getChildCount() == 3);
        assertEquals(View.GONE, row(cars, "CD5678").findViewById(R.id.car_parked_warning).getVisibility());
        row(cars, "EF9012").findViewById(R.id.car_parked_warning).performClick();
        clickInDialog(main.getString(R.string.spsdk_renew));
        waitUntil("the renewal page with the fee", () -> visibleTexts(main).contains("HK$ 3200.00"));
        System.out.println("Monthly renewal shows: " + visibleTexts(main));

        main.findViewById(R.id.spsdk_payment_wechat).performClick();
        // The install-hint toast marks the WeChat step, after which parking.lastOrderNo() holds
        // the renewal order.
        waitUntil("the WeChat step", () -> main.getString(R.string.spsdk_install_wechat_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(null, parking.lastOrderNo());
        PayResp ok = new PayResp();
        ok.errCode = 0;
        SPSdkUtil.onResp(ok);
        waitUntil("the unpaid answer", () -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
