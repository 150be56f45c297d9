/*
 * Hosts the login and registration navigation graph. On creation it injects dependencies, logs out
 * any Facebook user and fetches the app's terms settings in the background. Activity results go to
 * the Facebook controller before the default handling. Back presses are ignored while a visible
 * RegisterMobileOtpFragment sits in a NavHostFragment, and a configuration change navigates to a
 * transparent fragment. The companion holds drawable IDs for selected and unselected input-field
 * backgrounds.
 */
package com.belbera.malls.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.register.RegisterMobileOtpFragment
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.FacebookController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class LoginActivity : BaseActivity() {

    @Inject lateinit var appDataController: AppDataController
    @Inject lateinit var facebookController: FacebookController

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Injection must come before the next line, because facebookController is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        FortuneApplication.component.inject(this)
        facebookController.logoutUser() // always log out when visiting LoginActivity
        getAppSetting()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookController.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged")
        val navController = findNavController(R.id.nav_host_fragment)
        // Each configuration change triggers this navigation, looking up the controller by the
        // host view's ID.
        navController.navigate(R.id.transparent_fragment_action)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun getAppSetting() {
        val getAppSettingObservable = appDataController.getAppSettingTncFromApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Only success or failure is logged here; the emitted value is not used.
        val disposable = getAppSettingObservable.subscribe({
            Timber.d("getAppSettingTncFromApi success")
        }, {
            Timber.w(it, "getAppSettingTncFromApi failed")
        })
        compositeDisposable += disposable
    }

    override fun onBackPressed() {
        // disallow back when on RegisterMobileOtpFragment
        val navHostFragments = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        // Only direct children of each NavHostFragment are checked, and the fragment must also be
        // visible, so an OTP fragment kept hidden in the back stack does not block back.
        for (currentNavHostFragment in navHostFragments) {
            val activeFragments = currentNavHostFragment.childFragmentManager.fragments
            for (fragment in activeFragments) {
                if (fragment.isVisible && fragment is RegisterMobileOtpFragment) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Drawable resource IDs, fixed at compile time, for the backgrounds of selected and
         * unselected fields.
         */
        const val USER_TITLE_FIELD_SELECTED_BACKGROUND_RES_ID = R.drawable.oval_button_transparent_purple_stroke
        const val INPUT_FIELD_SELECTED_BACKGROUND_RES_ID = R.drawable.oval_button_transparent_half_purple_stroke
        const val INPUT_FIELD_UNSELECTED_BACKGROUND_RES_ID = R.drawable.oval_button_transparent_gray_stroke
    }
}
