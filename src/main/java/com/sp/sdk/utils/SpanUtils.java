/*
 * Builds styled text for TextViews. createColorSpan colours part of a string, and nullToEmpty
 * turns null into an empty string. setTermsLink finds the terms phrase inside the
 * payment-conditions string resource and turns it into a blue, clickable link that calls the
 * caller's listener.
 */
package com.sp.sdk.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sp.sdk.R;

public final class SpanUtils {
    /**
     * Only the first occurrence of highLight is coloured, and highLight must occur in content. For
     * example, content "Pay 10 now" with highLight "10" gives start 4 and end 6.
     */
    public static Spannable createColorSpan(final String content, final String highLight,
                                            final int color) {
        Spannable spannable = new SpannableString(content);
        int start = content.indexOf(highLight);
        spannable.setSpan(
                new ForegroundColorSpan(color), start,
                start + highLight.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * The terms phrase resource must appear inside the conditions resource, and only its first
     * occurrence becomes clickable. The listener receives the TextView itself, not the span's
     * widget argument.
     */
    public static void setTermsLink(final TextView textView, final View.OnClickListener listener) {
        String totalText = textView.getContext().getString(R.string.spsdk_payment_conditions);
        String highLight = textView.getContext().getString(R.string.spsdk_payment_terms_conditions);
        Spannable spannable = new SpannableString(totalText);
        int start = totalText.indexOf(highLight);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(textView);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                // linkColor is set before calling super because ClickableSpan.updateDrawState
                // copies linkColor into the text colour and underlines the text.
                ds.linkColor = ContextCompat.getColor(textView.getContext(), R.color.spsdk_color_blue);
                super.updateDrawState(ds);
            }
        }, start, start + highLight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // onClick would never run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
