/*
 * Inflates the shared web view layout and, once the view exists, hands it and getWebSiteLink() to
 * loadWebSite. It keeps the returned WebView for back handling through goBack.
 */
package com.belbera.malls.fragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.belbera.malls.R
import com.belbera.malls.fragment.common.SubPageBaseFragment

/**
 * WebViewBaseFragment for the pages that belong to the current mall (they close when it changes).
 */
abstract class SubPageWebViewBaseFragment : SubPageBaseFragment() {

    protected lateinit var webView: WebView

    abstract fun getWebSiteLink(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_view_base, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = loadWebSite(view, getWebSiteLink())
    }

    /**
     * webView is set only in onViewCreated, so calling this before the view is created throws
     * UninitializedPropertyAccessException.
     */
    fun onBackPressHandled(): Boolean = goBack(webView)
}
