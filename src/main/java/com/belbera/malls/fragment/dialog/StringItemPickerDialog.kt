/*
 * Base for a full-screen picker dialog that shows strings in a snapping RecyclerView and reports
 * the index the user settled on. onCreate injects the controllers and reads the title and initial
 * index from the arguments. onViewCreated sets the title and wires the adapter, layout manager,
 * LinearSnapHelper and SnapOnScrollListener, then calls the subclass's requestDataList. The
 * subclass must pass its items to onDataLoaded, which fills the adapter, scrolls to the initial
 * index and swaps the spinner for the arrow. Snap events keep currentSelectedIndex current, and
 * onDismiss sends it to the target fragment.
 */
package com.belbera.malls.fragment.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSnapHelper
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.PickerAdapter
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.PickerFadeEdgeRecyclerView
import com.belbera.malls.widget.common.FortuneMallTextView
import com.belbera.malls.widget.recyclerview.PickerRecyclerViewLayoutManager
import com.belbera.malls.widget.recyclerview.SnapOnScrollListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * 對內抽象的 StringItemPickerDialog
 * 做底層實做的地方，外部遵情這個類，實做 request data 的 function
 */
abstract class StringItemPickerDialog : FullScreenSlideUpDialogFragment() {

  @Inject
  lateinit var mallDataController: MallDataController

  @Inject
  lateinit var mallSelectionController: MallSelectionController

  /**
   * Created in setupRecyclerView, so onDataLoaded must not run before the view has been set up, or
   * this lateinit access throws.
   */
  private lateinit var pickerAdapter: PickerAdapter

  private lateinit var snapOnScrollListener: SnapOnScrollListener

  /**
   * 用來持有所有 RxJava Disposable Object
   * 在 onDestroy 方法中釋放
   */
  protected val compositeDisposable: CompositeDisposable = CompositeDisposable()

  /**
   * Picker Dialog 標題資源 ID
   */
  private var titleResId: Int? = 0

  /**
   * RecyclerView 初始化要指向的 index
   */
  private var initialIndex: Int = 0

  /**
   * 現在選擇的 Index
   * 會根據滾動位置改變
   */
  private var currentSelectedIndex: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // 注入這個 dialog
    FortuneApplication.component.inject(this)

    // Without arguments, both values stay 0: no title, and the list starts at its first item.
    arguments?.let { arguments ->
      titleResId = arguments.getInt(INTENT_PICKER_TITLE_RES_ID_KEY, 0)
      initialIndex = arguments.getInt(INTENT_PICKER_INITIAL_ID_KEY, 0)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.layout_picker_view, container)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Tapping the background dismisses the dialog, which still reports the current index through
    // onDismiss.
    view.setOnClickListener {
      // 點到空白處，結束 Dialog
      dismiss()
    }

    setupTitle()

    setupRecyclerView()
  }

  /**
   * Every dismissal reports RESULT_OK with the current index, whether it comes from a background
   * tap or an item click. If no target fragment is set, nothing is delivered.
   */
  override fun onDismiss(dialog: DialogInterface) {

    fun receiveResult(itemIndex: Int) {
      val data = Intent().apply {
        putExtra(INTENT_PICKER_SELECTED_ITEM_INDEX, itemIndex)
      }
      targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
    }

    // 傳遞回調資料
    receiveResult(currentSelectedIndex)

    super.onDismiss(dialog)
  }

  override fun onDestroy() {
    // Ends both the data load and the snap-position subscription, so neither touches views after
    // the fragment is gone.
    compositeDisposable.dispose()

    super.onDestroy()
  }

  /**
   * 設定標題文字
   */
  private fun setupTitle() {
    // Treats 0 (the default) or a negative id as no title, leaving the layout's own title text in
    // place.
    titleResId?.takeIf { resId -> resId > 0 }?.let { resId ->
      requireView().findViewById<FortuneMallTextView>(R.id.pickerTitleTextView).setText(resId)
    }
  }

  /**
   * 設定 RecyclerView
   */
  private fun setupRecyclerView() {
    // With no context, the whole setup is skipped, including requestDataList, so no data is
    // loaded.
    context?.let { context ->
      // 圓形等待圖示顯現
      requireView().findViewById<ProgressBar>(R.id.pickerProgressView).visibility = View.VISIBLE

      // 設置 RecyclerView 的 Adapter
      pickerAdapter = PickerAdapter(
        context,
        View.OnClickListener {
          // 結束 dialog
          dismiss()
        }
      )
      requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).adapter = pickerAdapter

      // 設定 recyclerView lyout manager 和定位 helper
      val pickerLayoutManager = PickerRecyclerViewLayoutManager(
        context,
        context.resources.getDimensionPixelOffset(R.dimen.picker_recycler_view_height),
        context.resources.getDimensionPixelOffset(R.dimen.picker_recycler_item_height)
      )

      // The snap helper centres the nearest item after each scroll or fling; the scroll listener
      // turns that snapped position into index events.
      val snapHelper = LinearSnapHelper()
      snapHelper.attachToRecyclerView(requireView().findViewById(R.id.pickerRecyclerView))

      requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).layoutManager = pickerLayoutManager
      requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).onFlingListener = snapHelper

      // 加入滾動監聽用來定位 recyclerView
      snapOnScrollListener = SnapOnScrollListener(snapHelper)
      requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).addOnScrollListener(snapOnScrollListener)

      // 請求資料
      requestDataList()

      // 監聽滾動事件來記錄現在滾動的位置
      val selectedItemIndexDisposable = snapOnScrollListener
        .snapPositionEvent()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            Timber.d("Selected item: %s", it)
            // The last snapped position becomes the index returned on dismissal.
            currentSelectedIndex = it
          }
        )
      compositeDisposable += selectedItemIndexDisposable
    }
  }

  /**
   * 設定 RecyclerView 滾到初始位置
   */
  private fun setRecyclerViewInitialIndex() {
    // Index 0 needs no scroll, because a freshly filled list already shows its first item.
    if (initialIndex > 0) {
      // 等到畫面活著之後滾動 recyclerView
      requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).post {
        requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).scrollToPosition(initialIndex)
      }
      // 畫面讓 recyclerView 滾到定位後，手動 update target index
      requireView().findViewById<PickerFadeEdgeRecyclerView>(R.id.pickerRecyclerView).postDelayed(
        {
          // Set directly after 200 ms instead of waiting for a snap event. If the dialog closes
          // before then with initialIndex 3, the reported index is still 0.
          currentSelectedIndex = initialIndex
        },
        200L
      )
    }
  }

  /**
   * 外部用來接收資料呼叫回調
   */
  protected fun onDataLoaded(itemList: List<String>) {
    // Replaces the whole list and rebinds every row.
    pickerAdapter.setItemList(itemList)
    pickerAdapter.notifyDataSetChanged()

    // Must come after the adapter has items, or there is no position to scroll to.
    setRecyclerViewInitialIndex()

    // 顯示選擇指示箭頭，隱藏圓圈等待畫面
    requireView().findViewById<ImageView>(R.id.pickerArrow).visibility = View.VISIBLE
    requireView().findViewById<ProgressBar>(R.id.pickerProgressView).visibility = View.GONE
  }

  abstract fun requestDataList()

  companion object {

    /**
     * 要顯現在 Picker Dialog 最上面的標題
     */
    const val INTENT_PICKER_TITLE_RES_ID_KEY = "intent_picker_title_res_id_key"

    /**
     * RecyclerView 第一次要滾到哪的位置
     */
    const val INTENT_PICKER_INITIAL_ID_KEY = "intent_picker_initial_id_key"

    /**
     * 留給回調該值，表示現在位置指向哪個 index
     */
    const val INTENT_PICKER_SELECTED_ITEM_INDEX = "intent_picker_selected_item_index"

    /**
     * 抽象出來基本需要共同的 Bundle 來給子類使用
     */
    fun createCommonBundle(titleResId: Int, initialIndex: Int = 0): Bundle {
      // For example, createCommonBundle(R.string.x) stores that title id and initial index 0.
      return Bundle().apply {
        putInt(INTENT_PICKER_TITLE_RES_ID_KEY, titleResId)
        putInt(INTENT_PICKER_INITIAL_ID_KEY, initialIndex)
      }
    }
  }
}
