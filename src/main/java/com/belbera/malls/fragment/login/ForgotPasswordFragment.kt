/*
 * Runs the first forgot-password step: the user picks a phone code, types a phone number and sends
 * the request, and on success the screen navigates onward. The phone code list always comes from
 * the view model through an Rx call run on the IO scheduler and observed on the main thread. The
 * picker dialog returns only a list index, and onActivityResult turns that index back into a
 * PhoneCode by fetching the list again. Text edits write into the model, and the model's LiveData
 * alone sets whether the next button is enabled. Every subscription lives in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.belbera.malls.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.PhoneCodePickerDialog
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_forgot_password.*
import timber.log.Timber

class ForgotPasswordFragment : BaseFragment() {

    /**
     * Holds every Rx subscription started here, and is disposed only in onDestroy, so a request
     * can still finish while the view is being recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Assigned in onCreate, and every other method reads it, so nothing may use it before onCreate
     * runs.
     */
    private lateinit var model: ForgotPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so phone, phone code and selected index keep their values when
        // the view is recreated.
        model = ViewModelProviders.of(this)[ForgotPasswordViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewEvent()
        setupObservable()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            PHONE_CODE_PICKER_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker sends its result here through setTargetFragment; if the extra is
                    // missing, index 0 is used, and updateSelectedPhoneCode still checks the index
                    // against the list size.
                    updateSelectedPhoneCode(data.getIntExtra("intent_picker_selected_item_index", 0))
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposing first stops pending callbacks from running against a fragment that is being
        // destroyed.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    private fun setupViewEvent() {
        loginFormPhoneCodeTextView?.setOnClickListener {
            fragmentManager?.also { fragmentManager ->
                PhoneCodePickerDialog.newInstance(R.string.pickerPhoneCodeLabel, model.currentSelectedPhoneCodeListIndex).also {
                    // The request code set here is the one onActivityResult matches.
                    it.setTargetFragment(this, PHONE_CODE_PICKER_REQUEST_CODE)
                    it.show(fragmentManager, null)
                }
            }
        }

        loginFormPhoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // update phone
                model.phone = s.toString()
                // check next allow status
                model.checkNextAllowStatus()
            }
        })

        nextButton?.setOnClickListener { onNextButtonClicked() }
    }

    private fun setupObservable() {
        // phone code list
        compositeDisposable += model.getPhoneCodeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty list leaves the model's phone code and the label unchanged.
                if (it.isNotEmpty()) {
                    // update selected phone code to phone code text view
                    val index = if (model.currentSelectedPhoneCodeListIndex in it.indices) model.currentSelectedPhoneCodeListIndex else 0
                    model.phoneCode = it[index]
                    model.currentSelectedPhoneCodeListIndex = index
                    // Rechecked because the phone code has just been set.
                    model.checkNextAllowStatus()
                    updatePhoneCodeText(it[index])
                }
            }, { Timber.w(it, "Fetch phone code failed.") })

        // next allow status change
        model.isNextEnableLiveData.observe(viewLifecycleOwner, Observer {
            // Observed with viewLifecycleOwner, so the observer is removed with the view and is
            // not added twice when the view is recreated.
            nextButton?.isEnabled = it
        })
    }

    private fun updateSelectedPhoneCode(phoneCodeIndex: Int) {
        compositeDisposable += model.getPhoneCodeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the upper bound is checked here; an index at or past the list size keeps
                // the previous selection.
                if (phoneCodeIndex < it.size) {
                    it[phoneCodeIndex].also { phoneCode ->
                        // update selected phone code to view model
                        model.phoneCode = phoneCode
                        model.currentSelectedPhoneCodeListIndex = phoneCodeIndex
                        model.checkNextAllowStatus()

                        // update selected phone code to phone code text view
                        updatePhoneCodeText(phoneCode)
                    }
                }
            }, { Timber.w(it) })
    }

    private fun updatePhoneCodeText(phoneCode: PhoneCode) {
        // A code of 44 is shown as "+44".
        loginFormPhoneCodeTextView?.text = "+${phoneCode.code}"
    }

    private fun onNextButtonClicked() {
        // The progress bar is hidden in both the success and the error callback, so every request
        // ends with it gone.
        showProgressBar()

        compositeDisposable += model.startForgotPassword()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Forgot password request success")
                hideProgressBar()

                // Navigation happens only on success; on failure the user stays on this screen
                // with the inputs kept, and the failure is only logged.
                findNavController().navigate(R.id.forgot_password_success_action)
            }, {
                Timber.w(it, "Forgot password request failed.")
                hideProgressBar()
            })
    }

    companion object {
        private const val PHONE_CODE_PICKER_REQUEST_CODE = 1126
    }
}
