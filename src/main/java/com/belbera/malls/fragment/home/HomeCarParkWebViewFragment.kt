/*
 * Shows the car park page in the web view with back and mall toolbar buttons; the address is the
 * navigation argument's car park link, or an empty string when it is null.
 */
package com.belbera.malls.fragment.home

import androidx.navigation.fragment.navArgs
import com.belbera.malls.fragment.webview.WebViewBaseFragment

class HomeCarParkWebViewFragment : WebViewBaseFragment() {

    private val args: HomeCarParkWebViewFragmentArgs by navArgs()

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun isShowToolbarMallBtn(): Boolean = true

    override fun getWebSiteLink(): String = args.carParkInfo.link ?: ""
}
