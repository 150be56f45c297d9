/*
 * Pairs a language code with its Locale; both are fixed at construction and only read afterwards.
 */
package com.sp.sdk.bean.response;

import java.util.Locale;

public class SPLocal {
    private final String code;
    private final Locale locale;

    public SPLocal(String code, Locale locale) {
        this.code = code;
        this.locale = locale;
    }

    public String getCode() {
        return code;
    }

    public Locale getLocale() {
        return locale;
    }
}
