/*
 * Runs the login screen. A user can sign in with a phone code, phone number and password, or sign
 * in through Facebook, skip login, or move on to password recovery or registration. The view model
 * holds the selected phone code and makes the network calls. Every Rx subscription goes into one
 * CompositeDisposable, which is created in onViewCreated and disposed in onDestroyView, so results
 * that arrive after the view is gone are not delivered. A rejected Facebook login becomes a
 * registration request with the profile data filled in.
 */
package com.belbera.malls.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.CommonDialogFragment
import com.belbera.malls.fragment.dialog.PhoneCodePickerDialog
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.model.RegisterRequest
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.FacebookController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.OneSignalUtil
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 */
class LoginFragment : BaseFragment() {

    /**
     * Filled by the component injection in onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var facebookController: FacebookController

    @Inject
    lateinit var appCacheController: AppCacheController

    /**
     * Taken from ViewModelProviders scoped to this fragment, so the selected phone code and its
     * list index outlive view recreation while the fragment lives.
     */
    private lateinit var model: LoginViewModel

    /**
     * Reassigned on every onViewCreated, because the previous instance is disposed in
     * onDestroyView and a disposed composite would dispose anything added to it right away.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    companion object {
        /**
         * Set as the picker dialog's target request code and checked in onActivityResult to
         * recognise the picker's result.
         */
        private const val PHONE_CODE_PICKER_REQUEST_CODE = 1126
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupViewEvent and setupObservable, which use both injected controllers.
        FortuneApplication.component.inject(this)

        model = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the setup calls below, because each of them adds subscriptions to it.
        compositeDisposable = CompositeDisposable()

        setupView()
        setupViewEvent()
        setupObservable()

        trackLaunchAppActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful picker result with data is handled. A missing index extra falls back
        // to 0, the first phone code.
        if (requestCode == PHONE_CODE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedIndex = data.getIntExtra("intent_picker_selected_item_index", 0)
            updateSelectedPhoneCode(selectedIndex)
        }
    }

    override fun onDestroyView() {

        // Disposed before super so no pending callback touches the view after it is destroyed.
        compositeDisposable.dispose()

        super.onDestroyView()
    }

    private fun setupView() {
        // Underlines a label by wrapping its current text in a u tag and parsing it back as HTML.
        // For example, "Skip" becomes "<u>Skip</u>".
        if (requireView().findViewById<FortuneMallTextView>(R.id.skipButton) != null) {
            val text = String.format("<u>%s</u>", requireView().findViewById<FortuneMallTextView>(R.id.skipButton)?.text)
            requireView().findViewById<FortuneMallTextView>(R.id.skipButton).text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

        if (requireView().findViewById<FortuneMallTextView>(R.id.loginFormForgetPasswordTextView) != null) {
            val text = String.format("<u>%s</u>", requireView().findViewById<FortuneMallTextView>(R.id.loginFormForgetPasswordTextView)?.text)
            requireView().findViewById<FortuneMallTextView>(R.id.loginFormForgetPasswordTextView).text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    //region - UI Events
    private fun setupViewEvent() {
        requireView().findViewById<FortuneMallTextView>(R.id.skipButton)?.setOnClickListener {
            onSkipButtonClicked()
        }

        requireView().findViewById<FortuneMallTextView>(R.id.loginFormPhoneCodeTextView)?.setOnClickListener {
            fragmentManager?.let {
                // Passes the current index so the dialog opens on the existing choice. The target
                // fragment routes its result back to onActivityResult.
                val phoneCodePickerDialog = PhoneCodePickerDialog.newInstance(R.string.pickerPhoneCodeLabel, model.currentSelectedPhoneCodeListIndex)
                phoneCodePickerDialog.setTargetFragment(this, PHONE_CODE_PICKER_REQUEST_CODE)
                phoneCodePickerDialog.show(it, null)
            }
        }

        // Only gaining focus is handled. Losing focus needs no handler, since the other field's
        // gain repaints both containers.
        requireView().findViewById<FortuneMallEditText>(R.id.loginFormPhoneEditText)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Falls back to 0 if the container is missing, so no container matches and both
                // get the gray stroke.
                updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.loginFormPhoneContainer)?.id ?: 0)
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.loginFormPasswordEditText)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.loginFormPasswordContainer)?.id ?: 0)
            }
        }

        requireView().findViewById<FortuneMallTextView>(R.id.loginFormForgetPasswordTextView)?.setOnClickListener {
            findNavController().navigate(R.id.forgot_password_action)
        }

        requireView().findViewById<FortuneMallButton>(R.id.loginFormFacebookButton)?.setOnClickListener {
            activity?.let {
                facebookController.login(it)
            }
        }

        requireView().findViewById<FortuneMallTextView>(R.id.loginButton)?.setOnClickListener {
            startNormalLogin()
        }

        requireView().findViewById<FortuneMallTextView>(R.id.registerButton)?.setOnClickListener {
            findNavController().navigate(R.id.register_method_action)
        }
    }

    /**
     * Gives the matching container the purple stroke and every other one the gray stroke. For
     * example, focusing the password field makes the phone container gray and the password
     * container purple.
     */
    private fun updateAllContainerFocusing(containerId: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.loginFormPhoneContainer)?.apply {
            this.setBackgroundResource(if (id == containerId) R.drawable.oval_button_transparent_half_purple_stroke else R.drawable.oval_button_transparent_gray_stroke)
        }

        requireView().findViewById<ConstraintLayout>(R.id.loginFormPasswordContainer)?.apply {
            this.setBackgroundResource(if (id == containerId) R.drawable.oval_button_transparent_half_purple_stroke else R.drawable.oval_button_transparent_gray_stroke)
        }
    }
    //endregion

    private fun setupObservable() {
        // Picks the initial phone code once the list loads. An empty list leaves the current
        // selection as it is.
        compositeDisposable += model.getPhoneCodeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({phoneCodeList ->
                    if (phoneCodeList.isNotEmpty()) {
                        // Keeps the stored index when it is still valid and otherwise resets to
                        // the first entry. For example, a stored 5 against a list of 3 becomes 0.
                        val index = if (model.currentSelectedPhoneCodeListIndex in phoneCodeList.indices) model.currentSelectedPhoneCodeListIndex else 0
                        model.currentSelectedPhoneCode = phoneCodeList[index]
                        model.currentSelectedPhoneCodeListIndex = index
                        updatePhoneCodeText(phoneCodeList[index])
                    }

                }, {error ->
                    Timber.w(error, "Fetch phone code failed.")
                })

        // Only COMPLETED and ERROR are acted on. Every other status is ignored.
        compositeDisposable += facebookController.loginEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                FacebookController.LoginStatus.COMPLETED -> {
                    val accessToken = facebookController.facebookProfile.accessToken
                    // A backend login starts only with a non-null, non-empty token. Otherwise the
                    // same failure dialog as ERROR is shown.
                    if (accessToken?.token != null && accessToken.token.isNotEmpty()) {
                        startFacebookLogin(facebookController.facebookProfile.accessToken!!)
                    }
                    else {
                        fragmentManager?.let {
                            CommonDialogFragment.newInstance(null, resources.getString(R.string.loginFailMessage)).show(it, null)
                        }
                    }
                }

                FacebookController.LoginStatus.ERROR -> {
                    fragmentManager?.let {
                        CommonDialogFragment.newInstance(null, resources.getString(R.string.loginFailMessage)).show(it, null)
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun updatePhoneCodeText(phoneCode: PhoneCode) {
        requireView().findViewById<FortuneMallTextView>(R.id.loginFormPhoneCodeTextView)?.apply {
            // Shows the code with a leading plus. For example, code "60" is shown as "+60".
            text = String.format("+%s", phoneCode.code)
        }
    }

    /**
     * Loads the list again to map the picker index to a PhoneCode. An index at or past the list
     * size leaves the selection unchanged.
     */
    private fun updateSelectedPhoneCode(phoneCodeIndex: Int) {
        compositeDisposable += model.getPhoneCodeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({phoneCodeList ->
                    if (phoneCodeIndex < phoneCodeList.size) {
                        val phoneCode = phoneCodeList[phoneCodeIndex]

                        model.currentSelectedPhoneCode = phoneCode
                        model.currentSelectedPhoneCodeListIndex = phoneCodeIndex

                        updatePhoneCodeText(phoneCode)
                    }

                }, {error ->
                    Timber.w(error)
                })
    }

    //region - Perform Login/Register
    private fun startNormalLogin() {
        showProgressBar()
        // This is null if no phone code has been selected yet, and it is passed to login as is.
        val countryNumber: String? = model.currentSelectedPhoneCode?.code
        val phoneNumber = requireView().findViewById<FortuneMallEditText>(R.id.loginFormPhoneEditText)?.text.toString()
        val password = requireView().findViewById<FortuneMallEditText>(R.id.loginFormPasswordEditText)?.text.toString()

        compositeDisposable += model.login(countryNumber, phoneNumber, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({user ->
                    Timber.d("User logged-in success")

                    hideProgressBar()

                    // After a successful login, a flow that came from forgot password goes on to
                    // the reset screen. Otherwise the main activity opens and this activity
                    // finishes, so Back does not return to login.
                    if (model.isResumeFromForgotPassword()) {
                        findNavController().navigate(R.id.forgot_password_reset_action)

                    } else {
                        findNavController().navigate(R.id.main_activity_action)
                        activity?.finish()
                    }

                }, {error ->
                    hideProgressBar()
                    Timber.w(error)

                    fragmentManager?.let {
                        // The error's own message is shown in the dialog without any mapping.
                        val message = error.message
                        CommonDialogFragment.newInstance(null, message).show(it, null)
                    }
                })
    }

    /**
     * Exchanges the Facebook token for a backend login and falls back to registration on failure.
     */
    private fun startFacebookLogin(accessToken: AccessToken) {
        showProgressBar()

        compositeDisposable += model.fbLogin(accessToken.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({user ->
                    Timber.d("User logged-in success")

                    hideProgressBar()
                    findNavController().navigate(R.id.main_activity_action)
                    activity?.finish()

                }, {error ->
                    hideProgressBar()
                    // Every failure of fbLogin, whatever its cause, falls through to the
                    // registration flow below.
                    Timber.w(error)

                    //Start register process
                    val registerRequest = RegisterRequest()
                    registerRequest.isFacebookLogin = true
                    registerRequest.fbAccessToken = accessToken

                    // Only the profile fields that are present are copied. Absent ones keep the
                    // defaults of RegisterRequest.
                    if (facebookController.facebookProfile.email != null) {
                        registerRequest.email = facebookController.facebookProfile.email!!
                    }
                    if (facebookController.facebookProfile.firstName != null) {
                        registerRequest.nameEn = facebookController.facebookProfile.firstName!!
                    }
                    if (facebookController.facebookProfile.lastName != null) {
                        registerRequest.lastNameEn = facebookController.facebookProfile.lastName!!
                    }

                    // Sends the prefilled request to the mobile registration screen through the
                    // generated navigation action, with isPasswordNeed set to false.
                    val action = LoginFragmentDirections.registerMobileAction()
                    action.registerRequest = registerRequest
                    action.isPasswordNeed = false

                    findNavController().navigate(action)
                })
    }
    //endregion

    private fun onSkipButtonClicked() {
        // The skip flag is stored before navigating, so it is saved even though this activity
        // finishes right after.
        appCacheController.setUserSkippedLogin(true)

        findNavController().navigate(R.id.main_activity_action)
        activity?.finish()
    }

    /**
     * Reports an app launch with the device's ANDROID_ID and the OneSignal player id. It runs on
     * every onViewCreated, and its result is only logged.
     */
    private fun trackLaunchAppActivity() {
        var advertisingId: String? = null
        try {
            // A lookup failure is logged and leaves advertisingId null, and null is then sent to
            // the tracking call.
            advertisingId = Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            Timber.w(e, "Unable to get Settings.Secure.ANDROID_ID")
        }
        val oneSignalPlayerId = OneSignalUtil.getPlayerId()

        compositeDisposable += model.trackLaunchAppActivity(advertisingId, oneSignalPlayerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Track launch App Activity success.")
                }, {error ->
                    Timber.w(error, "Track launch App Activity failed.")
                })
    }
}
