/*
 * Builds a mobile registration form (title, English and Chinese names, birth month, age range,
 * living area, optional password and promotion code) into the RegisterRequest held by
 * RegisterMobileViewModel, then hands that request to the terms screen. Most input listeners write
 * their value into model.registerRequest and then call model.checkNextAllowStatus, and the next
 * button follows isNextEnableLiveData. Birth month and age come back from
 * StaticListItemPickerDialog through onActivityResult, and the living area is read from an
 * activity-scoped LiveAreaSelectionViewModel. onViewCreated must fill the container lists and
 * attach listeners before setupInitialData restores saved values, because restoring text fires
 * those listeners. The selected field is marked by swapping container background drawables.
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
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.dialog.StaticListItemPickerDialog
import com.belbera.malls.fragment.livearea.LiveAreaSelectionViewModel
import com.belbera.malls.model.RegisterRequest
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.disposables.CompositeDisposable

class RegisterMobileFragment : BaseFragment() {

    companion object {
        /**
         * Request codes given to the picker dialogs through setTargetFragment; onActivityResult
         * uses them to tell a birth-month result from an age-range result.
         */
        private const val DOB_PICKER_REQUEST_CODE = 1126
        private const val AGE_PICKER_REQUEST_CODE = 1127
    }

    /**
     * Scoped to this fragment, so the request, picker indexes, display texts and scroll offset
     * outlive the view while the fragment sits on the back stack.
     */
    private lateinit var model: RegisterMobileViewModel
    /**
     * Supplies the starting registerRequest, which may be null, and isPasswordNeed.
     */
    private val args: RegisterMobileFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the living-area choice made on the screen opened by
     * live_area_selection_action can still be read here after navigating back.
     */
    private lateinit var liveAreaModel: LiveAreaSelectionViewModel

    /**
     * Rebuilt on every onViewCreated; onActivityResult indexes into these lists with the index the
     * picker returns.
     */
    private lateinit var monthList: List<String>
    private lateinit var ageList: List<String>

    private val containerViews = mutableListOf<View>() // for user title
    private val normalContainerViews = mutableListOf<View>() // excluding user title

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProviders.of(this).get(RegisterMobileViewModel::class.java)
        // Starts from the request passed in the navigation arguments, or an empty one when none
        // was passed. Later screens receive this same object through the next button. A fragment
        // recreated with the view model (a rotation) keeps the request the user has filled in.
        if (!model.hasRegisterRequest) model.registerRequest = args.registerRequest ?: RegisterRequest()

        // Obtained only when the fragment is attached to an activity at creation time.
        activity?.let {
            liveAreaModel = ViewModelProviders.of(it).get(LiveAreaSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so layout parameters on the XML root are not resolved
        // against container; the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mobile_registration, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied to the model on every view creation, before any watcher can trigger
        // checkNextAllowStatus.
        model.isPasswordNeed = args.isPasswordNeed

        // Only ever shows the password section; when the argument is false the section keeps
        // whatever visibility the layout gives it.
        if (args.isPasswordNeed) {
            requireView().findViewById<ConstraintLayout>(R.id.passwordPartContainer)?.visibility = View.VISIBLE
        }

        monthList = model.createMonthListData()
        ageList = model.createAgeListData(context)

        // The fragment instance survives while its view is destroyed and recreated, for example on
        // return from the live-area screen, so old view references must be dropped before the new
        // ones are added.
        containerViews.clear()
        normalContainerViews.clear()
        containerViews.add(requireView().findViewById(R.id.mobileRegistrationUserTitleMrContainer))
        containerViews.add(requireView().findViewById(R.id.mobileRegistrationUserTitleMrsContainer))
        containerViews.add(requireView().findViewById(R.id.mobileRegistrationUserTitleMissContainer))

        // These ten containers are the ones updateAllContainerFocusing resets; the three title
        // containers are kept apart so focusing a field never clears the title highlight.
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationEnglishSurnameContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationEnglishGivenNameContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationChineseSurnameContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationChineseGivenNameContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationDOBContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationAgeContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationLivingContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationPasswordContainer))
        normalContainerViews.add(requireView().findViewById(R.id.mobileRegistrationRePasswordContainer))
        normalContainerViews.add(requireView().findViewById(R.id.promotionCodeContainer))

        // Order matters: listeners are attached first so that the setText calls in
        // setupInitialData pass through the text watchers and re-run checkNextAllowStatus.
        setupUserTitleView()

        setupView()

        setupInitialData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // The picker returns a zero-based index, defaulting to 0 when the extra is missing;
            // birthMonth is one-based, so index 0 is stored as 1 and index 4 as 5.
            requestCode == DOB_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                val selectedDobIndex = data.getIntExtra("intent_picker_selected_item_index", 0)
                // Index and display text are kept in the model so a recreated view can show the
                // choice again and the picker can be given it when reopened.
                model.dobSelectedIndex = selectedDobIndex
                model.dobSelectedDisplayText = monthList[selectedDobIndex]
                model.registerRequest.birthMonth = (selectedDobIndex + 1)

                // Updates the visible row at once; on later view creations setupInitialData shows
                // the stored display text instead.
                requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationDOB)?.apply {
                    this.text = monthList[selectedDobIndex]
                }

                model.checkNextAllowStatus()
            }

            // Same zero-to-one shift as the birth month, but stored as a string: index 2 becomes
            // ageRange "3".
            requestCode == AGE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                val selectedAgeIndex = data.getIntExtra("intent_picker_selected_item_index", 0)
                model.ageSelectedIndex = selectedAgeIndex
                model.ageSelectedDisplayText = ageList[selectedAgeIndex]
                model.registerRequest.ageRange = (selectedAgeIndex + 1).toString()

                requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationAge)?.apply {
                    this.text = ageList[selectedAgeIndex]
                }

                model.checkNextAllowStatus()
            }
        }
    }

    override fun onDestroy() {
        // The live-area model lives on with the activity, so its list data is cleared here when
        // this fragment is destroyed.
        compositeDisposable.dispose()
        liveAreaModel.clearListData()
        super.onDestroy()
    }

    /**
     * Attaches the click, text and focus listeners for every form field, then the LiveData
     * observers that drive the validation labels and the next button.
     */
    private fun setupUserTitleView() {
        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationUserTitleMrContainer)?.apply {
            // Each title click styles the labels through onUserTitleClicked, gives this container
            // the purple border, and stores a gender code that must stay one of the three values
            // setupInitialData matches on restore.
            setOnClickListener { layoutView ->
                onUserTitleClicked(0)
                updateUserTitleContainerFocusing(layoutView.id)

                model.registerRequest.gender = "mr"

                model.checkNextAllowStatus()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationUserTitleMrsContainer)?.apply {
            setOnClickListener { layoutView ->
                onUserTitleClicked(1)
                updateUserTitleContainerFocusing(layoutView.id)

                model.registerRequest.gender = "mrs"

                model.checkNextAllowStatus()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationUserTitleMissContainer)?.apply {
            setOnClickListener { layoutView ->
                onUserTitleClicked(2)
                updateUserTitleContainerFocusing(layoutView.id)

                model.registerRequest.gender = "ms"

                model.checkNextAllowStatus()
            }
        }

        // Each name watcher copies the whole current text into the request on every edit, so
        // clearing a field stores an empty string.
        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEnglishLastName)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // set surname
                    model.registerRequest.lastNameEn = s.toString()

                    model.checkNextAllowStatus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEnglishFirstName)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // set given name
                    model.registerRequest.nameEn = s.toString()

                    model.checkNextAllowStatus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationChineseLastName)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // set surname
                    model.registerRequest.lastNameCn = s.toString()

                    model.checkNextAllowStatus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationChineseFirstName)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // set given name
                    model.registerRequest.nameCn = s.toString()

                    model.checkNextAllowStatus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

        // Focus listeners only change borders: the focused field's container gets the half-purple
        // stroke and the others turn gray; if the container lookup fails, the fallback id 0
        // matches nothing and all stay gray.
        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEnglishLastName)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationEnglishSurnameContainer)?.id
                            ?: 0)
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEnglishFirstName)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationEnglishGivenNameContainer)?.id
                            ?: 0)
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationChineseLastName)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationChineseSurnameContainer)?.id
                            ?: 0)
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationChineseFirstName)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationChineseGivenNameContainer)?.id
                            ?: 0)
                }
            }
        }

        // Highlights the birth-month row and opens the picker, passing the previously chosen index
        // or 0 before any choice; the result arrives in onActivityResult through the target
        // fragment and request code.
        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationDOBContainer).setOnClickListener { layoutView ->
            updateAllContainerFocusing(layoutView?.id ?: 0)

            fragmentManager?.let { fragmentManager ->
                StaticListItemPickerDialog.newInstance(monthList, 0, model.dobSelectedIndex ?: 0).apply {
                    setTargetFragment(this@RegisterMobileFragment, DOB_PICKER_REQUEST_CODE)
                }.show(fragmentManager, null)
            }
        }

        // Same flow as the birth-month row, with the age list, the stored age index and the age
        // request code.
        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationAgeContainer).setOnClickListener { layoutView ->
            updateAllContainerFocusing(layoutView?.id ?: 0)

            fragmentManager?.let { fragmentManager ->
                StaticListItemPickerDialog.newInstance(ageList, 0, model.ageSelectedIndex ?: 0).apply {
                    setTargetFragment(this@RegisterMobileFragment, AGE_PICKER_REQUEST_CODE)
                }.show(fragmentManager, null)
            }
        }

        // Leaves this screen; the chosen area is read from liveAreaModel in setupInitialData when
        // this view is created again.
        requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationLivingContainer).setOnClickListener { layoutView ->
            updateAllContainerFocusing(layoutView?.id ?: 0)

            findNavController().navigate(R.id.live_area_selection_action)
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationPassword)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationPasswordContainer)?.id
                            ?: 0)
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationRePassword)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationRePasswordContainer)?.id
                            ?: 0)
                }
            }
        }

        requireView().findViewById<FortuneMallEditText>(R.id.promotionCode)?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateAllContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.promotionCodeContainer)?.id ?: 0)
                }
            }
        }

        // Stored without calling checkNextAllowStatus, so editing the promotion code alone does
        // not re-evaluate the next button.
        requireView().findViewById<FortuneMallEditText>(R.id.promotionCode)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    model.registerRequest.referralCode = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }

        // Spaces are stripped: "ab c" is replaced by "abc" and the cursor moves to the end,
        // position 3. setText fires this watcher again with the cleaned text, which takes the else
        // branch, so only space-free text reaches onPasswordInput.
        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationPassword)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().contains(" ")) {
                        val fixedPwd = s.toString().replace(" ", "")

                        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationPassword)?.apply {
                            setText(fixedPwd)
                        }

                        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationPassword)?.apply {
                            setSelection(fixedPwd.length)
                        }
                    } else {
                        model.onPasswordInput(s.toString())

                        model.checkNextAllowStatus()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }

        // Same space stripping for the confirmation field, feeding onRePasswordInput instead.
        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationRePassword)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().contains(" ")) {
                        val fixedPwd = s.toString().replace(" ", "")

                        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationRePassword)?.apply {
                            setText(fixedPwd)
                        }

                        requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationRePassword)?.apply {
                            setSelection(fixedPwd.length)
                        }
                    } else {
                        model.onRePasswordInput(s.toString())

                        model.checkNextAllowStatus()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }

        // Observed with viewLifecycleOwner, so each recreated view registers fresh observers and
        // the old ones stop with the old view; each rule label's enabled state mirrors its
        // LiveData value.
        model.isPasswordLengthValidLiveData.observe(viewLifecycleOwner, Observer { isEnable ->
            requireView().findViewById<FortuneMallTextView>(R.id.passwordValidationLength)?.apply { this.isEnabled = isEnable }
        })

        model.isPasswordUpperCaseValidLiveData.observe(viewLifecycleOwner, Observer { isEnable ->
            requireView().findViewById<FortuneMallTextView>(R.id.passwordValidationUpperCase)?.apply { this.isEnabled = isEnable }
        })

        model.isPasswordDigitValidLiveData.observe(viewLifecycleOwner, Observer { isEnable ->
            requireView().findViewById<FortuneMallTextView>(R.id.passwordValidationDigit)?.apply { this.isEnabled = isEnable }
        })

        // The next button's enabled state follows this LiveData; nothing in this fragment sets it
        // directly.
        model.isNextEnableLiveData.observe(viewLifecycleOwner, Observer { isEnable ->
            requireView().findViewById<FortuneMallButton>(R.id.nextButton)?.apply {
                this.isEnabled = isEnable
            }
        })
    }

    private fun setupView() {

        requireView().findViewById<NestedScrollView>(R.id.scrollView)?.apply {
            // The offset is saved on every scroll so setupInitialData can scroll back to it after
            // the view is rebuilt.
            setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                model.scrollViewPositionY = scrollY
            }
        }

        // Both back controls pop the navigation back stack; the request is not passed back to the
        // previous screen.
        requireView().findViewById<ImageView>(R.id.toolBarBackBtn)?.apply {
            setOnClickListener {
                findNavController().popBackStack()
            }
        }

        requireView().findViewById<FortuneMallButton>(R.id.nextButton)?.apply {
            setOnClickListener {
                // Hands the same request object onward, carrying everything filled in on this
                // screen.
                findNavController().navigate(RegisterMobileFragmentDirections.registerMobileTermsAction(model.registerRequest))
            }
        }

        requireView().findViewById<FortuneMallTextView>(R.id.backButton)?.apply {
            setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Pushes the model's saved state into a freshly inflated view; runs on every onViewCreated,
     * including the first, when there may be nothing to restore.
     */
    private fun setupInitialData() {

        // restore
        requireView().findViewById<NestedScrollView>(R.id.scrollView)?.scrollTo(0, model.scrollViewPositionY)

        // Restores only the border for the saved gender code; a value other than the three handled
        // here changes nothing.
        model.registerRequest.gender?.let { userTitle ->
            when (userTitle) {
                "mr" -> {
                    updateUserTitleContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationUserTitleMrContainer).id)
                }

                "mrs" -> {
                    updateUserTitleContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationUserTitleMrsContainer).id)
                }

                "ms" -> {
                    updateUserTitleContainerFocusing(requireView().findViewById<ConstraintLayout>(R.id.mobileRegistrationUserTitleMissContainer).id)
                }
            }
        }

        // setText triggers the watcher attached earlier, which writes the same value back into the
        // request and re-runs checkNextAllowStatus.
        model.registerRequest.lastNameEn?.let { lastNameEn ->
            requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEnglishLastName)?.apply {
                setText(lastNameEn)
            }
        }

        model.registerRequest.nameEn?.let { nameEn ->
            requireView().findViewById<FortuneMallEditText>(R.id.mobileRegistrationEnglishFirstName)?.apply {
                setText(nameEn)
            }
        }

        // Display texts come from the model rather than being looked up again by index, so they
        // show the text recorded when the choice was made.
        model.dobSelectedDisplayText?.let { selectedDobText ->
            requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationDOB)?.apply {
                this.text = selectedDobText
            }
        }

        model.ageSelectedDisplayText?.let { selectedAgeDisplayText ->
            requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationAge)?.apply {
                this.text = selectedAgeDisplayText
            }
        }

        // A live-area choice in the shared model is copied into the request each time the view is
        // built, replacing any earlier value; the row shows its localizationName.
        liveAreaModel.profileSelectedLiveAreaChild?.let {
            model.registerRequest.liveAreaChild = liveAreaModel.profileSelectedLiveAreaChild

            requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationLiving)?.apply {
                this.text = model.registerRequest.liveAreaChild?.localizationName
            }
        }

        // Final check after all restoration so the next button matches the restored request even
        // when no listener fired.
        model.checkNextAllowStatus()
    }

    /**
     * Indexes 0, 1 and 2 correspond to the order of the three single-label lists passed (Mr, Mrs,
     * Miss), matching the three click handlers.
     */
    private fun onUserTitleClicked(targetIndex: Int) {
        Utility.enableTargetView(targetIndex, listOf(requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationUserTitleMr)), listOf(requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationUserTitleMrs)), listOf(requireView().findViewById<FortuneMallTextView>(R.id.mobileRegistrationUserTitleMiss)))
    }

    /**
     * Purple stroke for the container whose id equals selectedResId and gray for the others; an id
     * matching none turns all three gray.
     */
    private fun updateUserTitleContainerFocusing(selectedResId: Int) {
        containerViews.forEach { containerView ->
            containerView.setBackgroundResource(if (containerView.id == selectedResId) {
                R.drawable.oval_button_transparent_purple_stroke

            } else {
                R.drawable.oval_button_transparent_gray_stroke
            })
        }
    }

    /**
     * Two passes: every normal container is first reset to gray, then the first whose id equals
     * selectedResId gets the half-purple stroke and return@breaking leaves run early. With
     * selectedResId 0, or a title container's id, all ten stay gray.
     */
    private fun updateAllContainerFocusing(selectedResId: Int) {
        normalContainerViews.forEach { containerRoot ->
            containerRoot.setBackgroundResource(R.drawable.oval_button_transparent_gray_stroke)
        }

        run breaking@{
            normalContainerViews.forEach { containerRoot ->
                if (containerRoot.id == selectedResId) {
                    containerRoot.setBackgroundResource(R.drawable.oval_button_transparent_half_purple_stroke)
                    return@breaking
                }
            }
        }
    }
}
