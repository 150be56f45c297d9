/*
 * Pays AB1234's hourly fee with WeChat, then opens the menu's payment history and checks its
 * paging, its plate filter, one record's detail and that record's receipt. The paid order comes
 * from the ParkingServer: the server's order is marked paid before the OK answer arrives, so the
 * module's own check finds it paid and shows the success page. The history list is then driven by
 * pull, which drags a finger over the list's parent to load the next page at the end or reload
 * from the top. Opening a record leads to PaymentDetailsActivity, and tapping its amount loads the
 * receipt into that screen's web view.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.sdk.activity.MenuActivity;
import com.sp.sdk.activity.history.HistoryActivity;
import com.sp.sdk.activity.history.detail.PaymentDetailsActivity;
import com.sp.sdk.activity.main.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Payment history from the main screen's menu after a paid hourly fee: pages, filter, detail and receipt. */
public class HistoryTest extends SdkTestBase {
    @Test
    public void paidFeeIsListedFilteredDetailedAndItsReceiptOpens() {
        MainActivity main = openCarPark();
        clickText(main, "AB1234");
        waitUntil("the parking detail", () -> visibleTexts(main).contains("HK$ 50.00"));
        clickText(main, main.getString(R.string.spsdk_pay_now));
        // Answers the dialog that Pay now opens with its none choice; the payment page that
        // follows still shows the full HK$ 50.00.
        clickInDialog(main.getString(R.string.spsdk_none));
        waitUntil("the payment page with the fee", () -> main.findViewById(R.id.spsdk_payment_wechat) != null
                && visibleTexts(main).contains("HK$ 50.00"));
        main.findViewById(R.id.spsdk_payment_wechat).performClick();
        // The module shows its install hint here, so the test waits for that toast as the sign
        // that the WeChat step has run and parking.lastOrderNo() holds the new order.
        waitUntil("the WeChat step", () -> main.getString(R.string.spsdk_install_wechat_hint).equals(ShadowToast.getTextOfLatestToast()));
        // The order must be paid on the server before the OK answer arrives, because
        // HourlyPaymentTest shows that an OK answer on an unpaid order leads only to "Payment not
        // completed" and never to the paid page.
        parking.markPaid(parking.lastOrderNo());
        PayResp ok = new PayResp();
        ok.errCode = 0;
        SPSdkUtil.onResp(ok);
        View more = main.findViewById(R.id.main_title_layout).findViewById(R.id.title_right);
        waitUntil("the paid page", () -> main.getSupportFragmentManager().findFragmentByTag(com.sp.sdk.activity.main.PaidHourlySuccessFragment.FRAGMENT_TAG) != null);
        while (!more.isShown()) main.onBackPressed();
        more.performClick();
        MenuActivity menu = follow(main, MenuActivity.class);
        clickText(menu, menu.getString(R.string.spsdk_history));
        HistoryActivity history = follow(menu, HistoryActivity.class);
        RecyclerView records = history.findViewById(R.id.history_records);
        // 12 records: the fee just paid and CD5678's eleven monthly renewals; a page holds 10
        waitUntil("the first page", () -> records.getAdapter().getItemCount() == 10 && visibleTexts(history).contains("AB1234"));
        System.out.println("History shows: " + visibleTexts(history));
        // Scrolling to the last of the ten rows first puts the list at its end, so the upward pull
        // asks for the next page; the two remaining records bring the count to 12.
        records.scrollToPosition(9);
        pull(records, true);
        waitUntil("the second page after the first", () -> records.getAdapter().getItemCount() == 12);
        records.scrollToPosition(0);
        // A pull from the top reloads only the first page, so the count falls from 12 back to 10.
        pull(records, false);
        waitUntil("the first page again", () -> records.getAdapter().getItemCount() == 10);

        history.findViewById(R.id.title_right).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lpn)).setText("EF9012");
        ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
        waitUntil("no record of EF9012", () -> records.getAdapter().getItemCount() == 0);
        history.findViewById(R.id.title_right).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lpn)).setText("AB");
        ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
        // Waiting for the laid-out child as well as the adapter count makes sure getChildAt(0)
        // below finds a row to click.
        waitUntil("the record of AB1234", () -> records.getAdapter().getItemCount() == 1 && records.getChildCount() == 1);

        records.getChildAt(0).findViewById(R.id.history_pay_amount).performClick();
        PaymentDetailsActivity detail = follow(history, PaymentDetailsActivity.class);
        RecyclerView lines = detail.findViewById(R.id.history_details);
        waitUntil("the payment line", () -> lines.getChildCount() == 1 && visibleTexts(detail).contains("WeChat Pay"));
        System.out.println("Payment detail shows: " + visibleTexts(detail));
        assertTrue(visibleTexts(detail).stream().anyMatch(t -> t.contains("HK$ 50.00")));
        lines.getChildAt(0).findViewById(R.id.paid_amount).performClick();
        // Runs the work the click posted to the main looper, so the web view has loaded the
        // receipt before its URL is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        System.out.println("The receipt opens " + url);
        assertTrue(url.contains("/receipt/parking/fee/"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pager_layout).getVisibility());
    }

    /** A finger drags over the list: up (a pull at its end) or down (a pull at its top). */
    private static void pull(RecyclerView list, boolean up) {
        // Runs pending layout first, so the list has a real width and height to compute the drag
        // from.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The events go to the list's parent, which holds the list and one other child, the
        // spinner finished below, so that its pull handling sees the drag before the list does.
        ViewGroup layout = (ViewGroup) list.getParent();
        // With a list height of 1000, an upward pull runs from y 800 to 200 and a downward pull
        // from 200 to 800, always at the list's middle column.
        float x = list.getWidth() / 2f, from = list.getHeight() * (up ? 0.8f : 0.2f), to = list.getHeight() * (up ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves, 10 ms apart, each a tenth of the way: for an upward pull on a list of height
        // 1000 the first is at 740 and the tenth at 200, followed by the up at t + 110.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
        // Robolectric draws no frames, so the spinner's move into place (its end reports a pull from the top) ends here
        ReflectionHelpers.callInstanceMethod(layout.getChildAt(layout.indexOfChild(list) == 0 ? 1 : 0), "onAnimationEnd");
    }
}
