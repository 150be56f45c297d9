package com.belbera.malls.fragment.register

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.facebook.AccessToken
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.CommonDialogFragment
import com.belbera.malls.fragment.login.LoginFragmentDirections
import com.belbera.malls.fragment.login.LoginViewModel
import com.belbera.malls.model.RegisterRequest
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.FacebookController
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Entry screen for choosing how to register (phone number, Facebook or skip), with a language
 * picker of three options.
 */
class RegisterMethodFragment : BaseFragment() {

    @Inject lateinit var appCacheController: AppCacheController
    @Inject lateinit var facebookController: FacebookController

    private lateinit var model: RegisterMethodViewModel
    private lateinit var loginViewModel: LoginViewModel

    // Language option views
    private lateinit var langOptionEng: View
    private lateinit var langOptionZhHant: View
    private lateinit var langOptionZhHans: View
    private lateinit var langOptionEngName: TextView
    private lateinit var langOptionZhHantName: TextView
    private lateinit var langOptionZhHansName: TextView
    private lateinit var langOptionEngDivider: View
    private lateinit var langOptionZhHantDivider: View
    private lateinit var langOptionZhHansDivider: View

    /**
     * Tied to the view lifecycle: created in onViewCreated and disposed in onDestroyView, so
     * subscriptions never outlive the view.
     */
    private lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        // Both ViewModels are scoped to this fragment, so they survive configuration changes but
        // are not shared with other screens.
        model = ViewModelProviders.of(this).get(RegisterMethodViewModel::class.java)
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_method, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A disposed CompositeDisposable disposes anything added later, so each new view needs a
        // fresh one.
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()

        // Must run before setLangStatus, which reads the lateinit views assigned here.
        retrieveLanguageViews(view)
        setLangStatus(model.currentLocale)

        setupView()
        setupViewEvents()
        setupObservable()
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()

        super.onDestroyView()
    }

    private fun retrieveLanguageViews(view: View) {
        langOptionEng = view.findViewById(R.id.langOptionEng)
        langOptionZhHant = view.findViewById(R.id.langOptionZhHant)
        langOptionZhHans = view.findViewById(R.id.langOptionZhHans)

        langOptionEngName = langOptionEng.findViewById(R.id.langOptionName)
        langOptionZhHantName = langOptionZhHant.findViewById(R.id.langOptionName)
        langOptionZhHansName = langOptionZhHans.findViewById(R.id.langOptionName)

        langOptionEngDivider = langOptionEng.findViewById(R.id.langOptionDivider)
        langOptionZhHantDivider = langOptionZhHant.findViewById(R.id.langOptionDivider)
        langOptionZhHansDivider = langOptionZhHans.findViewById(R.id.langOptionDivider)

        langOptionEngName.setText(R.string.langEng)
        langOptionZhHantName.setText(R.string.langZhHant)
        langOptionZhHansName.setText(R.string.langZhHans)

        // The highlight is set from the controller's locale after the change, not from the
        // requested one, so it shows what was actually applied. Clicks while detached from an
        // activity do nothing.
        langOptionEng.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.let {
                    localizationController.setApplicationLanguage(it, java.util.Locale.ENGLISH)
                    setLangStatus(currentLocale = localizationController.currentLocale)
                }
            }
        })

        langOptionZhHant.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.let {
                    localizationController.setApplicationLanguage(it, java.util.Locale.TRADITIONAL_CHINESE)
                    setLangStatus(currentLocale = localizationController.currentLocale)
                }
            }
        })

        langOptionZhHans.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.let {
                    localizationController.setApplicationLanguage(it, java.util.Locale.SIMPLIFIED_CHINESE)
                    setLangStatus(currentLocale = localizationController.currentLocale)
                }
            }
        })
    }

    /**
     * The index matches the order of the lists below: a tag equal to LANGUAGE_TC gives 1 (second
     * group), LANGUAGE_SC gives 2, and any other tag, English included, falls back to 0.
     */
    private fun setLangStatus(currentLocale: Locale) {
        val enabledTarget = when (currentLocale.toLanguageTag()) {
            LocalizationController.LANGUAGE_TC -> 1
            LocalizationController.LANGUAGE_SC -> 2
            else -> 0
        }

        Utility.enableTargetView(enabledTarget,
                listOf(langOptionEngName, langOptionEngDivider),
                listOf(langOptionZhHantName, langOptionZhHantDivider),
                listOf(langOptionZhHansName, langOptionZhHansDivider)
        )
    }

    private fun setupView() {
        // The label's own text is wrapped in <u> to show it underlined. Any HTML markup already in
        // the string is interpreted too.
        view!!.findViewById<FortuneMallTextView>(R.id.skipButton)?.also {
            it.text = Html.fromHtml(String.format("<u>%s</u>", view!!.findViewById<FortuneMallTextView>(R.id.skipButton)?.text), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setupViewEvents() {
        view!!.findViewById<FortuneMallTextView>(R.id.skipButton)?.also { button ->
            button.setOnClickListener { onSkipButtonClicked() }
        }

        view!!.findViewById<FortuneMallTextView>(R.id.phoneNumberButton)?.also { button ->
            button.setOnClickListener {
                val action = RegisterMethodFragmentDirections.registerMobileAction()
                findNavController().navigate(action)
            }
        }

        view!!.findViewById<FortuneMallTextView>(R.id.facebookButton)?.also { button ->
            button.setOnClickListener {
                activity?.let { facebookController.login(it) }
            }
        }
    }

    private fun setupObservable() {
        // Events are handled on the main thread because the handlers show dialogs and navigate. A
        // null status falls to the else branch and is ignored.
        facebookController.loginEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<FacebookController.LoginStatus?> {
                    override fun accept(loginStatus: FacebookController.LoginStatus?) {
                        when(loginStatus) {
                            FacebookController.LoginStatus.COMPLETED -> {
                                // A completed login without a non-empty token is treated like an
                                // error.
                                if (facebookController.facebookProfile.accessToken?.token?.isNotEmpty() == true) {
                                    startFacebookLogin(facebookController.facebookProfile.accessToken!!)
                                } else {
                                    fragmentManager?.let {
                                        CommonDialogFragment.newInstance(message = resources.getString(R.string.loginFailMessage))
                                                .show(it, null)
                                    }
                                }
                            }
                            FacebookController.LoginStatus.ERROR -> {
                                fragmentManager?.let {
                                    CommonDialogFragment.newInstance(message = resources.getString(R.string.loginFailMessage))
                                            .show(it, null)
                                }
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    }
                })
                .let { compositeDisposable += it }
    }

    /**
     * On success, goes to the main activity. On any error, registration continues instead,
     * carrying the Facebook token and the profile email when present, and no password is asked
     * for.
     */
    private fun startFacebookLogin(accessToken: AccessToken) {
        showProgressBar()
        loginViewModel.fbLogin(accessToken.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Timber.d("User logged-in success")
                            hideProgressBar()
                            findNavController().navigate(R.id.main_activity_action)
                            // Finishing the host activity keeps back navigation from returning to
                            // the registration screens.
                            activity?.finish()
                        },
                        {
                            hideProgressBar()
                            Timber.w(it)
                            val registerRequest = RegisterRequest()
                            registerRequest.isFacebookLogin = true
                            registerRequest.fbAccessToken = accessToken

                            facebookController?.also {
                                it.facebookProfile?.also {
                                    it.email?.also {
                                        registerRequest.email = it
                                    }
                                }
                            }

                            // The registration arguments travel with the action: no password step,
                            // with the Facebook data prefilled.
                            val action = LoginFragmentDirections.registerMobileAction()
                            action.registerRequest = registerRequest
                            action.isPasswordNeed = false
                            findNavController().navigate(action)
                        }
                )
                .let { compositeDisposable += it }
    }

    private fun onSkipButtonClicked() {
        // The flag is stored before leaving, so it is already set when the main activity starts.
        appCacheController.setUserSkippedLogin(true)
        findNavController().navigate(R.id.main_activity_action)
        activity?.finish()
    }
}
