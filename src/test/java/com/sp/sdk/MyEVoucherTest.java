/*
 * Opens My e-vouchers from the menu and checks that only the usable voucher is listed, then adds
 * EV10002 through scanQr and expects it above the one already there.
 */
package com.sp.sdk;

import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.activity.MenuActivity;
import com.sp.sdk.activity.eVoucher.MyEVoucherActivity;
import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;

/** My e-vouchers from the main screen's menu: the usable ones of the member, and one more added by scanning its QR code. */
public class MyEVoucherTest extends SdkTestBase {
    @Test
    public void listsUsableVouchersAndAddsAScannedOne() throws Exception {
        MainActivity main = openCarPark();
        main.findViewById(R.id.main_title_layout).findViewById(R.id.title_right).performClick();
        MenuActivity menu = follow(main, MenuActivity.class);
        clickText(menu, menu.getString(R.string.spsdk_my_evoucher));
        MyEVoucherActivity vouchers = follow(menu, MyEVoucherActivity.class);
        RecyclerView list = vouchers.findViewById(R.id.evouchers);
        waitUntil("the usable voucher", () -> visibleTexts(vouchers).contains("S2401-0001"));
        // The member's second voucher is among the numbers handed over but is not listed here.
        assertFalse(visibleTexts(vouchers).contains("S2312-0009"));

        // The title's right button starts the scanner for a result; scanQr answers it with a QR
        // code of EV10002.
        vouchers.findViewById(R.id.title_right).performClick();
        scanQr(vouchers, "EV10002");
        // Both indexOf checks need the new code present; then a smaller index means the scanned
        // voucher is listed first.
        waitUntil("the scanned voucher on top", () -> list.getAdapter().getItemCount() == 2 && visibleTexts(vouchers).indexOf("S2401-0002") >= 0
                && visibleTexts(vouchers).indexOf("S2401-0002") < visibleTexts(vouchers).indexOf("S2401-0001"));
        System.out.println("My e-vouchers after the scan: " + visibleTexts(vouchers));
    }
}
