/*
 * Drives the screen where the user types the SMS one-time code during mobile registration. The
 * OtpView stores the finished code in the view model and enables the next button once the code is
 * full length. The next button starts verification, and the resend link asks for a new SMS. Both
 * requests run on the io scheduler and report on the main thread, and their subscriptions sit in
 * compositeDisposable until onDestroy. Success shows a dialog whose OK button opens the main
 * screen, and failure shows a CommonDialogFragment with the error message.
 */
package com.belbera.malls.fragment.register

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.belbera.malls.Constants
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.CommonDialogFragment
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallTextView
import com.mukesh.OtpView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RegisterMobileOtpFragment : BaseFragment() {

    /**
     * Created in onCreate, which runs before onViewCreated attaches the listeners that read it.
     */
    private lateinit var model: RegisterMobileOtpViewModel
    /**
     * Holds the resend and verify subscriptions so onDestroy can cancel any request still running;
     * its callbacks then never run.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProviders.of(this).get(RegisterMobileOtpViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mobile_registration_otp, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers look views up through `view`, which is only non-null after onCreateView has
        // returned.
        setupView()
        setupViewEvent()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupView() {
        view?.findViewById<FortuneMallTextView>(R.id.resendOtpButton)?.let {
            val textToShowInLink = view?.findViewById<FortuneMallTextView>(R.id.resendOtpButton)?.text
            // Wraps the label's current text in an underline tag and reparses it, so "Resend"
            // becomes "<u>Resend</u>"; any HTML characters in the label would also be parsed.
            val htmlStringToShowInLink = String.format("<u>%s</u>", textToShowInLink) //Adding Underline in HTML tag
            it.text = Html.fromHtml(htmlStringToShowInLink, 0)
        }
    }

    private fun setupViewEvent() {
        // The code reaches the model only when the OtpView reports completion; until then the
        // model sees no code and its verify returns false.
        view?.findViewById<OtpView>(R.id.otpView)?.setOtpCompletionListener { text ->
            model.inputtedOtpText = text
            hideKeyboard(view!!.findViewById<OtpView>(R.id.otpView))
        }

        view?.findViewById<OtpView>(R.id.otpView)?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only at exactly Constants.OTP_LENGTH characters, so one
                // character short or deleting one disables it again.
                view?.findViewById<FortuneMallButton>(R.id.nextButton)?.isEnabled = s?.length == Constants.OTP_LENGTH
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        view?.findViewById<FortuneMallTextView>(R.id.resendOtpButton)?.setOnClickListener {
            resendSMS()
        }

        view?.findViewById<FortuneMallButton>(R.id.nextButton)?.setOnClickListener {
            verifySMS()
        }

        view?.findViewById<FortuneMallTextView>(R.id.backButton)?.setOnClickListener {

        }
    }

    private fun resendSMS() {
        // The progress bar is hidden in both the success and the error callback, so it does not
        // stay visible after the request ends.
        showProgressBar()
        compositeDisposable += model.resendSMS()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Resend SMS success.")
                    hideProgressBar()
                }, { throwable ->
                    Timber.w(throwable, "Resend SMS failed.")
                    hideProgressBar()
                })
    }

    private fun verifySMS() {
        compositeDisposable += model.verifySMS()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isVerifySuccess ->
                    if (isVerifySuccess) {
                        Timber.d("Verify SMS success.")
                        hideProgressBar()
                        showRegisterSuccessDialog()
                    } else {
                        // A false result, including the model's empty-code case, becomes a
                        // Throwable carrying verifyFailMessage so it shares the error dialog; if
                        // the fragment has no context the message is null.
                        onVerifySMSFailed(Throwable(context?.getString(R.string.verifyFailMessage)))
                    }
                }, { throwable ->
                    onVerifySMSFailed(throwable)
                })
    }

    private fun onVerifySMSFailed(throwable: Throwable) {
        Timber.w(throwable)
        hideProgressBar()
        // The dialog is shown only while the fragment still has a fragmentManager; the progress
        // bar is hidden regardless.
        fragmentManager?.let {
            CommonDialogFragment.newInstance(message = throwable.message).show(it, null)
        }
    }

    private fun showRegisterSuccessDialog() {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setMessage(R.string.registerSuccessfulMessage)
        // Not cancelable, so the only way out is OK, which always navigates.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(R.string.commonOk) { dialogInterface, i ->
            navigateToHomePage()
        }
        alertDialogBuilder.show()
    }

    private fun navigateToHomePage() {
        findNavController().navigate(R.id.main_activity_action)
        // Finishing the hosting activity after navigating keeps back from returning to
        // registration.
        activity?.finish()
    }
}
