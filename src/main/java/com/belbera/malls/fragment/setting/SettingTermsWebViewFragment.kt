/*
 * Shows the T&C page from the settingTermsWebSite string resource, with a toolbar back button and
 * no mall button.
 */
package com.belbera.malls.fragment.setting

import com.belbera.malls.R
import com.belbera.malls.fragment.webview.WebViewBaseFragment

/**
 * To show **T&C** page.
 *
 */
class SettingTermsWebViewFragment : WebViewBaseFragment() {
    override fun getWebSiteLink(): String {
        return resources.getString(R.string.settingTermsWebSite)
    }

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun isShowToolbarMallBtn(): Boolean = false
}
