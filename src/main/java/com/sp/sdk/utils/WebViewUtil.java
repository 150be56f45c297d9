/*
 * Turns on JavaScript and DOM storage for a web view, and shares a file as an image through the
 * system chooser using a content URI from the host's FileProvider.
 */
package com.sp.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;

public class WebViewUtil {
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public static void setupWebView(WebView webView) {
        configure(webView);
    }

    /** Shares through the host's FileProvider ("<package>.provider"). */
    public static void shareFile(Context context, File file) {
        // getUriForFile throws if no provider is declared under that authority or if the file lies
        // outside the provider's configured paths.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title gives the chooser the system's default title; the read-URI flag set above
        // lets the chosen app open the stream.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
