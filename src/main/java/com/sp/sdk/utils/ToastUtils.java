/*
 * Shows short toasts, either from a given context by text or string resource, or over the
 * session's top activity when no context is at hand.
 */
package com.sp.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.sp.sdk.SPSession;

public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    /** Shown over the SDK's top activity. */
    public static void show(CharSequence message) {
        Activity activity = SPSession.getTopActivity();
        // With no top activity, the message is dropped without a toast or an error.
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
