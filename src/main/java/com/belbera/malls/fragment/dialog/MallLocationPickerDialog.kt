/*
 * Shows a slide-up dialog with a snapping wheel list of either mall phases or mall levels, and
 * returns the index of the snapped item to the target fragment when the dialog closes. The factory
 * methods pack the arguments. onCreate injects the controllers and reads those arguments back,
 * then onViewCreated sets the title and builds the list. The list data loads on an io thread and
 * fills the adapter on the main thread, after which the view scrolls to the initial index. Snap
 * events keep currentSelectedIndex up to date, and onDismiss delivers it through onActivityResult.
 * A current display mall must already exist, otherwise no list is built.
 */
package com.belbera.malls.fragment.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSnapHelper
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.PickerAdapter
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallPhase
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.PickerFadeEdgeRecyclerView
import com.belbera.malls.widget.common.FortuneMallTextView
import com.belbera.malls.widget.recyclerview.PickerRecyclerViewLayoutManager
import com.belbera.malls.widget.recyclerview.SnapOnScrollListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * 팝업형태로 화면에 보여지는 Picker
 *
 * 호출이전에 매장 정보가 있어야 함.
 */
class MallLocationPickerDialog : FullScreenSlideUpDialogFragment() {

    companion object {
        const val INTENT_PICKER_TITLE_RES_ID_KEY = "intent_picker_title_res_id_key"
        const val INTENT_PICKER_INITIAL_ID_KEY = "intent_picker_initial_id_key"
        const val INTENT_PICKER_MALL_PHASE_KEY = "intent_picker_mall_phase_key"
        const val INTENT_PICKER_MALL_IS_NEED_ALL_ITEM = "intent_picker_mall_is_need_all_item"
        /**
         * Key of the result extra written in onDismiss, not an argument key.
         */
        const val INTENT_PICKER_SELECTED_ITEM_INDEX = "intent_picker_selected_item_index"

        /**
         * 해당 Picker 다이얼로그를 표시하는 Activity(혹은 Fragment)에서 넘겨받는 Intent에 포함 시킬 필요가 있는 데이터들
         *
         * @param titleResId 타이틀 문자열 리소스 아이디
         * @param initialIndex 초기 선택 index
         * @param isNeedDefaultAllItem 첫번째로 '전체' 항목이 추가되어야 하는지 여부
         */
        fun newPhasePickerInstance(@StringRes titleResId: Int, initialIndex: Int = 0, isNeedDefaultAllItem: Boolean = true) = with(Bundle()) {
            // The title resource id also decides which list requestDataList loads, so only
            // pickerPhaseLabel or pickerLevelLabel produce items.
            putInt(INTENT_PICKER_TITLE_RES_ID_KEY, titleResId)
            putInt(INTENT_PICKER_INITIAL_ID_KEY, initialIndex)
            putBoolean(INTENT_PICKER_MALL_IS_NEED_ALL_ITEM, isNeedDefaultAllItem)
            // Arguments are set on the new instance before it is shown, so onCreate can read them.
            MallLocationPickerDialog().apply {
                arguments = this@with
            }
        }

        /**
         * 해당 Picker 다이얼로그를 표시하는 Activity(혹은 Fragment)에서 넘겨받는 Intent에 포함 시킬 필요가 있는 데이터들
         *
         * @param titleResId 타이틀 문자열 리소스 아이디
         * @param initialIndex 초기 선택 index
         * @param mallPhase 현재 선택된 Zone(Phase) 정보
         */
        fun newLevelPickerInstance(@StringRes titleResId: Int, initialIndex: Int = 0, mallPhase: MallPhase?) = with(Bundle()) {
            putInt(INTENT_PICKER_TITLE_RES_ID_KEY, titleResId)
            putInt(INTENT_PICKER_INITIAL_ID_KEY, initialIndex)
            // A null phase is stored as well, and it is later passed unchanged to
            // getMallLevelList.
            putParcelable(INTENT_PICKER_MALL_PHASE_KEY, mallPhase)
            MallLocationPickerDialog().apply {
                arguments = this@with
            }
        }
    }

    @Inject
    lateinit var mallSelectionController: MallSelectionController
    @Inject
    lateinit var mallDataController: MallDataController

    /**
     * A value of 0 means no title; setupTitle skips any value that is not positive.
     */
    private var titleResId: Int? = 0
    @IntRange(from = 0)
    private var initialIndex: Int = 0
    private var isNeedDefaultAllItem: Boolean = true

    private var mallPhase: MallPhase? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * This is the value sent back on dismiss. It starts at initialIndex and is overwritten by snap
     * events and by the delayed reset in setRecyclerViewInitialIndex, even if the list never
     * loaded.
     */
    private var currentSelectedIndex: Int = 0

    private lateinit var pickerAdapter: PickerAdapter
    private lateinit var snapOnScrollListener: SnapOnScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens before onViewCreated, which uses both controllers.
        FortuneApplication.component.inject(this)

        // Intent 데이터 추출
        arguments?.also {
            titleResId = it.getInt(INTENT_PICKER_TITLE_RES_ID_KEY, 0)
            initialIndex = it.getInt(INTENT_PICKER_INITIAL_ID_KEY, 0)
            currentSelectedIndex = initialIndex
            // getBoolean without a default returns false when the key is absent, as it is for
            // level picker instances; only the phase request reads this flag.
            isNeedDefaultAllItem = it.getBoolean(INTENT_PICKER_MALL_IS_NEED_ALL_ITEM)
            mallPhase = it.getParcelable(INTENT_PICKER_MALL_PHASE_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_picker_view, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the root view closes the dialog, and closing delivers the current index like
        // any other dismiss.
        view.setOnClickListener { dismiss() }

        setupTitle()
        setupRecyclerView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // targetFragment 로 결과 전달
        with(Intent()) {
            // Picker에서 선택된 항목 정보
            putExtra(INTENT_PICKER_SELECTED_ITEM_INDEX, currentSelectedIndex)
            // The result is always RESULT_OK, whether the dialog closed by item click, outside tap
            // or back. Without a target fragment nothing is delivered.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, this)
        }

        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // Disposes both the data request and the snap subscription, so their main-thread callbacks
        // cannot run after destruction.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupTitle() {
        titleResId?.also {
            if (it > 0) {
                requireView().findViewById<FortuneMallTextView>(R.id.pickerTitleTextView).setText(it)
            }
        }
    }

    private fun setupRecyclerView() {
        // Without a display mall the method returns early: no adapter, listener or request is set
        // up.
        val mall = mallSelectionController.currentDisplayMall ?: return
        context?.also { context ->
            // ProgressView 표시
            requireView().findViewById<ProgressBar>(R.id.pickerProgressView).apply {
                this.isVisible = true
            }

            // 어댑터 설정
            pickerAdapter = PickerAdapter(context) { dismiss() }
            // Clicking an item only dismisses the dialog; the index returned is whatever was last
            // snapped, not the clicked position.
            requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).adapter = pickerAdapter

            // RecyclerView 항목 스냅샷 보정을 위한 헬퍼객체
            // 이동 정지 시점에 최대한 중앙에 가깝게 이동
            val linearSnapHelper = LinearSnapHelper().apply {
                // The snap helper settles the list so that the item closest to the centre stops
                // there, which makes the snapped position the selection.
                attachToRecyclerView(requireView().findViewById(R.id.pickerRecyclerView))
            }

            // 레이아웃 설정
            requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).apply {
                layoutManager = PickerRecyclerViewLayoutManager(
                        context,
                        context.resources.getDimensionPixelOffset(R.dimen.picker_recycler_view_height),
                        context.resources.getDimensionPixelOffset(R.dimen.picker_recycler_item_height))
                onFlingListener = linearSnapHelper
            }

            // 스냅 스크롤 위치 감지
            snapOnScrollListener = SnapOnScrollListener(linearSnapHelper)
            // The listener turns settled snaps into position events consumed below.
            requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).addOnScrollListener(snapOnScrollListener)

            // 표시되는 목록 리스트 요청
            requestDataList(mall)

            // 스냅된 항목 위치를 현재 선택 index로 저장
            compositeDisposable += snapOnScrollListener.snapPositionEvent()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Each emitted adapter position replaces the selection; for example,
                        // centring the fourth item yields 3.
                        Timber.d("Selected item: %s", it)
                        currentSelectedIndex = it
                    }
        }
    }

    private fun requestDataList(mall: Mall) {
        // The title id is compared with string resource ids. Any other title loads nothing, and
        // the progress bar stays visible.
        when (titleResId) {
            R.string.pickerPhaseLabel -> {
                requestMallPhaseList(mall)
            }
            R.string.pickerLevelLabel -> {
                requestMallLevelList(mall, mallPhase)
            }
            else -> {
                // pass
            }
        }
    }

    /**
     * 전체 Phase 목록 요청
     */
    private fun requestMallPhaseList(mall: Mall) {

        compositeDisposable += mallDataController.getMallPhaseList(mall)
                .subscribeOn(Schedulers.io())
                .map {
                    if (!isNeedDefaultAllItem) { // 기본 '전체' 항목이 필요 없는 경우 제거
                        // Entries with id Int.MIN_VALUE are treated as the default 'All' item and
                        // are dropped here; for example, [All, A, B] becomes [A, B], so index 0
                        // then means A.
                        it.filter { phase -> phase.id != Int.MIN_VALUE }
                    } else {
                        it
                    }
                }
                .map {
                    it.toTypedArray()
                }
                .map {
                    // Phases without a localized name are dropped, so the returned index counts
                    // only displayed names, not the original list.
                    it.mapNotNull { phase ->
                        phase.localizationName
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pickerAdapter.setItemList(it)
                    pickerAdapter.notifyDataSetChanged()

                    // Scrolling runs only after the adapter holds the new items, so the target
                    // position exists.
                    setRecyclerViewInitialIndex()

                    requireView().findViewById<ImageView>(R.id.pickerArrow).isVisible = true
                    requireView().findViewById<ProgressBar>(R.id.pickerProgressView).isVisible = false
                }, {
                    // On error the list stays empty and the progress bar stays visible; only a
                    // warning is logged.
                    Timber.w(it)
                })
    }

    // 레벨 정보 요청
    private fun requestMallLevelList(mall: Mall, mallPhase: MallPhase?) {
        compositeDisposable += mallDataController.getMallLevelList(mall, mallPhase)
                .subscribeOn(Schedulers.io())
                .map {
                    it.toTypedArray()
                }
                .map {
                    // Levels without a localized name are dropped, so indices refer to the
                    // displayed names only.
                    it.mapNotNull { level ->
                        level.localizationName
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pickerAdapter.setItemList(it)
                    pickerAdapter.notifyDataSetChanged()

                    setRecyclerViewInitialIndex()

                    requireView().findViewById<ImageView>(R.id.pickerArrow).isVisible = true
                    requireView().findViewById<ProgressBar>(R.id.pickerProgressView).isVisible = false
                }, {
                    Timber.w(it)
                })
    }

    private fun setRecyclerViewInitialIndex() {
        // Index 0 needs no scroll because the list starts at the top.
        if (initialIndex > 0) {
            // Posting defers the scroll until the view has handled the data change just notified.
            requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).post {
                requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).scrollToPosition(initialIndex)
            }
            // After 200 ms the selection is forced back to initialIndex, overwriting any snap
            // event fired in that window; a user scroll within it is also overwritten.
            requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).postDelayed({
                currentSelectedIndex = initialIndex
            }, 200)
        }
    }
}
