/*
 * Holds start-up options for the SDK: night mode, a language code and wxAppId. They are filled
 * through a fluent Build object that wraps one SPConfig created up front, and each setter routes
 * through the static assign helpers. Because build() returns that same instance, calling it twice
 * gives one shared object, and later setter calls still change it. Night mode defaults to
 * AppCompat's MODE_NIGHT_NO, and both strings stay null until set.
 */
package com.sp.sdk;

import androidx.appcompat.app.AppCompatDelegate;

public class SPConfig {
    private int nightMode = AppCompatDelegate.MODE_NIGHT_NO;
    private String langCode;
    private String wxAppId;

    public static class Build {
        private final SPConfig config = new SPConfig();

        public SPConfig build() {
            return config;
        }

        public Build setNightMode(@AppCompatDelegate.NightMode int nightMode) {
            SPConfig.assignNightMode(config, nightMode);
            return this;
        }

        public Build setLangCode(String langCode) {
            SPConfig.assignLangCode(config, langCode);
            return this;
        }

        public Build setWxAppId(String wxAppId) {
            SPConfig.assignWxAppId(config, wxAppId);
            return this;
        }
    }

    public static Build newBuild() {
        return new Build();
    }

    public int getNightMode() {
        return nightMode;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    /**
     * Each assign helper stores the value and returns it unchanged, and the Build setters ignore
     * that return value.
     */
    public static int assignNightMode(SPConfig config, int nightMode) {
        config.nightMode = nightMode;
        return nightMode;
    }

    public static String assignLangCode(SPConfig config, String langCode) {
        config.langCode = langCode;
        return langCode;
    }

    public static String assignWxAppId(SPConfig config, String wxAppId) {
        config.wxAppId = wxAppId;
        return wxAppId;
    }
}
