/*
 * Hosts the contact-us web view fragment under the app toolbar. onCreate sets the layout, injects
 * its own fields, shows the current mall name in the toolbar, wires both the profile anchor and
 * the toolbar back button to leave, and hides the bottom navigation and registration views. Back
 * presses are offered to visible web view fragments first, so in-page navigation steps back before
 * the activity closes.
 */
package com.belbera.malls.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.setting.SettingContactUsWebViewFragment
import com.belbera.malls.fragment.webview.WebViewBaseFragment
import com.belbera.malls.tool.FortuneToolbarController
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.toolbar.FortuneToolbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ContactUsWebViewActivity: BaseActivity() {

    @Inject
    lateinit var fortuneToolbarController: FortuneToolbarController

    @Inject
    lateinit var mallSelectController: MallSelectionController

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us_web_view)
        // A second injection for the fields declared in this subclass; the call in BaseActivity
        // covers only its own fields.
        FortuneApplication.component.inject(this)

        // Passes null as the title when no mall is selected.
        fortuneToolbarController.setFortuneStatus(
            mallSelectController.currentDisplayMall?.localizationName,
            0, false, false, false, true
        )

        findViewById<View>(R.id.userProfileAnchor)?.setOnClickListener {
            finish()
        }

        // Held in this class's own container, which is disposed in onDestroy before super runs.
        compositeDisposable += findViewById<FortuneToolbar>(R.id.fortuneToolbar).backBtnEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onBackPressed()
            })

        // Each lookup tolerates the id being absent from this layout; views that are present are
        // hidden with GONE so they take no space.
        findViewById<ImageView>(R.id.bottomNavigationViewBackground)?.apply {
            visibility = View.GONE
        }
        findViewById<ImageView>(R.id.pageRegistrationBackground)?.apply {
            visibility = View.GONE
        }
        findViewById<ImageView>(R.id.pageRegistrationBtn)?.apply {
            visibility = View.GONE
        }
        findViewById<View>(R.id.bottomNavigationView)?.apply {
            visibility = View.GONE
        }

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // here would be redundant.
        if (savedInstanceState == null) {
            showContactUsWebView()
        }
    }

    override fun onBackPressed() {
        // The first visible web view fragment that reports the press as handled ends the search;
        // if none does, the default back behaviour closes the activity.
        val fragmentList = supportFragmentManager.fragments.filterIsInstance(WebViewBaseFragment::class.java)
        for (fragment in fragmentList) {
            if (fragment.isVisible && fragment.onBackPressHandled()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the pop animations apply to every exit path, including the
        // profile anchor click.
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
    }

    private fun showContactUsWebView() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, SettingContactUsWebViewFragment())
            commit()
        }
    }

}
