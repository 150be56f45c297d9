/*
 * Drives the settings screen, where the user picks the app language, turns push notifications on
 * or off, and chooses a default mall. onViewCreated first attaches the click and switch listeners,
 * then fills the views from current state, then subscribes to the shared view model and to user
 * profile updates. The language choice is applied as soon as it is tapped. The push status and
 * mall choice are only held in fields until Save sends them off. Save then opens the mall download
 * screen when the chosen mall differs from the current default.
 */
package com.belbera.malls.fragment.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.NotificationController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class SettingFragment : MallTitleFragment() {

    companion object {
        /**
         * Background drawables for the language containers; only the tapped container gets the
         * selected one.
         */
        private val LANG_CONTAINER_UNSELECTED = R.drawable.rounded_setting_lang_transparent_gray_stroke

        private val LANG_CONTAINER_SELECTED = R.drawable.rounded_setting_lang_transparent_purple_stroke
    }

    @Inject
    lateinit var notificationController: NotificationController

    @Inject
    lateinit var userController: UserController

    /**
     * Taken from the hosting activity's ViewModelProviders scope, so other fragments in the same
     * activity get this same instance; if there is no activity it stays uninitialized, hence the
     * isInitialized checks.
     */
    private lateinit var model: SettingViewModel

    /**
     * Mall picked on this screen but not yet saved; it is reset when the view is destroyed.
     */
    private var newSelectedMall: Mall? = null

    /**
     * Pending push choice; null means the user has not touched the switch, so the profile value is
     * shown instead.
     */
    private var newNotificationStatus: Boolean? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds subscriptions tied to the view; it is cleared rather than disposed so it can be reused
     * when the view is recreated.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Only records the choice; nothing is sent until Save is tapped.
     */
    private val pushSwitchOnCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        newNotificationStatus = isChecked
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        activity?.let {
            model = ViewModelProviders.of(it).get(SettingViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setting, null)
    }

    /**
     * setupViewEvent must run before setupView, because setupView calls performClick on a language
     * container and that only has an effect once the click listener exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewEvent()

        setupView()

        setupObservable()
    }

    override fun onDestroyView() {
        // Save requests live in compositeDisposable instead, so they keep running after the view
        // goes away until the fragment itself is destroyed.
        viewDisposable.clear()
        newSelectedMall = null
        if (::model.isInitialized) {
            model.clearCachedData()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        if (::model.isInitialized) {
            model.clearCachedData()
        }
        super.onDestroy()
    }

    private fun setupView() {

        //Set language
        when (localizationController.currentLocale) {
            Locale.TRADITIONAL_CHINESE -> {
                requireView().findViewById<ConstraintLayout>(R.id.settingLangTcContainer)?.performClick()
            }
            Locale.SIMPLIFIED_CHINESE -> {
                requireView().findViewById<ConstraintLayout>(R.id.settingLangScContainer)?.performClick()
            }
            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.settingLangEnContainer)?.performClick()
            }
        }

        //Push Notification
        requireView().findViewById<Switch>(R.id.settingPushSwitch)?.setOnCheckedChangeListener(null)
        // The listener is detached first so this programmatic change is not recorded as a user
        // choice; the switch shows on until the profile arrives, unless a pending choice exists.
        requireView().findViewById<Switch>(R.id.settingPushSwitch)?.isChecked = newNotificationStatus ?: true
        requireView().findViewById<Switch>(R.id.settingPushSwitch)?.setOnCheckedChangeListener(pushSwitchOnCheckedListener)

        //Default Mall
        val mall = mallSelectionController.selectedDefaultMall
        if (mall != null) {
            requireView().findViewById<FortuneMallTextView>(R.id.settingDefaultMall)?.text = mall.localizationName
        }
    }

    private fun setupViewEvent() {

        //Set language onClick
        requireView().findViewById<ConstraintLayout>(R.id.settingLangEnContainer)
                ?.setOnClickListener {
                    updateLocaleContainerView(it)
                    updateLocaleView(Locale.ENGLISH)
                }
        requireView().findViewById<ConstraintLayout>(R.id.settingLangTcContainer)
                ?.setOnClickListener {
                    updateLocaleContainerView(it)
                    updateLocaleView(Locale.TRADITIONAL_CHINESE)
                }
        requireView().findViewById<ConstraintLayout>(R.id.settingLangScContainer)
                ?.setOnClickListener {
                    updateLocaleContainerView(it)
                    updateLocaleView(Locale.SIMPLIFIED_CHINESE)
                }

        //Set push notification switch onChange
        requireView().findViewById<Switch>(R.id.settingPushSwitch)
                ?.setOnCheckedChangeListener(pushSwitchOnCheckedListener)

        //Mall selection OnClick
        requireView().findViewById<ConstraintLayout>(R.id.settingDefaultMallContainer)
                ?.setOnClickListener { findNavController().navigate(R.id.default_mall_selection_action) }

        //Terms and Condition OnClick
        requireView().findViewById<ConstraintLayout>(R.id.settingTermsContainer)
                ?.setOnClickListener { findNavController().navigate(R.id.setting_terms_web_view_action) }

        //Contact Us OnClick
        requireView().findViewById<ConstraintLayout>(R.id.settingContactUsContainer)
                ?.setOnClickListener { findNavController().navigate(R.id.setting_contact_us_web_view_action) }

        //Save button
        requireView().findViewById<FortuneMallTextView>(R.id.saveButton)?.setOnClickListener { onSaveButtonClicked() }

        //Cancel Button onClick
        requireView().findViewById<FortuneMallTextView>(R.id.cancelButton)
                ?.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Sets the selected drawable on the container equal to currentContainer and the unselected
     * drawable on the other two, so exactly one is highlighted when it is one of the three.
     */
    private fun updateLocaleContainerView(currentContainer: View) {

        requireView().findViewById<ConstraintLayout>(R.id.settingLangEnContainer)?.let {
            it.setBackgroundResource(if (it == currentContainer) LANG_CONTAINER_SELECTED else LANG_CONTAINER_UNSELECTED)
        }

        requireView().findViewById<ConstraintLayout>(R.id.settingLangTcContainer)?.let {
            it.setBackgroundResource(if (it == currentContainer) LANG_CONTAINER_SELECTED else LANG_CONTAINER_UNSELECTED)
        }

        requireView().findViewById<ConstraintLayout>(R.id.settingLangScContainer)?.let {
            it.setBackgroundResource(if (it == currentContainer) LANG_CONTAINER_SELECTED else LANG_CONTAINER_UNSELECTED)
        }
    }

    private fun updateLocaleView(locale: Locale) {
        // The index follows the order of the lists passed below, En 0, Tc 1, Sc 2. For example, a
        // tag equal to LANGUAGE_TC gives 1, and any unmatched tag falls back to 0 for English.
        val selectedType = when (locale.toLanguageTag()) {
            LocalizationController.LANGUAGE_TC -> {
                1
            }
            LocalizationController.LANGUAGE_SC -> {
                2
            }
            else -> {
                0
            }
        }

        Utility.enableTargetView(selectedType,
                listOf(requireView().findViewById<FortuneMallTextView>(R.id.settingLangEn)),
                listOf(requireView().findViewById<FortuneMallTextView>(R.id.settingLangTc)),
                listOf(requireView().findViewById<FortuneMallTextView>(R.id.settingLangSc)))

        // The locale is applied immediately, not deferred to Save.
        activity?.let {
            localizationController.setApplicationLanguage(it, locale)
        }
    }

    private fun setupObservable() {
        if (::model.isInitialized) {
            // Emits the mall chosen on the selection screen and shows it here as pending.
            viewDisposable += model.userSelectedMallEvent()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        newSelectedMall = it
                        view?.findViewById<FortuneMallTextView>(R.id.settingDefaultMall)?.text = it.localizationName
                    }, { Timber.w(it) })

            // The profile's pushOn value counts as on only when it equals 1. A pending user choice
            // takes precedence over it, so a late profile update does not overwrite an unsaved
            // toggle.
            viewDisposable += userController.userProfileEvent
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.findViewById<Switch>(R.id.settingPushSwitch)?.setOnCheckedChangeListener(null)
                        view?.findViewById<Switch>(R.id.settingPushSwitch)?.isChecked = newNotificationStatus ?: (it.pushOn == 1)
                        view?.findViewById<Switch>(R.id.settingPushSwitch)?.setOnCheckedChangeListener(pushSwitchOnCheckedListener)
                    })
        }
    }

    private fun onSaveButtonClicked() {

        // Only sent when the user touched the switch during this fragment's life.
        newNotificationStatus?.let {
            compositeDisposable += model.updatePushNotificationStatus(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Update push notification success")
                    }, {
                        Timber.w(it, "Update push notification status failed")
                    })
        }

        // Called on every save, with null when no mall was picked in the current view.
        compositeDisposable += mallSelectionController.recordUserDefaultMall(newSelectedMall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Update default mall to profile success.")
                }, {
                    Timber.w(it)
                })

        //If new selected mall is different with current mall
        newSelectedMall?.let { newMall ->
            if (newMall.id != mallSelectionController.selectedDefaultMall?.id) {
                Timber.d("Pending to download other mall offline data")
                // Passes the picked mall so the next screen can fetch its offline content.
                val directions = SettingFragmentDirections.settingMallDownloadContentAction(newMall)
                findNavController().navigate(directions)
            }
        }
    }
}
