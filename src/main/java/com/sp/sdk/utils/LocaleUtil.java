/*
 * Maps the host's language code to a code-and-locale pair, and writes the session's current locale
 * into the context's resource configuration so that later string lookups use it.
 */
package com.sp.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.sp.sdk.SPSession;
import com.sp.sdk.bean.response.SPLocal;

import java.util.Locale;

public class LocaleUtil {
    /** Host language codes "tc", "sc"; anything else is English. */
    public static SPLocal findLocale(Context context, String code) {
        if ("tc".equals(code)) return new SPLocal(code, Locale.TRADITIONAL_CHINESE);
        if ("sc".equals(code)) return new SPLocal(code, Locale.SIMPLIFIED_CHINESE);
        // A null, empty or unknown code falls back to English and to the code "en", not to the
        // code that was passed in.
        return new SPLocal("en", Locale.ENGLISH);
    }

    public static void applyLocale(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // The session's locale is read on each call, so it must already be set before this runs.
        config.setLocale(SPSession.getLocale().getLocale());
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
