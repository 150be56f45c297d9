/*
 * Opens the food court ordering site in the sub-page web view with back and mall toolbar buttons.
 * It shows the spacer below the web view at the small navigation margin height and starts the page
 * zoomed in.
 */
package com.belbera.malls.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.Space
import com.belbera.malls.R
import com.belbera.malls.fragment.webview.SubPageWebViewBaseFragment

class FoodCourtWebViewFragment : SubPageWebViewBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 顯示 webView 下方留白並調整其高度
        requireView().findViewById<Space>(R.id.webViewBottomSpace)?.visibility = View.VISIBLE
        // The params are assigned back, not just changed in place, so the view lays out again with
        // the new height.
        requireView().findViewById<Space>(R.id.webViewBottomSpace)?.layoutParams =
            requireView().findViewById<Space>(R.id.webViewBottomSpace)?.layoutParams?.apply {
                height =
                    resources.getDimensionPixelSize(R.dimen.navigation_fragment_bottom_margin_small)
            }
        // 設定 webView 初始縮放比例
        webView.setInitialScale(150)
    }

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun isShowToolbarMallBtn(): Boolean = true

    override fun getWebSiteLink(): String = "https://foodcourt.shopping-centre.example/web-ordering/#/home"
}
