/*
 * Runs the receipt form for registering points. The user picks a mall, a store and a receipt date
 * from a fixed list of days, types an amount and a receipt number, attaches receipt photos,
 * accepts the terms and then moves to a confirm screen. Every input writes into
 * model.pointRegistrationRequest on the activity-scoped view model and then calls
 * checkNextAllowStatus, whose LiveData turns the next button on or off. Mall choices come back
 * through an Rx stream, and store choices come back through a shared view model keyed by this
 * fragment's hashCode. When an earlier registered item is being edited, the form is reset after
 * view setup and refilled from that item.
 */
package com.belbera.malls.fragment.member.pointregistration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.fragment.dialog.ImageChoosePickerDialog
import com.belbera.malls.fragment.dialog.ReceiptDateListItemPickerDialog
import com.belbera.malls.fragment.store.StoreSelectionSharedViewModel
import com.belbera.malls.model.Mall
import com.belbera.malls.model.PointRegisteredApi
import com.belbera.malls.model.PointRegistrationRequest
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreSelectionResult
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.PhotoController
import com.belbera.malls.tool.ReceiptPhotoController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.TopFadeEdgeScrollView
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 */
class PointRegistrationFragment : SubPageBaseFragment() {

    /**
     * Scoped to the host activity, so the request and the selected date index outlive this
     * fragment's view and are still there when the view is recreated after returning from another
     * screen.
     */
    lateinit var model: PointRegistrationViewModel
    /**
     * Supplies the item being edited, its rejection reason text and the one-shot requestResetForm
     * flag that onViewCreated reads.
     */
    private lateinit var pointRegistrationSharedViewModel: PointRegistrationSharedViewModel
    /**
     * Carries store selection results. Only results whose requestCode equals this fragment's
     * hashCode are applied to the form.
     */
    private lateinit var storeSelectedSharedViewModel: StoreSelectionSharedViewModel

    /**
     * Keeps the WA mall amount warning to a single showing per mall selection. It is cleared when
     * a mall is chosen and on either reset.
     */
    private var isWAMallAmountWarningShown: Boolean = false

    /**
     * Injected in onCreate. It opens the camera or the gallery with this fragment as the caller.
     */
    @Inject
    lateinit var photoController: PhotoController

    /**
     * The two sections are rebuilt in setupView for every new view: receipt photos allow 1 to 5
     * images and elect receipt photos allow 1 to 1.
     */
    private lateinit var receiptPhotoController: ReceiptPhotoController
    private lateinit var electReceiptPhotoController: ReceiptPhotoController
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var appDataController: AppDataController

    /**
     * Camera and gallery results in onActivityResult go to whichever section this points at. The
     * show...PhotoPicker methods assign it before the image source dialog opens.
     */
    private lateinit var currentActionPhotoController: ReceiptPhotoController
    /**
     * Non-null only when editing an earlier registration. In that case the bottom navigation is
     * hidden, its id is sent with the request, and the form is refilled from it.
     */
    private var pointRegisteredItem: PointRegisteredApi.PointRegisteredItem? = null

    /**
     * Day entries indexed by model.receiptDateSelectedIndex. The last entry is the default receipt
     * date, and pickers and labels all format from this one list.
     */
    private lateinit var calendarList: List<Calendar>

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun isPointRegistrationFlow(): Boolean {
        return true
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    /**
     * Injection has to happen before anything touches photoController or appDataController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        // All three view models come from the activity, so every fragment asking the same activity
        // gets the same instances. With no activity they stay uninitialized, which setupObservable
        // checks for.
        activity?.let {
            model = ViewModelProviders.of(it).get(PointRegistrationViewModel::class.java)
            pointRegistrationSharedViewModel =
                ViewModelProviders.of(it).get(PointRegistrationSharedViewModel::class.java)
            storeSelectedSharedViewModel =
                ViewModelProviders.of(it).get(StoreSelectionSharedViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_point_registration, null)
    }

    /**
     * The order matters here. calendarList has to exist before setupInitialData indexes it, and
     * setupView creates the photo controllers that the reset below uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The model gets the same item reference, so its own checks can see which registration is
        // being edited.
        pointRegisteredItem = pointRegistrationSharedViewModel.pointRegisteredItem

        model.pointRegisteredItem = pointRegisteredItem

        // Shows the rejection reason dialog first when one exists for the edited item.
        checkShowRejectedReasonText()
        generateCalendarList(pointRegisteredItem)
        setupViewEvent()
        setupObservable()
        setupInitialData()
        setupView()

        // The flag is cleared at once, so a later recreation of this view, such as coming back
        // from the confirm screen, keeps the user's edits instead of reloading the item.
        if (pointRegistrationSharedViewModel.requestResetForm) {
            pointRegistrationSharedViewModel.requestResetForm = false
            // Posting defers the reset and refill to a later main-thread turn, after the rest of
            // onViewCreated has returned.
            val handler = Handler()
            handler.post {
                if (pointRegisteredItem != null) {
                    resetBeforePointRegisteredItem()
                    setupPointRegisteredItem(pointRegisteredItem!!)
                }
            }
        }
    }

    /**
     * Hiding happens only in edit mode, and nothing in this fragment makes the bottom navigation
     * visible again.
     */
    override fun onResume() {
        super.onResume()
        if (pointRegisteredItem != null) {
            activity?.also {
                val bottomNavigationViewGroup = it.findViewById<View>(R.id.bottomNavigationViewGroup)
                bottomNavigationViewGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Handles four result codes: date picker, image source picker, camera capture (2233) and
     * gallery pick (2234). Any result that is not RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RECEIPT_DATE_PICKER_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // A missing extra falls back to index 0, the first entry of calendarList.
            val index = data.getIntExtra(
                "intent_picker_selected_item_index",
                0
            )
            // The picker was built from strings made from this same list, so the index lines up
            // with the entry the user saw.
            val calendar = calendarList[index]

            // The index, the day-first display string and the year-first API string are all
            // stored, so the request carries both forms of the same day.
            model.receiptDateSelectedIndex = index

            val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val formattedDate = displayFormat.format(calendar.time)

            model.pointRegistrationRequest.receiptDisplayDate = formattedDate

            val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            model.pointRegistrationRequest.receiptDate = apiFormat.format(calendar.time)
            requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationReceiptDate)
                ?.setText(formattedDate)

            // Re-evaluates the next button now that the date has changed.
            model.checkNextAllowStatus()
        } else if (requestCode == IMAGE_PICKER_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // A missing extra gives -1, which matches neither branch, so nothing happens. Index 0
            // requests camera permission and index 1 requests gallery permission.
            val selectedIndex = data.getIntExtra(
                "intent_picker_selected_item_index",
                -1
            )
            when (selectedIndex) {
                0 -> {
                    requireCameraWriteExternalPermission()
                }
                1 -> {
                    requireReadWriteExternalPermission()
                }
            }
        } else if (requestCode == 2233 && resultCode == Activity.RESULT_OK) {
            // The camera wrote to the URI that was registered earlier through
            // setPendingCameraImageUri, so the controller only needs the context to load it.
            currentActionPhotoController.onImageCaptured(context)
        } else if (requestCode == 2234 && resultCode == Activity.RESULT_OK && data != null) {
            // A multi-select gallery result arrives as clipData with one URI per item. A single
            // pick arrives in data instead.
            val activity = activity
            if (activity != null) {
                val pickedImageUriList = mutableListOf<Uri>()
                if (data.clipData != null) {
                    val clipData = data.clipData!!
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        val imageUri = item.uri
                        pickedImageUriList.add(imageUri)
                    }
                } else if (data.data != null) {
                    if (data.data != null) {
                        pickedImageUriList.add(data.data!!)
                    }
                }
                // The list is reversed before it is handed over. For example, picks A, B, C reach
                // the controller as C, B, A.
                currentActionPhotoController.onMultipleImagePicked(
                    activity,
                    pickedImageUriList.reversed()
                )
            }
        }
    }

    /**
     * The subscriptions act on this view and are made again with the next one. The selected mall
     * list is a BehaviorSubject, so the new subscription receives the latest list.
     */
    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable, so the next
        // view's setupObservable and setupView can add to it again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The model lives as long as the activity, so its cached data is dropped when this
        // fragment itself is destroyed, not when only its view is.
        model.clearCachedData()
        super.onDestroy()
    }

    /**
     * The base day is the edited item's createdAt, parsed as year-month-day, with its time fields
     * zeroed. A new registration, or a null or empty createdAt, uses the current time.
     */
    private fun generateCalendarList(pointRegisteredItem: PointRegisteredApi.PointRegisteredItem?) {
        val createdAt = pointRegisteredItem?.createdAt
        val calendar = if (pointRegisteredItem != null && createdAt != null && createdAt.isNotEmpty() ) {
            val createdAtDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val cal = Calendar.getInstance()
            cal.time = createdAtDateFormat.parse(pointRegisteredItem.createdAt) ?: Calendar.getInstance().time

            // setup clear time fields which is not needed
            cal[Calendar.HOUR] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            cal
        } else {
            Calendar.getInstance()
        }

        // The list returned by Utility is reversed before it is stored. Code elsewhere treats the
        // last entry as the default receipt date.
        calendarList =
            Utility.getBackwardDateList(7, calendar).reversed()
    }

    /**
     * Wires every input. Each handler updates model.pointRegistrationRequest and then calls
     * checkNextAllowStatus, so the next button always reflects the latest field values.
     */
    private fun setupViewEvent() {
        requireView().findViewById<ConstraintLayout>(R.id.pointRegistrationMallNameContainer)
            ?.setOnClickListener {
                // The chosen malls come back through model.userSelectedMallListEvent, which
                // setupObservable listens to.
                findNavController().navigate(R.id.point_registration_mall_selection_action)
            }
        requireView().findViewById<ConstraintLayout>(R.id.pointRegistrationStoreNameContainer)
            ?.setOnClickListener {
                // A tap does nothing until a mall is stored on the request. The fragment's
                // hashCode goes along as the request code so the result can be matched when it
                // returns.
                model.pointRegistrationRequest.mall?.let {
                    val action =
                        PointRegistrationFragmentDirections.pointRegistrationStoreSelectionAction(
                            this.hashCode(),
                            it
                        )
                    findNavController().navigate(action)
                }
            }
        requireView().findViewById<ConstraintLayout>(R.id.pointRegistrationReceiptDateContainer)
            ?.setOnClickListener {
                // Without a fragmentManager the tap is ignored.
                fragmentManager?.run {
                    val stringList = calendarList.map {
                        SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it.time)
                    }
                    // Preselects the stored index, or else the last entry. With N entries and
                    // nothing chosen yet, index N-1 is highlighted.
                    val defaultSelectedIndex =
                        model.receiptDateSelectedIndex ?: (stringList.size - 1)

                    val dialog = ReceiptDateListItemPickerDialog.newInstance(
                        stringList,
                        R.string.pickerReceiptDateTitle,
                        defaultSelectedIndex
                    )
                    // The target fragment and request code route the picked index back to
                    // onActivityResult.
                    dialog.setTargetFragment(
                        this@PointRegistrationFragment,
                        RECEIPT_DATE_PICKER_REQUEST_CODE
                    )
                    dialog.show(this, null)
                }
            }

        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
            ?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    model.pointRegistrationRequest.value = s.toString().toDoubleOrNull()
                    if (s?.isNotEmpty() == true) {
                        if (model.isWithinAmountAcceptedRange()) {
                            setReceiptAmountToNormal()
                        } else {
                            setReceiptAmountToError()
                        }
                    } else {
                        setReceiptAmountToNormal()
                    }
                    model.checkNextAllowStatus()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
            ?.setOnFocusChangeListener { view, b ->
                if (b) {
                    // Only gaining focus triggers the check, and checkShowWAMallAmountWarning
                    // itself limits the dialog to one showing per mall selection.
                    checkShowWAMallAmountWarning()
                }
            }

        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptNumber)
            ?.addTextChangedListener(object : TextWatcher {
                // The receipt number is stored exactly as typed. Clearing the field stores an
                // empty string.
                override fun afterTextChanged(s: Editable?) {
                    model.pointRegistrationRequest.receiptNumber = s.toString()
                    model.checkNextAllowStatus()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        requireView().findViewById<FortuneMallTextView>(R.id.acceptAckRadioButton)
            ?.setOnClickListener {
                // Each tap flips the flag. The background is then redrawn from the new value, not
                // from the old one.
                model.pointRegistrationRequest.isTermsAccepted =
                    !model.pointRegistrationRequest.isTermsAccepted
                updateAcceptAckStatus(it)
                model.checkNextAllowStatus()
            }

        val nextButton = requireView().findViewById<FortuneMallButton>(R.id.nextButton)
        nextButton?.setOnClickListener {
            // The edited item's id, or null for a new registration, is stamped on just before the
            // whole request is passed as the navigation argument.
            model.pointRegistrationRequest.pointRegisteredItemId = pointRegisteredItem?.id
            val action =
                PointRegistrationFragmentDirections.pointRegistrationConfirmAction(model.pointRegistrationRequest)
            findNavController().navigate(action)
        }

        val resetButton = requireView().findViewById<FortuneMallButton>(R.id.resetButton)
        resetButton?.setOnClickListener {
            resetAll()
        }

        requireView().findViewById<TopFadeEdgeScrollView>(R.id.pointRegistrationScrollView)
            .scrollListener = object : TopFadeEdgeScrollView.ScrollListener {
                // Any scroll hides the soft keyboard.
                override fun onScrolling(scrollX: Int, scrollY: Int) {
                    hideKeyboard()
                }
            }
    }

    /**
     * Empties the photos and text fields and then lets the model reset its own state. Setting the
     * amount and receipt number to null fires their TextWatchers, which store null and an empty
     * string and recompute the next button.
     */
    fun resetAll() {
        // clear field
        receiptPhotoController.reset()
        electReceiptPhotoController.reset()

        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)?.setText(null)
        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)?.clearFocus()
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationMallName)?.setText(null)
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreName)?.setText(null)

        // After the model reset, setupInitialData rebuilds the date label from whatever index the
        // model now holds, falling back to the last entry when that index is null.
        model.onResetClicked()
        setupInitialData()
        updateAcceptAckStatus(requireView().findViewById<FortuneMallTextView>(R.id.acceptAckRadioButton))

        // Also clears the shared store selection and re-arms the WA warning, which the other reset
        // method does not do for the store.
        storeSelectedSharedViewModel.clearStoreSelection()

        isWAMallAmountWarningShown = false
        requireView().findViewById<TopFadeEdgeScrollView>(R.id.pointRegistrationScrollView)
            ?.scrollTo(0, 0)

    }

    /**
     * The guard covers the case where onCreate had no activity and model was never assigned.
     */
    private fun setupObservable() {
        if (this::model.isInitialized) {
            val nonNullModel = model
            val disposable = nonNullModel
                .userSelectedMallListEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Builds the label from every mall in the list, while only the first mall's id
                    // and name go onto the request.
                    var mallName = ""
                    it.forEach { mall ->
                        mallName += "${mall?.localizationName} "
                    }

                    requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationMallName)
                        ?.setText(mallName.trim())

                    // An empty list (a failed lookup) only clears the label. Only the first mall
                    // is used for ids, while the label lists all of them separated by spaces, then
                    // trimmed.
                    val selectedMall = it.firstOrNull() ?: return@subscribe

                    // Clear store name if mall changed
                    if (model.pointRegistrationRequest.mallId != selectedMall.id) {
                        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreName)
                            ?.setText(null)
                        model.pointRegistrationRequest.storeId = null
                        model.pointRegistrationRequest.storeName = null
                    }


                    // mallId was compared just above before being overwritten here. Reversing that
                    // order would stop a mall change from clearing the stale store.
                    model.pointRegistrationRequest.mall = selectedMall
                    model.pointRegistrationRequest.mallId = selectedMall.id
                    model.pointRegistrationRequest.mallName = selectedMall.localizationName

                    // Enabling the store row only changes its opacity. Whether a tap navigates is
                    // decided by the mall check in its click listener.
                    enableStoreSelectionContainer()
                    model.checkNextAllowStatus()

                    // Runs after the new mall is stored, so the message and hint under the amount
                    // field follow the mall just chosen.
                    if (model.isWAMallSelected()) {
                        requireView().findViewById<TextView>(R.id.pointRegistrationInvoiceAmountMsg)
                            .setText(R.string.pointRegistrationInvoiceAmountMsgWAMall)
                        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
                            .setHint(R.string.pointRegistrationInvoiceAmountHintWAMall)
                    } else {
                        requireView().findViewById<TextView>(R.id.pointRegistrationInvoiceAmountMsg)
                            .setText(R.string.pointRegistrationInvoiceAmountMsg)
                        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
                            .setHint(R.string.pointRegistrationInvoiceAmountHint)
                    }

                    // A newly chosen mall allows the WA amount warning to show again.
                    isWAMallAmountWarningShown = false

                }, {
                    // An error is logged. Under Rx rules it also ends this subscription until the
                    // next view subscribes again.
                    Timber.w(it)
                })
            compositeDisposable += disposable

            // Tied to viewLifecycleOwner, so the observer goes away with the view and is
            // registered again by the next one.
            nonNullModel.isNextEnableLiveData.observe(viewLifecycleOwner, {
                requireView().findViewById<FortuneMallButton>(R.id.nextButton).isEnabled = it

            })

            storeSelectedSharedViewModel.storeSelectionResultLiveData()
                .observe(viewLifecycleOwner, {
                    // Results meant for other requesters are skipped. A matching result with a
                    // null store clears the store fields.
                    if (it != null && it.requestCode == this.hashCode()) {
                        val selectedStore = it.store
                        if (selectedStore != null) {
                            requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreName)
                                ?.setText(selectedStore.name)
                            model.pointRegistrationRequest.storeId = selectedStore.id
                            model.pointRegistrationRequest.storeName = selectedStore.name
                            model.checkNextAllowStatus()

                        } else {
                            requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreName)
                                ?.setText(null)
                            model.pointRegistrationRequest.storeId = null
                            model.pointRegistrationRequest.storeName = null
                            model.checkNextAllowStatus()

                        }
                    }
                })
        }
    }

    /**
     * Sets the terms text, the date label, the store row state and the terms toggle. When no date
     * index exists yet, it picks the last entry and writes both date formats and the index into
     * the model, so later recreations reuse that choice.
     */
    private fun setupInitialData() {
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationTerms)
            ?.setText(appDataController.appSettingPointRegisterTnc)

        val displayDate = if (model.receiptDateSelectedIndex != null) {
            val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            displayFormat.format(
                calendarList[model.receiptDateSelectedIndex!!].time
            )
        } else {
            val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val formattedDate = displayFormat.format(calendarList.last().time)

            model.pointRegistrationRequest.receiptDisplayDate = formattedDate

            val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            model.pointRegistrationRequest.receiptDate = apiFormat.format(calendarList.last().time)

            model.receiptDateSelectedIndex = calendarList.size - 1

            formattedDate
        }

        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationReceiptDate)
            ?.setText(displayDate)

        // A mall already on the request, for example after returning from the store picker,
        // re-enables the store row in the new view.
        if (model.pointRegistrationRequest.mallId != null) {
            enableStoreSelectionContainer()
        }

        updateAcceptAckStatus(requireView().findViewById<FortuneMallTextView>(R.id.acceptAckRadioButton))

    }

    private fun enableStoreSelectionContainer() {
        requireView().findViewById<ConstraintLayout>(R.id.pointRegistrationStoreNameContainer)
            ?.alpha = 1.0f
    }

    /**
     * The background drawable is the only visual state the terms toggle has.
     */
    private fun updateAcceptAckStatus(view: View?) {
        if (model.pointRegistrationRequest.isTermsAccepted) {
            view?.setBackgroundResource(R.drawable.select_on)
        } else {
            view?.setBackgroundResource(R.drawable.select_off)
        }
    }

    /**
     * Creates both photo sections for this view and reloads any images already stored on the
     * request, so attached photos survive view recreation. It also subscribes to each section's
     * button taps and image lists.
     */
    private fun setupView() {
        context?.also { nonNullContext ->
            val receiptCameraButtonLayout =
                requireView().findViewById<LinearLayout>(R.id.pointRegistrationReceiptPhotoLinear)

            // Arguments are the section's request code, context, minimum and maximum photo count,
            // image container and camera button.
            receiptPhotoController = ReceiptPhotoController(
                RECEIPT_PHOTO_REQUEST_CODE, nonNullContext,
                MIN_NUM_OF_RECEIPT_PHOTO,
                MAX_NUM_OF_RECEIPT_PHOTO, receiptCameraButtonLayout,
                requireView()
                    .findViewById<ImageView>(R.id.pointRegistrationReceiptCameraButton)
            )

            if (model.pointRegistrationRequest.receiptImageUriList != null) {
                receiptPhotoController.reloadImage(
                    nonNullContext,
                    model.pointRegistrationRequest.receiptImageUriList!!
                )
            }

            val cameraButtonEventDisposable = receiptPhotoController
                .cameraButtonEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // While model.isFirstReceiptImage() is true, a tap first shows the remark
                    // dialog, whose OK opens the picker. Later taps open the picker directly.
                    if (model.isFirstReceiptImage()) {
                        showReceiptPhotoInformMsgDialog()
                    } else {
                        showReceiptPhotoPicker()
                    }

                }
            compositeDisposable += cameraButtonEventDisposable

            val imageUriEventDisposable = receiptPhotoController
                .imageUriEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each change replaces the request's whole URI list for this section.
                    model.pointRegistrationRequest.receiptImageUriList = it
                    model.checkNextAllowStatus()
                }
            compositeDisposable += imageUriEventDisposable

            val electReceiptCameraButtonLayout =
                requireView().findViewById<LinearLayout>(R.id.pointRegistrationElectReceiptPhotoLinear)

            electReceiptPhotoController = ReceiptPhotoController(
                ELECT_RECEIPT_PHOTO_REQUEST_CODE, nonNullContext,
                MIN_NUM_OF_RECEIPT_PHOTO,
                MAX_NUM_OF_ELECT_RECEIPT_PHOTO, electReceiptCameraButtonLayout,
                requireView()
                    .findViewById<ImageView>(R.id.pointRegistrationElectReceiptCameraButton)
            )

            if (model.pointRegistrationRequest.electReceiptImageUriList != null) {
                electReceiptPhotoController.reloadImage(
                    nonNullContext,
                    model.pointRegistrationRequest.electReceiptImageUriList!!
                )
            }

            val electCameraButtonEventDisposable = electReceiptPhotoController
                .cameraButtonEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The elect receipt section goes straight to the image source picker, with no
                    // remark dialog.
                    showElectReceiptPhotoPicker()
                }
            compositeDisposable += electCameraButtonEventDisposable

            val electImageUriEventDisposable = electReceiptPhotoController
                .imageUriEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Same write-back as the receipt section, but into electReceiptImageUriList.
                    model.pointRegistrationRequest.electReceiptImageUriList = it
                    model.checkNextAllowStatus()
                }
            compositeDisposable += electImageUriEventDisposable
        }

        // Restores the store name from the request, since the new view starts empty.
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreName)
            ?.setText(model.pointRegistrationRequest.storeName)
    }

    /**
     * Opens the camera only when every requested permission is granted. A permanent denial offers
     * a shortcut to the app's settings page, and a plain denial does nothing.
     */
    private fun requireCameraWriteExternalPermission() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        onCameraPermissionsReady()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        showPermissionNavigateToSettingDialog(getString(R.string.permission_camera_rationale))
                    }
                }
            })
    }

    /**
     * Same flow as the camera request, but for READ_MEDIA_IMAGES, and it leads to the gallery.
     */
    private fun requireReadWriteExternalPermission() {
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        onGalleryPermissionsReady()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        showPermissionNavigateToSettingDialog(getString(R.string.permission_gallery_rationale))
                    }
                }
            })
    }

    /**
     * The URI returned by openCamera is parked on the current section, and the 2233 result branch
     * later tells that section the capture has finished.
     */
    private fun onCameraPermissionsReady() {
        val capturedImageUri = photoController.openCamera(this)
        currentActionPhotoController.setPendingCameraImageUri(capturedImageUri)
    }

    /**
     * The flag passed is true only when the receipt section, not the elect receipt section, is the
     * current one.
     */
    private fun onGalleryPermissionsReady() {
        photoController.openGallery(
            this,
            currentActionPhotoController == receiptPhotoController
        )
    }

    /**
     * Uses the focused view's window token. With nothing focused it does nothing, and any
     * exception is only logged.
     */
    private fun hideKeyboard() {
        try {
            activity?.also {
                val view: View? = it.currentFocus
                view?.windowToken?.also { windowToken ->
                    val imm: InputMethodManager =
                        it.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * The current section is set before the dialog opens, so the camera or gallery result lands in
     * the receipt photos.
     */
    private fun showReceiptPhotoPicker() {
        currentActionPhotoController = receiptPhotoController

        fragmentManager?.run {
            val dialog = ImageChoosePickerDialog.newInstance()
            dialog.setTargetFragment(this@PointRegistrationFragment, IMAGE_PICKER_REQUEST_CODE)
            dialog.show(this, null)

        }
    }

    /**
     * The message comes from the app settings text, using the WA variant when a WA mall is
     * selected. The dialog cannot be cancelled, so OK, which opens the picker, is the only way
     * out.
     */
    private fun showReceiptPhotoInformMsgDialog() {
        context?.also {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(
                if (model.isWAMallSelected()) {
                    appDataController.appSettingPointRegisterRemarkWA
                } else {
                    appDataController.appSettingPointRegisterRemark
                }
            )
            dialogBuilder.setPositiveButton(
                R.string.commonOk,
                { _, _ ->
                    showReceiptPhotoPicker()
                })


            dialogBuilder.setCancelable(false)
            val alertDialog = dialogBuilder.create()
            alertDialog.show()

        }
    }

    private fun showElectReceiptPhotoPicker() {
        // Points results at the elect receipt section before showing the same image source dialog.
        currentActionPhotoController = electReceiptPhotoController

        fragmentManager?.run {
            val dialog = ImageChoosePickerDialog.newInstance()
            dialog.setTargetFragment(this@PointRegistrationFragment, IMAGE_PICKER_REQUEST_CODE)
            dialog.show(this, null)
        }
    }

    /**
     * Same as the receipt remark dialog, except that OK opens the elect receipt picker.
     */
    private fun showElectReceiptPhotoInformMsgDialog() {
        context?.also {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(
                if (model.isWAMallSelected()) {
                    appDataController.appSettingPointRegisterRemarkWA
                } else {
                    appDataController.appSettingPointRegisterRemark
                }
            )
            dialogBuilder.setPositiveButton(
                R.string.commonOk,
                { _, _ ->
                    showElectReceiptPhotoPicker()
                })
            dialogBuilder.setCancelable(false)
            val alertDialog = dialogBuilder.create()
            alertDialog.show()

        }
    }

    /**
     * Puts the amount field back to the gray stroke and the fixed text color #932091 for both the
     * prefix and the input.
     */
    private fun setReceiptAmountToNormal() {
        requireView().findViewById<ConstraintLayout>(R.id.pointRegistrationReceiptAmountContainer)
            .setBackgroundResource(R.drawable.oval_button_transparent_gray_stroke)
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationReceiptAmountPrefix)
            .setTextColor(Color.parseColor("#932091"))
        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
            .setTextColor(Color.parseColor("#932091"))
    }

    /**
     * Marks an out-of-range amount with a red stroke and red text on both the prefix and the
     * input.
     */
    private fun setReceiptAmountToError() {
        requireView().findViewById<ConstraintLayout>(R.id.pointRegistrationReceiptAmountContainer)
            .setBackgroundResource(R.drawable.oval_button_transparent_red_stroke)
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationReceiptAmountPrefix)
            .setTextColor(Color.RED)
        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
            .setTextColor(Color.RED)
    }

    /**
     * Shown only when editing an item whose rejection reason is non-empty. OK just closes it.
     */
    private fun checkShowRejectedReasonText() {
        if (pointRegistrationSharedViewModel.pointRegisteredItem != null
            && !pointRegistrationSharedViewModel.rejectedReasonText.isNullOrEmpty()
        ) {
            context?.also {
                val dialogBuilder = AlertDialog.Builder(it)
                dialogBuilder.setMessage(
                    pointRegistrationSharedViewModel.rejectedReasonText ?: ""
                )
                dialogBuilder.setPositiveButton(R.string.commonOk, null)
                val alertDialog = dialogBuilder.create()
                alertDialog.show()

            }
        }
    }

    /**
     * Replaces the whole request with a fresh PointRegistrationRequest instead of calling
     * model.onResetClicked, and leaves the shared store selection as it is. The photo controllers
     * must already exist from setupView.
     */
    private fun resetBeforePointRegisteredItem() {
        // clear field
        model.pointRegistrationRequest = PointRegistrationRequest()

        // Clearing the text fields after the new request is in place fires their watchers, which
        // write null and an empty string into that new request.
        receiptPhotoController.reset()
        electReceiptPhotoController.reset()

        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)?.setText(null)
        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)?.clearFocus()
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationMallName)?.setText(null)
        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreName)?.setText(null)


        // With the fresh request, setupInitialData rebuilds the date label, and the store row is
        // left as it was since no mall is stored yet.
        setupInitialData()
        updateAcceptAckStatus(requireView().findViewById<FortuneMallTextView>(R.id.acceptAckRadioButton))

        isWAMallAmountWarningShown = false
        requireView().findViewById<TopFadeEdgeScrollView>(R.id.pointRegistrationScrollView)
            ?.scrollTo(0, 0)
    }

    /**
     * Looks up the item's mall off the main thread and handles the result on it. A missing mallId
     * is sent as -1.
     */
    private fun setupPointRegisteredItem(pointRegisteredItem: PointRegisteredApi.PointRegisteredItem) {
        val mallId = model.pointRegistrationRequest.mallId
        val disposable = model.getUserSelectedMallById(pointRegisteredItem.mallId ?: -1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onPointRegisteredItemMallFound(pointRegisteredItem, it)
            }, {
                // On failure, an empty list goes to model.onUserSelectedMallList, and the form
                // stays as reset.
                Timber.w(it, "Unable to get selected mall")
                model.onUserSelectedMallList(listOf())
            })
        compositeDisposable.plusAssign(disposable)
    }

    /**
     * Refills the form from the edited item. The mall fields are written before
     * onUserSelectedMallList, so if that list reaches the subscriber in setupObservable the ids
     * already match and the store set below is not cleared.
     */
    private fun onPointRegisteredItemMallFound(
        pointRegisteredItem: PointRegisteredApi.PointRegisteredItem,
        mallList: List<Mall>
    ) {
        // A lookup that yields no mall leaves the form as reset, as a failed lookup does.
        val selectedMall = mallList.firstOrNull() ?: return

        model.pointRegistrationRequest.mall = selectedMall
        model.pointRegistrationRequest.mallId = selectedMall.id
        model.pointRegistrationRequest.mallName = selectedMall.name

        model.onUserSelectedMallList(mallList)

        // Builds a minimal Store from the item, with every name variant set to the stored store
        // name and the remaining fields null.
        val selectedStore = Store(
            id = pointRegisteredItem.storeId,
            name = pointRegisteredItem.storeName,
            nameEn = pointRegisteredItem.storeName,
            nameTc = pointRegisteredItem.storeName,
            nameSc = pointRegisteredItem.storeName,
            logo = null,
            type = null,
            mallId = pointRegisteredItem.mallId,
            mall = null,
            phone = null,
            location = null,
            operationHour = null,
            displayUnit = null,
            image = null,
            storeTypeId = null,
            storeLocationCode = null
        )

        // Publishing with this fragment's hashCode makes the store observer treat it like a result
        // from the store picker.
        storeSelectedSharedViewModel.onStoreSelected(
            StoreSelectionResult(
                this.hashCode(),
                selectedStore
            )
        )

        requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationStoreName)
            ?.setText(selectedStore.name)
        model.pointRegistrationRequest.storeId = selectedStore.id
        model.pointRegistrationRequest.storeName = selectedStore.name


        val datesStringList = calendarList.map {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.time)
        }

        datesStringList.forEachIndexed { index, s ->
            if (s == pointRegisteredItem.receiptDate) {
                // The item's receipt date is compared with each entry in year-month-day form. When
                // nothing matches, the default last entry from setupInitialData stays selected.
                model.receiptDateSelectedIndex = index

                val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val formattedDate = displayFormat.format(calendarList[index].time)

                model.pointRegistrationRequest.receiptDisplayDate = formattedDate

                model.pointRegistrationRequest.receiptDate = s
                requireView().findViewById<FortuneMallTextView>(R.id.pointRegistrationReceiptDate)
                    ?.setText(formattedDate)
            }
        }

        val pointRegisteredItemValue = pointRegisteredItem.value

        // A whole amount is shown without decimals, so 150.0 becomes "150", while 12.5 stays
        // "12.5".
        if (pointRegisteredItemValue != null && pointRegisteredItemValue % 1 == 0.0) {
            requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
                .setText(pointRegisteredItemValue.toInt().toString())

        } else {
            requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptAmount)
                .setText(pointRegisteredItem.value.toString())

        }

        // Setting the text already triggered the amount watcher. This assignment then stores the
        // item's value directly on the request.
        model.pointRegistrationRequest.value = pointRegisteredItem.value

        requireView().findViewById<FortuneMallEditText>(R.id.pointRegistrationReceiptNumber)
            .setText(pointRegisteredItem.receiptNumber)
        model.pointRegistrationRequest.receiptNumber = pointRegisteredItem.receiptNumber

        // Recomputed once, after every field from the item has been filled in.
        model.checkNextAllowStatus()
    }

    private fun checkShowWAMallAmountWarning() {
        // Shows the warning only for a WA mall and only once until the flag is cleared again.
        if (model.isWAMallSelected() && !isWAMallAmountWarningShown) {
            isWAMallAmountWarningShown = true
            context?.also {
                val dialogBuilder = AlertDialog.Builder(it)
                dialogBuilder.setMessage(
                    it.resources.getString(R.string.waMallAmountWarning)
                )
                dialogBuilder.setPositiveButton(R.string.commonOk, null)
                val alertDialog = dialogBuilder.create()
                alertDialog.show()

            }
        }
    }

    /**
     * The positive button opens the system app details page for this package, as a new task. The
     * negative button just closes the dialog.
     */
    private fun showPermissionNavigateToSettingDialog(message: String) {
        context?.also {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setMessage(
                message
            )
            dialogBuilder.setPositiveButton(
                R.string.permissionNavigateDialogSetting
            ) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.fromParts("package", it.getPackageName(), null)
                it.startActivity(intent)
            }

            dialogBuilder.setNegativeButton(
                R.string.permissionNavigateDialogCancel, null
            )
            val alertDialog = dialogBuilder.create()
            alertDialog.show()

        }
    }

    /**
     * The four request codes 1126 to 1129 are distinct, so each result branch in onActivityResult
     * can tell them apart. The two photo request codes are public, and the rest are private to
     * this fragment.
     */
    companion object {
        private const val IMAGE_PICKER_REQUEST_CODE = 1129
        private const val RECEIPT_DATE_PICKER_REQUEST_CODE = 1126

        private const val MAX_NUM_OF_RECEIPT_PHOTO = 5
        private const val MIN_NUM_OF_RECEIPT_PHOTO = 1

        const val RECEIPT_PHOTO_REQUEST_CODE = 1127
        private const val MAX_NUM_OF_ELECT_RECEIPT_PHOTO = 1
        const val ELECT_RECEIPT_PHOTO_REQUEST_CODE = 1128


    }
}
