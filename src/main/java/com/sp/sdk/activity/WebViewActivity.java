/*
 * Shows, in a WebView, the URL passed through newIntent. The first load sends an Authorization
 * header built from the saved token and a lang header from the current locale. Page JavaScript can
 * call android.jsCallback, which returns RESULT_OK with the given status and closes the screen.
 */
package com.sp.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.bean.response.Token;
import com.sp.sdk.utils.LogUtil;
import com.sp.sdk.utils.ParamsBuilder;
import com.sp.sdk.utils.WebViewUtil;

import base.BaseSdkActivity;

public class WebViewActivity extends BaseSdkActivity {
    private static final String urlKey = "key_url";

    /**
     * init reads the URL back with the same key, so starting this activity without newIntent
     * leaves url null.
     */
    public static Intent newIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(urlKey, url);
    }

    @Override
    public void init() {
        WebView webView = findViewById(R.id.web_view);
        WebViewUtil.configure(webView);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setBuiltInZoomControls(true);
        Token token = SPSession.getToken();
        String url = getIntent().getStringExtra(urlKey);
        LogUtil.log(url);
        webView.addJavascriptInterface(new JsBridge(), "android");
        // With no token the header is "bearer " with nothing after it; with a token it is the
        // type, a space and the access token. These headers only go with this first loadUrl, not
        // with later navigations inside the page.
        webView.loadUrl(url, ParamsBuilder.create()
                .put("Authorization", (token == null ? "bearer " : token.getTokenType() + " " + token.getAccessToken()))
                .put("lang", SPSession.getLocale().getCode())
                .build());

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                super.onReceivedSslError(webView, handler, sslError);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_activity_webview;
    }

    public class JsBridge {
        public static final String statusKey = "status";

        @JavascriptInterface
        public void jsCallback(int type, int status) {
            WebViewActivity.this.setResult(RESULT_OK, new Intent().putExtra(statusKey, status));
            finish();
        }
    }
}
