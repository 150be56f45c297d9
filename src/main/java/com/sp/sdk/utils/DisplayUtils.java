/*
 * Converts density-independent sizes to pixels using the display's density factor, and reads the
 * screen's pixel width and height from the context's display metrics.
 */
package com.sp.sdk.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 10dp at density 2.625 gives 26.25, which
        // becomes 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
