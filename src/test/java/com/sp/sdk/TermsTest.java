/*
 * Drives the SDK from the car park list to the payment page for car AB1234, then opens the payment
 * terms from the link on that page. The detail must show HK$ 50.00 before Pay now is tapped. In
 * the dialog that follows, the option labelled spsdk_none is chosen.
 */
package com.sp.sdk;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sp.sdk.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The payment terms, opened from the link on the payment page: read only, with the server's text. */
public class TermsTest extends SdkTestBase {
    @Test
    public void paymentTermsLinkShowsTheTermsToRead() {
        MainActivity main = openCarPark();
        clickText(main, "AB1234");
        waitUntil("the parking detail", () -> visibleTexts(main).contains("HK$ 50.00"));
        clickText(main, main.getString(R.string.spsdk_pay_now));
        clickInDialog(main.getString(R.string.spsdk_none));
        waitUntil("the payment page", () -> main.findViewById(R.id.payment_conditions) != null);
        TextView link = main.findViewById(R.id.payment_conditions);
        Spanned text = (Spanned) link.getText();
        // The link is a ClickableSpan inside the text rather than a clickable view, so its first
        // span is fired directly with the TextView.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        waitUntil("the terms", () -> content.getText().length() > 0);
        assertEquals("Payments are final. Receipts are kept in your payment history.", content.getText().toString());
        // The hidden next button leaves the terms dialog read only.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.next).getVisibility());
    }
}
