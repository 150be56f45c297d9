package com.belbera.malls.fragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment

/**
 * Shows getWebSiteLink() in a WebView; back goes through the pages the user opened in it first.
 */
abstract class WebViewBaseFragment : BaseFragment() {

    protected lateinit var webView: WebView

    abstract fun getWebSiteLink(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_view_base, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = loadWebSite(view, getWebSiteLink())
    }

    /**
     * Returns true when the web view went one page back, false when it has nothing to go back to.
     */
    fun onBackPressHandled(): Boolean = goBack(webView)
}

internal fun loadWebSite(view: View, link: String): WebView =
    view.findViewById<WebView>(R.id.webView).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Links open inside this web view, so they are on its back list
        webViewClient = WebViewClient()
        loadUrl(link)
    }

internal fun goBack(webView: WebView): Boolean =
    webView.canGoBack().also { if (it) webView.goBack() }
