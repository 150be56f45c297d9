/*
 * Runs a mall map screen where the user picks a "from" and a "to" store, a phase and a level, and
 * sees either that level's map or the path between the two stores. Picked stores, phase index and
 * current map holder live in the WayFindingViewModel. Store picks come back through the
 * activity-scoped StoreSelectionSharedViewModel, matched by request code. Loading is a chain of Rx
 * requests: phase list, then level list, then either the path (both stores chosen) or level
 * buttons plus map data and a map draw. Every request goes into one CompositeDisposable, cleared
 * with the view. Subclasses supply the store picker and may give a starting "to" store.
 */
package com.belbera.malls.fragment.wayfinding

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.fragment.dialog.MallLocationPickerDialog
import com.belbera.malls.fragment.store.StoreSelectionSharedViewModel
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.Store
import com.belbera.malls.model.WayFindingInfoHolder
import com.belbera.malls.model.WayFindingPathDataHolder
import com.belbera.malls.tool.WayFindingController
import com.belbera.malls.tool.extension.compareTo
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.UIUtility
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView
import com.belbera.malls.widget.wayfinding.MallMapStoreModal
import com.belbera.malls.widget.wayfinding.TouchMallMapWidget

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Subclasses decide how the store picker opens and may pass a store to load first. Results are
 * only accepted when their request code matches this instance's hashCode-based codes.
 */
abstract class WayFindingFragment : SubPageBaseFragment() {

    /**
     * Screen-scoped model holding selectedFromStore, selectedToStore, selectedPhaseIndex and
     * currentWayFindingInfoHolder. Every loading step reads or rewrites these.
     */
    private lateinit var model: WayFindingViewModel
    /**
     * Activity-scoped, so the separate store selection screen can post its result where this
     * fragment observes it.
     */
    private lateinit var storeSelectionSharedViewModel: StoreSelectionSharedViewModel

    /**
     * Mall shown at the previous view creation. It is compared by id to detect a mall switch,
     * which resets every selection.
     */
    private var lastDisplayMall: Mall? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Draws the computed path and drives the step instruction views handed to it in onViewCreated.
     */
    private val wayFindingController: WayFindingController = WayFindingController()
    /**
     * Kept in step with levelTextViewList: entry i in both lists belongs to the same level, so a
     * button's index also finds its text view.
     */
    private val levelBtnViewList = arrayListOf<View>()
    private val levelTextViewList = arrayListOf<View>()
    /**
     * Store picked most recently. A non-null value makes the next onViewCreated call
     * requestMallMap for it instead of the default load.
     */
    private var currentRequestDisplayStore: Store? = null
    /**
     * Set true only once getPhaseList finds a phase. The phase picker does not open while it is
     * false.
     */
    private var isPhaseBtnEnabled = false
    /**
     * Written by the map widget's offset observer and reset to null on every store pick.
     */
    private var mallDisplayOffsetPoint: Point? = null
    private var mallMapFromStoreModal: MallMapStoreModal? = null
    private var mallMapToStoreModal: MallMapStoreModal? = null
    /**
     * Lives on the fragment, not the view, so getInitialStore is used once per fragment instance
     * even when the view is rebuilt.
     */
    private var initialStoreLoaded = false

    companion object {
        private const val PHASE_PICKER_REQUEST_CODE = 1126

        /**
         * Added to this.hashCode() to form the "from" request code. It must differ from the "to"
         * offset so the two kinds of result can be told apart.
         */
        private const val STORE_SELECTION_FROM_REQUEST_CODE_EXTRA = 10
        private const val STORE_SELECTION_TO_REQUEST_CODE_EXTRA = 20
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FortuneApplication.component.inject(this)

        // Scoped to this fragment, so the selections outlive view rebuilds, such as a return from
        // the store picker.
        this.model = ViewModelProviders.of(this).get(WayFindingViewModel::class.java)

        // setupObservable reads storeSelectionSharedViewModel later, so this relies on the
        // fragment being attached here.
        activity?.let {
            this.storeSelectionSharedViewModel = ViewModelProviders.of(it).get(StoreSelectionSharedViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_way_finding, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pin popups for the two stores. They are kept in fields because map widget observers
        // and store changes update them often.
        this.mallMapFromStoreModal = view.findViewById(R.id.mallMapFromStoreModal)
        this.mallMapToStoreModal = view.findViewById(R.id.mallMapToStoreModal)

        if (!(this is WayFindingSubPageFragment)) {
            // This page is the full page, so that we should display it directly!
            view.visibility = View.VISIBLE
        }

        // The controller gets the map widget and every step instruction view once per view. It
        // keeps them for later setupMall calls.
        wayFindingController.setupViewComponents(context,
                requireView().findViewById(R.id.mallMapWidget),
                requireView().findViewById(R.id.wayFindingStepInstructionContainer),
                requireView().findViewById(R.id.stepInstructionPreviousBtn),
                requireView().findViewById(R.id.stepInstructionNextBtn),
                requireView().findViewById(R.id.stepInstructionPreviousBtnClickArea),
                requireView().findViewById(R.id.stepInstructionNextBtnClickArea),
                requireView().findViewById<View>(R.id.stepInstructionLevelView)?.findViewById<TextView>(R.id.mallMapLevelText),
                requireView().findViewById(R.id.stepInstructionPhaseTextView),
                requireView().findViewById(R.id.stepInstructionStepTextView),
                requireView().findViewById(R.id.wayFindingStepInstructionIndicator))

        // This must run before currentRequestDisplayStore is read below, because a mall switch or
        // a missing mall resets that field to null here.
        checkMallWayFindingAvailability()
        setupViewEvent()
        // Observers are bound to viewLifecycleOwner, so it needs a created view. They are set up
        // again each time the view is recreated.
        setupObservable()
        setupView()

        // Copied to a local so the null check smart-casts. A store picked while the view was gone
        // is loaded by its own phase; otherwise the default phase/level load runs.
        val currentRequestDisplayStore = this.currentRequestDisplayStore
        if (currentRequestDisplayStore != null) {
            requestMallMap(currentRequestDisplayStore)
        } else {
            setupInitialView()
        }

        if (!initialStoreLoaded) {
            initialStoreLoaded = true
            // A subclass's initial store is handled like a user's "to" pick. It only records the
            // store and clears map state; it does not request anything itself.
            getInitialStore()?.let {
                onToStoreSelected(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the phase picker opened from setupViewEvent uses this request code. A missing index
        // extra falls back to phase 0.
        if (requestCode == PHASE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedIndex = data.getIntExtra("intent_picker_selected_item_index", 0)
            updateSelectedPhase(selectedIndex)
        }
    }

    override fun onResume() {
        // Forwards the lifecycle to the map widget, which follows the fragment's resume and pause.
        requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.onResume()
        super.onResume()
    }

    override fun onPause() {
        requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.onDestroyView()
        // Requests in flight draw into this view, so they end with it; a new view requests again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view is already gone after onDestroyView
        view?.findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.onDestroy()
        // Only cleared in onDestroyView, so the set stays usable for the next view. A disposed
        // CompositeDisposable disposes anything added later.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Callers pass storeType 1 for the "from" field and 2 for the "to" field. They pass
     * this.hashCode() plus the matching offset as the request code, and the result must come back
     * through storeSelectionSharedViewModel with that same code.
     */
    abstract fun openStoreSelectionFragment(requestCode: Int, storeType: Int, mall: Mall?)

    // Allow the sub framgent to override it
    open fun getInitialStore(): Store? = null

    private fun checkMallWayFindingAvailability() {
        // mallSelectionController is not declared here; this file only reads its
        // currentDisplayMall.
        val currentDisplayMall = this.mallSelectionController.currentDisplayMall
        if (currentDisplayMall != null) {
            // The subtitle and selection controls show only when the mall's flag equals
            // Constants.MALL_IS_SUPPORT_WAY_FINDING. Any other value hides them.
            if (currentDisplayMall.isSupportWayFinding != Constants.MALL_IS_SUPPORT_WAY_FINDING) {
                requireView().findViewById<ConstraintLayout>(R.id.wayFindingSubTitleContainer)?.visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.wayFindingSelectionContainer)?.visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.wayFindingSubTitleContainer)?.visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.wayFindingSelectionContainer)?.visibility = View.VISIBLE
            }

            // On the first view lastDisplayMall is null, so nothing is reset. Only a later mall
            // with a different id clears the stores, the map holder and the pending store.
            lastDisplayMall?.let { lastMall ->
                if (lastMall.id != currentDisplayMall.id) {
                    // Have switched to a new mall >>> reset the user selection result
                    model.selectedFromStore = null
                    model.selectedToStore = null
                    model.currentWayFindingInfoHolder = null
                    currentRequestDisplayStore = null
                }
            }
            lastDisplayMall = currentDisplayMall
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.wayFindingSubTitleContainer)?.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.wayFindingSelectionContainer)?.visibility = View.GONE

            // No mall selected >>> reset the user selection result
            model.selectedFromStore = null
            model.selectedToStore = null
            model.currentWayFindingInfoHolder = null
            currentRequestDisplayStore = null
        }
    }

    private fun setupViewEvent() {
        // The phase picker opens only when a phase was found and at least one of the two stores is
        // unset. With both stores set, the path decides what is drawn, so the phase cannot be
        // changed.
        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingPhaseName)?.setOnClickListener {
            fragmentManager?.let { fm ->
                if (isPhaseBtnEnabled) {
                    if ((model.selectedFromStore == null) || (model.selectedToStore == null)) {
                        val dialog = MallLocationPickerDialog.newPhasePickerInstance(R.string.pickerPhaseLabel,
                                model.selectedPhaseIndex, false)
                        // Setting the target fragment sends the picked index back through
                        // onActivityResult with PHASE_PICKER_REQUEST_CODE.
                        dialog.setTargetFragment(this@WayFindingFragment, PHASE_PICKER_REQUEST_CODE)
                        dialog.show(fm, null)
                    }
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.wayFindingSubTitleContainer)?.setOnClickListener {
            onCollapseBtnClicked()
        }

        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingFromText)?.setOnClickListener {
            // The hashCode-based code ties the picker's result to this fragment instance and to
            // the "from" field.
            openStoreSelectionFragment(this.hashCode() + STORE_SELECTION_FROM_REQUEST_CODE_EXTRA,
                    1,
                    mallSelectionController.currentDisplayMall)
        }
        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingToText)?.setOnClickListener {
            openStoreSelectionFragment(this.hashCode() + STORE_SELECTION_TO_REQUEST_CODE_EXTRA,
                    2,
                    mallSelectionController.currentDisplayMall)
        }

        // Swapping works even with one or both fields empty. The empty side simply moves to the
        // other field.
        requireView().findViewById<ImageView>(R.id.wayFindingSwapIcon)?.setOnClickListener {
            destinationSwap()
        }
    }

    private fun setupObservable() {
        val owner: LifecycleOwner = viewLifecycleOwner
        // A result whose code matches neither of this instance's codes, or whose store is null, is
        // ignored. That leaves results meant for other fragments alone.
        storeSelectionSharedViewModel.storeSelectionResultLiveData().observe(owner) { result ->
            if (result != null) {
                val resultStore = result.store
                if (result.requestCode == (this@WayFindingFragment.hashCode() + STORE_SELECTION_FROM_REQUEST_CODE_EXTRA)
                        && resultStore != null) {
                    onFromStoreSelected(resultStore)
                } else if (result.requestCode == (this@WayFindingFragment.hashCode() + STORE_SELECTION_TO_REQUEST_CODE_EXTRA)
                        && resultStore != null) {
                    onToStoreSelected(resultStore)
                }
            }
        }

        requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.let { mallMapWidget ->
            mallMapWidget.offsetChangeLiveData().observe(owner, Observer {
                mallDisplayOffsetPoint = it
            })

            // A true value means the pinned points moved on screen, so both popups re-place
            // themselves.
            mallMapWidget.storePointChangedLiveData().observe(owner) {
                if (it == true) {
                    // From and To pin point offset has changed
                    mallMapFromStoreModal?.onOffsetChanged()
                    mallMapToStoreModal?.onOffsetChanged()
                }
            }

            // A null start point means the map has no pin for that store, so its popup is hidden
            // rather than placed.
            mallMapWidget.fromStoreInitialLiveData().observe(owner) {
                if (it != null) {
                    mallMapFromStoreModal?.setInitialPoint(it)
                } else {
                    mallMapFromStoreModal?.visibility = View.GONE
                }
            }

            mallMapWidget.toStoreInitialLiveData().observe(owner) {
                if (it != null) {
                    mallMapToStoreModal?.setInitialPoint(it)
                } else {
                    mallMapToStoreModal?.visibility = View.GONE
                }
            }
        }

        // These events are Rx streams rather than LiveData, so they are switched to the main
        // thread before touching views. Their subscriptions go into compositeDisposable, which is
        // cleared with the view.
        val fromStoreHideEventDisposable = requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.fromStoreHideEvent()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    mallMapFromStoreModal?.visibility = View.GONE
                }
        val toStoreHideEventDisposable = requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.toStoreHideEvent()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    mallMapToStoreModal?.visibility = View.GONE
                }

        if (fromStoreHideEventDisposable != null) {
            compositeDisposable += fromStoreHideEventDisposable
        }
        if (toStoreHideEventDisposable != null) {
            compositeDisposable += toStoreHideEventDisposable
        }
    }

    private fun setupView() {
        this.updateSelectionView()
    }

    private fun updateSelectedPhase(selectedIndex: Int) {
        // Clearing the map holder keeps the old level from being carried into the new phase. The
        // true hint then makes getPhaseList use this index instead of a store's phase.
        this.model.selectedPhaseIndex = selectedIndex
        this.model.currentWayFindingInfoHolder = null
        this.setupInitialView(true)
    }

    private fun updateSelectionView() {
        // Each field shows the chosen store's localized name. An unset store clears the field.
        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingFromText)?.let { fromTextView ->
            this.model.selectedFromStore?.let {
                fromTextView.text = it.localizationName
            } ?: run {
                fromTextView.text = null
            }
        }

        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingToText)?.let { toTextView ->
            this.model.selectedToStore?.let {
                toTextView.text = it.localizationName
            } ?: run {
                toTextView.text = null
            }
        }
    }

    private fun onCollapseBtnClicked() {
        val container = requireView().findViewById<ConstraintLayout>(R.id.wayFindingSelectionContainer)
        // A missing container takes the expand branch. A rotated icon of 180 marks the collapsed
        // state.
        if (container != null && container.visibility == View.VISIBLE) {
            UIUtility.collapse(requireView().findViewById(R.id.wayFindingSelectionContainer))
            requireView().findViewById<ImageView>(R.id.wayFindingCollapseIcon)?.setRotation(180f)
        } else {
            UIUtility.expand(requireView().findViewById(R.id.wayFindingSelectionContainer))
            requireView().findViewById<ImageView>(R.id.wayFindingCollapseIcon)?.setRotation(0f)
        }
    }

    private fun destinationSwap() {
        val tempStore = model.selectedFromStore
        // Only the two stores trade places. The phase index and the map holder stay as they were.
        model.selectedFromStore = model.selectedToStore
        model.selectedToStore = tempStore

        updateSelectionView()

        // Both popups are hidden and re-bound to their new stores before the map is cleared. They
        // reappear only when the widget reports new start points.
        mallMapFromStoreModal?.visibility = View.GONE
        mallMapToStoreModal?.visibility = View.GONE
        mallMapFromStoreModal?.setStore(context, model.selectedFromStore, 1)
        mallMapToStoreModal?.setStore(context, model.selectedToStore, 2)
        requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.clearView()

        val fromStore = model.selectedFromStore
        val toStore = model.selectedToStore
        // With both stores set, the path is computed. Otherwise the current level map is drawn
        // again, now with the swapped single store.
        if (fromStore != null && toStore != null) {
            startWayFinding(fromStore, toStore)
        } else {
            drawMallMap()
        }
    }

    private fun setupInitialView(isUserChangeThePhaseHint: Boolean = false) {
        val currentMall = this.mallSelectionController.currentDisplayMall
        // Without a mall nothing is requested and the map stays as it is.
        if (currentMall != null) {
            this.getPhaseList(currentMall, isUserChangeThePhaseHint)
        }
    }

    private fun getPhaseList(mall: Mall, isUserChangeThePhaseHint: Boolean = false) {
        // Disabled while the request is in flight, so the picker cannot open with a stale phase
        // list.
        isPhaseBtnEnabled = false

        val disposable = model.getPhaseList(mall)
                .map { mallPhaseList ->
                    return@map mallPhaseList.filter {
                        // Elvis binds tighter than >=, so the test is (id ?: 0) >= 0. For ids [-1,
                        // 0, 3, null] the result keeps 0, 3 and null.
                        it.id ?: 0 >= 0
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mallPhaseList ->
                    var selectedPhase: MallPhase? = null
                    // Priority order unless the user just picked a phase: the "to" store's phase,
                    // then the "from" store's phase, then the saved index. If the store's phase is
                    // not in the list, the first phase is used. A saved index of 3 with two phases
                    // also falls back to the first phase.
                    when {
                        !isUserChangeThePhaseHint && (model.selectedToStore != null) -> {
                            selectedPhase = findPhaseInList(model.selectedToStore?.phaseId, mallPhaseList) ?: mallPhaseList.firstOrNull()
                        }
                        !isUserChangeThePhaseHint && (model.selectedFromStore != null) -> {
                            selectedPhase = findPhaseInList(model.selectedFromStore?.phaseId, mallPhaseList) ?: mallPhaseList.firstOrNull()
                        }
                        (model.selectedPhaseIndex < mallPhaseList.size) -> {
                            selectedPhase = mallPhaseList[model.selectedPhaseIndex]
                        }
                        else -> {
                            selectedPhase = mallPhaseList.firstOrNull()
                        }
                    }

                    if (selectedPhase != null) {
                        isPhaseBtnEnabled = true
                    }

                    // The label and its background follow the chosen phase's name. The background
                    // is cleared when there is no name.
                    requireView().findViewById<FortuneMallTextView>(R.id.wayFindingPhaseName)?.let {
                        val phaseName = selectedPhase?.localizationName
                        updatePhaseNameBackground(phaseName)
                        it.text = phaseName
                    }
                    // The index is written back so a later picker or reload starts from the phase
                    // actually shown. It is 0 when the list was empty.
                    model.selectedPhaseIndex = selectedPhase?.let {
                        mallPhaseList.indexOf(it)
                    } ?: 0

                    getLevelList(mall, selectedPhase, isUserChangeThePhaseHint)
                }, {
                    Timber.w(it)
                })
        compositeDisposable += disposable
    }

    private fun getLevelList(mall: Mall, mallPhase: MallPhase?, isUserChangeThePhaseHint: Boolean = false) {
        // Same negative-id filter as for phases: null ids are kept as 0, negative ids are dropped.
        val disposable = model.getLevelList(mall, mallPhase)
                .map { mallLevelList ->
                    return@map mallLevelList.filter {
                        it.id ?: 0 >= 0
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mallLevelList ->
                    mallMapFromStoreModal?.setStore(context, model.selectedFromStore, 1)
                    mallMapToStoreModal?.setStore(context, model.selectedToStore, 2)

                    val fromStore = model.selectedFromStore
                    val toStore = model.selectedToStore
                    // With both stores set, the path replaces the level view, so level buttons and
                    // map data are not requested. Otherwise buttons are built and the map data
                    // loads, then the map is drawn.
                    if (fromStore != null && toStore != null) {
                        startWayFinding(fromStore, toStore)
                    } else {
                        this.setupLevelBtnList(mall, mallLevelList, mallPhase, isUserChangeThePhaseHint)
                        getMallMapList(mall)
                    }

                }, {
                    Timber.w(it)
                })
        compositeDisposable += disposable
    }

    /**
     * Rebuilds the level buttons from scratch. It marks at most one level as enabled and sets
     * currentWayFindingInfoHolder to that level's mall/phase/level holder.
     */
    private fun setupLevelBtnList(mall: Mall, mallLevelList: List<MallLevel>, mallPhase: MallPhase?, isUserChangeThePhaseHint: Boolean = false) {
        requireView().findViewById<LinearLayout>(R.id.wayFindingBtnContainer)?.removeAllViews()
        this.levelBtnViewList.clear()
        this.levelTextViewList.clear()

        mallLevelList.forEachIndexed { index, mallLevel ->
            val layoutView = LayoutInflater.from(context).inflate(R.layout.layout_mall_map_level_btn, null)
            val levelText = layoutView.findViewById<TextView>(R.id.mallMapLevelText)
            levelText.text = mallLevel.localizationName

            val wayFindingInfoHolder = WayFindingInfoHolder(mall, mallPhase, mallLevel)

            // With no stores, the level of the previous holder stays selected if it exists in this
            // list. If there was no previous holder, the first level is selected. If the old level
            // is missing, no button is enabled and the old holder stays.
            if ((model.selectedFromStore == null) && (model.selectedToStore == null)) {
                model.currentWayFindingInfoHolder?.let {
                    // User change from to and to store respectively
                    if (it.mallLevel?.id == mallLevel.id) {
                        levelText.isEnabled = true
                        model.currentWayFindingInfoHolder = wayFindingInfoHolder
                    }
                } ?: run {
                    // Default status not given any from and to
                    if (index == 0) {
                        levelText.isEnabled = true
                        model.currentWayFindingInfoHolder = wayFindingInfoHolder
                    }
                }
            } else if (!isUserChangeThePhaseHint && (model.selectedToStore != null)) {
                model.selectedToStore?.let { toStore ->
                    if (toStore.levelId == mallLevel.id) {
                        levelText.isEnabled = true
                        model.currentWayFindingInfoHolder = wayFindingInfoHolder
                    }
                }
            } else if (!isUserChangeThePhaseHint && (model.selectedFromStore != null)) {
                model.selectedFromStore?.let { fromStore ->
                    if (fromStore.levelId == mallLevel.id) {
                        levelText.isEnabled = true
                        model.currentWayFindingInfoHolder = wayFindingInfoHolder
                    }
                }
            } else {
                if (index == 0) {
                    levelText.isEnabled = true
                    model.currentWayFindingInfoHolder = wayFindingInfoHolder
                }
            }

            requireView().findViewById<LinearLayout>(R.id.wayFindingBtnContainer)?.addView(layoutView)
            this.levelBtnViewList.add(layoutView)
            this.levelTextViewList.add(levelText)

            // The tag carries the holder to levelBtnClickListener, so a click knows its level
            // without a lookup.
            layoutView.tag = wayFindingInfoHolder
            layoutView.setOnClickListener(levelBtnClickListener)
        }
    }

    /**
     * Views whose tag is not a WayFindingInfoHolder are ignored.
     */
    private val levelBtnClickListener = View.OnClickListener { levelBtnView ->
        val wayFindingInfoHolder = levelBtnView.tag
        if (wayFindingInfoHolder is WayFindingInfoHolder) {
            onLevelBtnClicked(levelBtnView, wayFindingInfoHolder)
        }
    }

    private fun onLevelBtnClicked(levelBtnView: View, wayFindingInfoHolder: WayFindingInfoHolder) {
        // Update the current group-phase-level map
        val currentInfoHolder = model.currentWayFindingInfoHolder
        // Nothing is redrawn when the clicked holder matches the current one according to the
        // compareTo extension.
        if ((currentInfoHolder == null) || !currentInfoHolder.compareTo(wayFindingInfoHolder)) {
            model.currentWayFindingInfoHolder = wayFindingInfoHolder

            // The button's position is valid for levelTextViewList because both lists are filled
            // together in setupLevelBtnList.
            val indexOfTargetView = levelBtnViewList.indexOf(levelBtnView)
            Utility.enableTargetView(indexOfTargetView, levelTextViewList)

            drawMallMap()
        }
    }

    private fun getMallMapList(mall: Mall) {
        // Both stores are passed along with the mall, so the fetched data can match the current
        // selection. The map is drawn only after the request completes.
        val disposable = model.getMallMapList(mall, model.selectedFromStore, model.selectedToStore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Get Mall Map success")
                    drawMallMap()
                }, {
                    Timber.w(it)
                })
        compositeDisposable += disposable
    }

    private fun drawMallMap() {
        val widget = requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)
        // The offset is cleared first so a new or missing map does not start from the old scroll
        // position.
        widget?.clearDisplayOffset()

        // findCurrentDisplayMallMap picks the map for the model's current state. With no match the
        // widget is cleared instead of keeping the old level.
        model.findCurrentDisplayMallMap()?.let {
            requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)
                    ?.setupMap(it, 1.0F, model.selectedFromStore, model.selectedToStore)

        } ?: run {
            requireView().findViewById<TouchMallMapWidget>(R.id.mallMapWidget)?.clearView()
        }
    }

    private fun onFromStoreSelected(store: Store) {
        Timber.d("onFromStoreSelected ${store}")

        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingFromText)?.let {
            it.text = store.localizationName
        }

        model.selectedFromStore = store

        // From and to cannot be the same store: picking a "from" equal by id to the current "to"
        // clears "to". Two null ids also count as equal here.
        if (model.selectedFromStore?.id == model.selectedToStore?.id) {
            model.selectedToStore = null
            requireView().findViewById<FortuneMallTextView>(R.id.wayFindingToText)?.text = null
        }

        this.onUserSelectedStore(store)
    }

    private fun onToStoreSelected(store: Store) {
        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingToText)?.let {
            it.text = store.localizationName
        }

        model.selectedToStore = store

        // The mirror rule: a "to" store equal by id to the current "from" clears "from".
        if (model.selectedToStore?.id == model.selectedFromStore?.id) {
            model.selectedFromStore = null
            requireView().findViewById<FortuneMallTextView>(R.id.wayFindingFromText)?.text = null
        }

        this.onUserSelectedStore(store)
    }

    private fun onUserSelectedStore(store: Store) {
        // Old offset and level holder are dropped so the next load centers on the new store's own
        // phase and level. The map loads again only when onViewCreated next runs.
        mallDisplayOffsetPoint = null
        model.currentWayFindingInfoHolder = null
        this.currentRequestDisplayStore = store
    }

    private fun requestMallMap(store: Store) {
        Timber.d("requestMallMap ${model.selectedFromStore} | ${model.selectedToStore}")

        // Without a current mall nothing is requested.
        mallSelectionController.currentDisplayMall?.let { mall ->
            val disposable = model.getPhaseList(mall)
                    .map { mallPhaseList ->
                        return@map mallPhaseList.filter {
                            it.id ?: 0 >= 0
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ mallPhaseList ->
                        val matchPhase = store.phaseId?.let { storePhaseId ->
                            if (storePhaseId >= 0) {
                                mallPhaseList.find {
                                    it.id == storePhaseId
                                }
                            } else {
                                // Default Phase
                                null
                            }
                        }
                        model.selectedPhaseIndex = matchPhase?.let {
                            mallPhaseList.indexOf(it)
                        } ?: 0

                        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingPhaseName)?.let {
                            val phaseName = matchPhase?.localizationName
                            updatePhaseNameBackground(phaseName)
                            it.text = phaseName
                        }

                        // The hint is false, so setupLevelBtnList selects the level that holds the
                        // picked store.
                        getLevelList(mall, matchPhase, false)
                    }, {
                        Timber.w(it)
                    })
            compositeDisposable += disposable
        }
    }

    private fun startWayFinding(fromStore: Store, toStore: Store) {
        Timber.d("startWayFinding")

        // While a path is shown, the phase label and its background are cleared, since the path
        // may span phases.
        requireView().findViewById<FortuneMallTextView>(R.id.wayFindingPhaseName)?.let {
            val phaseName = ""
            updatePhaseNameBackground(phaseName)
            it.text = phaseName
        }

        mallSelectionController.currentDisplayMall?.let { mall ->
            val disposable = this.model.findWayFindingPathData(mall, fromStore, toStore)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ wayFindingPathDataHolder: WayFindingPathDataHolder ->
                        Timber.d("Get mall path data success >>> pending to draw it on the mall")
                        // On success the controller takes over drawing the path and its step
                        // instructions on the widgets given in onViewCreated.
                        wayFindingController.setupMall(wayFindingPathDataHolder)
                    }, { t: Throwable ->
                        Timber.w(t, "Get mall path data failed >>> pending fallback to display toStore location instead")

                        // TODO: Handling the error case
                    })
            compositeDisposable += disposable
        }
    }

    /**
     * Linear search by id. A null target, an empty list or no match all give null, which the
     * caller replaces with the first phase.
     */
    private fun findPhaseInList(targetPhaseId: Int?, mallPhaseList: List<MallPhase>): MallPhase? {
        if (targetPhaseId != null) {
            for (phase: MallPhase in mallPhaseList) {
                if (phase.id == targetPhaseId) {
                    return phase
                }
            }
        }
        return null
    }

    private fun updatePhaseNameBackground(phaseName: String?) {
        // Null and empty names both get a transparent background; any other name gets the circular
        // selector drawable.
        if (!phaseName.isNullOrEmpty()) {
            requireView().findViewById<FortuneMallTextView>(R.id.wayFindingPhaseName)?.setBackgroundResource(R.drawable.circle_mall_map_level_btn_selector)
        } else {
            requireView().findViewById<FortuneMallTextView>(R.id.wayFindingPhaseName)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
