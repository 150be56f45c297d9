/*
 * Thin wrappers over Android's Log that write at info, debug or error level, under either the
 * fixed tag or a given one.
 */
package com.sp.sdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "SPSdk";

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(Throwable t) {
        // getMessage can be null, so it also goes through String.valueOf; the throwable itself is
        // passed so its stack trace is logged.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Exception e) {
        error(e);
    }
}
