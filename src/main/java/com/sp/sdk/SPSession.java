/*
 * Keeps the SDK's process-wide state in static fields backed by one private SharedPreferences
 * file: night mode, couponSns, wxAppId, locale, token and the server time offset. Most getters
 * load a value from preferences the first time and then cache it, and setters update both the
 * field and preferences. init must come first, because prefs is only assigned there. A list of
 * live activities, kept by addActivity and removeActivity, drives top-activity lookup, finishing,
 * restart and logout.
 */
package com.sp.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sp.sdk.activity.main.MainActivity;
import com.sp.sdk.bean.response.SPLocal;
import com.sp.sdk.bean.response.Token;
import com.sp.sdk.utils.LocaleUtil;
import com.sp.sdk.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.LinkedList;
import java.util.List;

public class SPSession {
    /**
     * This is set by init and used later for locale lookup and WebView creation. It is separate
     * from the context passed to start.
     */
    private static Context context;
    private static SharedPreferences prefs;

    private static Integer nightMode;
    private static String couponSns;
    private static String wxAppId;
    private static SPLocal locale;

    /**
     * Activities are kept in registration order, so the last element is treated as the top
     * activity.
     */
    private static final List<Activity> activities = new LinkedList<>();

    private static Token token;
    /**
     * The value is boxed so that null means "not yet read". start resets it and deletes the saved
     * offset, so getServerTime then uses 0 until setTimeDeviation runs.
     */
    private static Long timeDeviation;
    private static ResponseListener listener;

    public static void setResponseListener(ResponseListener listener) {
        SPSession.listener = listener;
    }

    public static ResponseListener getResponseListener() {
        return listener;
    }

    public static void init(Context context) {
        SPSession.context = context;

        prefs = context.getSharedPreferences("smart_parking_store", Context.MODE_PRIVATE);
        try {
            // Any failure creating the WebView is only logged, so init still finishes.
            new WebView(context).destroy();
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    public static void start(Context context, SPParams params, SPConfig config, String couponSns) {
        SPSession.nightMode = config.getNightMode();
        SPSession.couponSns = couponSns;
        // A null couponSns makes putString behave like remove, so getCouponSns later finds the
        // field null and returns the default "".
        prefs.edit().putInt("mode_night", nightMode).putString("key_coupon_sns", couponSns).remove("key_time_deviation").apply();
        timeDeviation = null;
        if (config.getLangCode() != null) {
            // The locale is looked up with the Context stored by init, not with this method's
            // context argument.
            setLocale(LocaleUtil.findLocale(SPSession.context, config.getLangCode()));
        }
        if (config.getWxAppId() != null) {
            wxAppId = config.getWxAppId();
            prefs.edit().putString("key_wx_app_id", wxAppId).apply();
        }
        Intent intent;
        // When params are given, the saved token is cleared before MainActivity receives them
        // under key_init_params. Without params, the previous token stays in place.
        if (params == null) {
            intent = new Intent(context, MainActivity.class);
        } else {
            clearToken();
            intent = new Intent(context, MainActivity.class).putExtra("key_init_params", params);
        }
        context.startActivity(intent);
    }

    public static SPLocal getLocale() {
        if (locale == null) {
            locale = LocaleUtil.findLocale(context, prefs.getString("key_language", null));
        }
        return locale;
    }

    public static void setLocale(SPLocal locale) {
        SPSession.locale = locale;
        try {
            new WebView(context).destroy();
        } catch (Exception ignore) {
        }
        LocaleUtil.applyLocale(context);
        // locale must not be null, because getCode is called on it here. The field has already
        // been replaced by this point.
        prefs.edit().putString("key_language", locale.getCode()).apply();
    }

    public static void setNightMode(int mode) {
        nightMode = mode;
        prefs.edit().putInt("mode_night", mode).apply();
    }

    public static int getNightMode() {
        if (nightMode == null) {
            // With nothing saved, night mode reads as 0.
            nightMode = prefs.getInt("mode_night", 0);
        }
        return nightMode;
    }

    // 本地时间加上保存的服务器时间偏差（毫秒）
    public static long getServerTime() {
        if (timeDeviation == null) {
            timeDeviation = prefs.getLong("key_time_deviation", 0);
        }
        return System.currentTimeMillis() + timeDeviation;
    }

    public static void setTimeDeviation(long value) {
        timeDeviation = value;
        // For example, a value of 5000 means the server clock is 5 s ahead, so getServerTime
        // returns the local time plus 5000 ms.
        prefs.edit().putLong("key_time_deviation", value).apply();
    }

    public static void setToken(Token token) {
        SPSession.token = token;
        // 过期时间 = 服务器当前时间(秒) + expiresIn
        token.setExpireTime(token.getExpiresIn() + getServerTime() / 1000);
        prefs.edit().putString("Authorization", new Gson().toJson(token)).apply();
    }

    public static Token getToken() {
        if (token == null) {
            // With no saved token, Gson returns null for null input, so the field stays null and
            // preferences are read again on every call.
            token = new Gson().fromJson(prefs.getString("Authorization", null), Token.class);
        }
        return token;
    }

    public static void clearToken() {
        prefs.edit().remove("Authorization").apply();
        token = null;
    }

    public static String getCouponSns() {
        if (couponSns == null) {
            couponSns = prefs.getString("key_coupon_sns", "");
        }
        return couponSns;
    }

    public static void finishActivitiesExceptMain() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                continue;
            }
            activity.finish();
        }
    }

    public static Activity getTopActivity() {
        // Returns null when no activity is registered.
        return (activities.size() > 0) ? activities.get(activities.size() - 1) : null;
    }

    public interface ResponseListener {
        void onResponse(BaseResp resp);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static String getWxAppId() {
        if (wxAppId == null) {
            wxAppId = prefs.getString("key_wx_app_id", null);
        }
        return wxAppId;
    }

    public static void restartApp() {
        Activity activity = getTopActivity();
        if (activity != null) {
            PackageManager packageManager = activity.getPackageManager();
            if (packageManager != null) {
                Intent intent = packageManager.getLaunchIntentForPackage(activity.getPackageName());
                if (intent != null) {
                    // Nothing is finished unless a launch intent exists. When one does, every
                    // tracked activity is finished and the intent is then started from the former
                    // top activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    for (Activity openActivity : activities) {
                        openActivity.finish();
                    }
                    activity.startActivity(intent);
                }
            }
        }
    }

    public static void logoutTo(Class<?> to) {
        // The token is removed from preferences and from the cache, just as clearToken does.
        SPSession.prefs.edit().remove("Authorization").apply();
        SPSession.token = null;

        // The top activity is captured before everything is finished, so the target screen can
        // still be started from it.
        Activity activity = SPSession.getTopActivity();

        for (Activity openActivity : SPSession.activities) {
            openActivity.finish();
        }
        if (activity != null) {
            activity.startActivity(new Intent(activity, to));
        }
    }
}
