/*
 * Collects a phone area code, phone number, email and two consent toggles into the registration
 * request passed in through navigation arguments, then submits it. The view model holds that
 * request and the selection state. Every input change writes into model.registerRequest and calls
 * checkNextAllowStatus, whose LiveData enables or disables the next button. Phone codes are loaded
 * on an io thread and delivered on the main thread, and the picker dialog returns its chosen index
 * through onActivityResult. A successful register navigates to the OTP step, and a failure shows
 * the error message in a dialog.
 */
package com.belbera.malls.fragment.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.CommonDialogFragment
import com.belbera.malls.fragment.dialog.PhoneCodePickerDialog
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class RegisterMobileTermsFragment : BaseFragment() {

    companion object {
        /**
         * Given to the picker as its target request code, so onActivityResult can tell its result
         * apart from other results.
         */
        private const val PHONE_CODE_PICKER_REQUEST_CODE = 1126
    }

    @Inject lateinit var appDataController: AppDataController
    private lateinit var model: RegisterMobileTermsViewModel

    private val args: RegisterMobileTermsFragmentArgs by navArgs()
    /**
     * Holds every phone code and register subscription; it is disposed only in onDestroy, so it
     * lives as long as the fragment rather than its view.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this).get(RegisterMobileTermsViewModel::class.java)
        // The request from the arguments is handed to the model before any view setup, because the
        // listeners and setupInitialData read and write it through the model.
        model.registerRequest = args.registerRequest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mobile_registration_terms, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupViewEvent()
        setupObservable()
        // This runs last so that setting the stored email fires the text watcher added in
        // setupViewEvent, which writes the same value back and re-checks the next button.
        setupInitialData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, a cancel, or null data are ignored; a missing index
        // extra falls back to 0, the first phone code.
        if (requestCode == PHONE_CODE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            updateSelectedPhoneCode(data.getIntExtra("intent_picker_selected_item_index", 0))
            // This runs at once with the old state; the asynchronous lookup checks again through
            // updatePhoneCodeText when the list arrives.
            model.checkNextAllowStatus()
        }
    }

    override fun onDestroy() {
        // Disposing here stops pending phone code or register callbacks from touching a destroyed
        // fragment.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupView() {
        requireView().findViewById<FortuneMallTextView>(R.id.registerTermsTextView)?.apply {
            text = appDataController.getAppSettingTnc()
        }
    }

    private fun setupViewEvent() {
        requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationPhoneCodeTextView)?.apply {
            setOnClickListener {
                // When the fragment is not attached the manager is null and the click does
                // nothing. The dialog receives the current index so it can preselect it, and
                // setTargetFragment routes its result back to onActivityResult.
                fragmentManager?.let { fragmentManager ->
                    PhoneCodePickerDialog.newInstance(
                        R.string.pickerPhoneCodeLabel,
                        model.currentSelectedPhoneCodeListIndex
                    ).apply {
                        setTargetFragment(this@RegisterMobileTermsFragment, PHONE_CODE_PICKER_REQUEST_CODE)
                        show(fragmentManager, null)
                    }
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationPhoneEditText)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // If the container is not found, 0 is passed, which matches neither container,
                    // so both get the gray stroke.
                    updateAllContainerFocusing(
                        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationPhoneContainer)?.id ?: 0
                    )
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEmail)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(
                        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationEmailContainer)?.id ?: 0
                    )
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationPhoneEditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit is copied into the request; when registerRequest is null the text
                    // is dropped, but the next button is still re-checked.
                    model.registerRequest?.phone = s.toString()
                    model.checkNextAllowStatus()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEmail).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    model.registerRequest?.email = s.toString()
                    model.checkNextAllowStatus()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }

        requireView().findViewById<FortuneMallTextView>(R.id.infoCollectRadioButton)?.apply {
            setOnClickListener { v ->
                model.isPersonalInfoChecked = !model.isPersonalInfoChecked
                if (model.isPersonalInfoChecked) {
                    v.setBackgroundResource(R.drawable.select_on)
                } else {
                    v.setBackgroundResource(R.drawable.select_off)
                }
                model.checkNextAllowStatus()
            }
        }

        requireView().findViewById<FortuneMallTextView>(R.id.acceptAckRadioButton)
            ?.apply {
                setOnClickListener { v ->
                    model.isAcceptAckChecked = !model.isAcceptAckChecked
                    if (model.isAcceptAckChecked) {
                        v.setBackgroundResource(R.drawable.select_on)
                    } else {
                        v.setBackgroundResource(R.drawable.select_off)
                    }
                    model.checkNextAllowStatus()
                }
            }

        requireView().findViewById<FortuneMallButton>(R.id.nextButton)?.setOnClickListener {
            startRegister()
        }

        requireView().findViewById<FortuneMallTextView>(R.id.backButton)?.setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<ImageView>(R.id.toolBarBackBtn)?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Gives the container whose id equals selectedResId the purple stroke and the other one the
     * gray stroke. It is called only when a field gains focus, so the highlight stays until the
     * other field is focused.
     */
    private fun updateAllContainerFocusing(selectedResId: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationPhoneContainer)?.apply {
            if (this.id == selectedResId) {
                setBackgroundResource(R.drawable.oval_button_transparent_half_purple_stroke)
            } else {
                setBackgroundResource(R.drawable.oval_button_transparent_gray_stroke)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationEmailContainer)?.apply {
            if (this.id == selectedResId) {
                setBackgroundResource(R.drawable.oval_button_transparent_half_purple_stroke)
            } else {
                setBackgroundResource(R.drawable.oval_button_transparent_gray_stroke)
            }
        }
    }

    private fun setupObservable() {
        compositeDisposable += model
            .getPhoneCodeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                if (it.isNotEmpty()) {
                    // Keeps the saved selection if it is still a valid index, otherwise falls back
                    // to the first entry. For example, a saved index of 5 with a list of 3 codes
                    // gives index 0. An empty list leaves everything unchanged.
                    val index = if (model.currentSelectedPhoneCodeListIndex in it.indices) model.currentSelectedPhoneCodeListIndex else 0
                    model.registerRequest?.phoneArea = it[index].code
                    model.currentSelectedPhoneCodeListIndex = index
                    updatePhoneCodeText(it[index])
                }
            }, {
                Timber.w(it, "Fetch phone code failed.")
            })

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // even though the model lives on.
        model
            .isNextEnableLiveData
            .observe(viewLifecycleOwner, Observer { enable ->
                requireView().findViewById<FortuneMallButton>(R.id.nextButton)?.isEnabled = enable
            })
    }

    private fun setupInitialData() {
        // The email field is filled only when the request already has one, for example when the
        // same request comes back to this screen.
        model.registerRequest?.email?.apply {
            requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEmail)?.setText(this)
        }
    }

    private fun updatePhoneCodeText(phoneCode: PhoneCode) {
        // The code is prefixed with a plus sign, so a code of 852 is shown as +852.
        requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationPhoneCodeTextView)?.text =
            String.format("+%s", phoneCode.code)
        Utility.glideSetImage(context, requireView().findViewById(R.id.mobileRegistrationFlagImageView), phoneCode.flag)
        // A new area code can change whether the form is complete, so the next button is
        // re-checked.
        model.checkNextAllowStatus()
    }

    /**
     * Fetches the phone code list again to turn the index from the picker into a PhoneCode, then
     * stores its code in the request and the index in the model.
     */
    private fun updateSelectedPhoneCode(phoneCodeIndex: Int) {
        compositeDisposable += model
            .getPhoneCodeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // An index at or past the end of the list is ignored, which keeps the previous
                // selection.
                if (phoneCodeIndex < it.size) {
                    val selectedPhoneCode = it[phoneCodeIndex]
                    model.registerRequest?.phoneArea = selectedPhoneCode.code
                    model.currentSelectedPhoneCodeListIndex = phoneCodeIndex
                    updatePhoneCodeText(selectedPhoneCode)
                }
            }, {
                Timber.w(it)
            })
    }

    private fun startRegister() {
        // The progress bar is hidden in both the success and error callbacks, so it does not stay
        // on screen after the call ends.
        showProgressBar()
        compositeDisposable += model
            .register()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                Timber.d("User register success")
                hideProgressBar()
                findNavController().navigate(R.id.register_mobile_otp_action)
            }, {
                hideProgressBar()
                Timber.w(it)
                // The throwable's message is passed as it is, and the dialog is shown only while a
                // fragment manager is available.
                fragmentManager?.let { fragmentManager ->
                    CommonDialogFragment.newInstance(message = it.message).show(fragmentManager, null)
                }
            })
    }
}
