/*
 * Shows the transportation page in the web view with back and mall toolbar buttons; the address is
 * the navigation argument's transportation link, or an empty string when that link is null.
 */
package com.belbera.malls.fragment.home

import androidx.navigation.fragment.navArgs
import com.belbera.malls.fragment.webview.WebViewBaseFragment

class HomeTransportationWebViewFragment : WebViewBaseFragment() {

    private val args: HomeTransportationWebViewFragmentArgs by navArgs()

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun isShowToolbarMallBtn(): Boolean = true

    override fun getWebSiteLink(): String = args.transportationInfo.link ?: ""
}
