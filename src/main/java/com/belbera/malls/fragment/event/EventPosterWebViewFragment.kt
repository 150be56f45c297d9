/*
 * Displays an event poster in a web view, loading the address taken from the poster navigation
 * argument. After the base class has set up its view, it shows the bottom spacer and configures
 * the web view to fit wide pages to the screen. It also allows pinch zoom without on-screen zoom
 * buttons and hides the scroll bars.
 */
package com.belbera.malls.fragment.event

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.navigation.fragment.navArgs
import com.belbera.malls.R
import com.belbera.malls.fragment.webview.SubPageWebViewBaseFragment

class EventPosterWebViewFragment : SubPageWebViewBaseFragment() {

    private val args:EventPosterWebViewFragmentArgs by navArgs()

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun isShowToolbarMallBtn(): Boolean = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Space>(R.id.webViewBottomSpace)?.let {

            it.visibility = View.VISIBLE
        }

        subSetupWebView()
    }

    override fun getWebSiteLink(): String = args.poster

    private fun subSetupWebView() {

        webView.settings.apply {

            // Together with useWideViewPort, this zooms the page out so its full width fits the
            // view.
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
        }

        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
    }
}
