/*
 * Host-facing entry point for the SDK. init must run before start, because SPSession.start writes
 * to preferences that are only created in SPSession.init. getInstance returns a new, unshared
 * builder whose chained setters collect params, couponSns and config for start. onResp forwards a
 * response to SPSession's listener and drops it when none is registered.
 */
package com.sp.sdk;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class SPSdkUtil {
    private Context context;
    private SPParams params;
    private SPConfig config;
    private String couponSns;

    private SPSdkUtil() {
    }

    public static void init(Context context) {
        SPSession.init(context);
    }

    public static SPSdkUtil getInstance(Context context) {
        SPSdkUtil util = new SPSdkUtil();
        util.context = context;
        return util;
    }

    public SPSdkUtil setParams(SPParams params) {
        this.params = params;
        return this;
    }

    public SPSdkUtil setCouponSns(String couponSns) {
        this.couponSns = couponSns;
        return this;
    }

    public static void onResp(BaseResp resp) {
        SPSession.ResponseListener listener = SPSession.getResponseListener();
        if (listener != null) {
            listener.onResponse(resp);
        }
    }

    public SPSdkUtil setConfig(SPConfig config) {
        this.config = config;
        return this;
    }

    /**
     * With no config, a default SPConfig is used, so night mode resets to MODE_NIGHT_NO while the
     * stored language and wxAppId are left untouched.
     */
    public void start() {
        if (config == null) {
            config = new SPConfig();
        }
        SPSession.start(context, params, config, couponSns);
    }
}
