/*
 * Fills the picker with a fixed list of strings stored in the fragment arguments, instead of
 * loading them from a data source. newInstance builds the arguments by adding the string array to
 * the base class's common bundle, which holds the title and initial index. When the base class
 * calls requestDataList, the array is read back on an io thread and passed to onDataLoaded on the
 * main thread. The subscription goes into the shared compositeDisposable, so it is disposed in
 * onDestroy.
 */
package com.belbera.malls.fragment.dialog

import android.os.Bundle
import androidx.annotation.StringRes
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * 繼承 StringItemPickerDialog
 * 且為能直接被外部當作 Dialog 使用的 Class
 *
 * 資料填充直接使用建立時設定的 static list
 */
open class StaticListItemPickerDialog : StringItemPickerDialog() {

  override fun requestDataList() {
    Single
      .create<List<String>> { emitter ->
        val dataList = mutableListOf<String>()
        // If there are no arguments or no array under the key, an empty list is emitted, so the
        // picker still finishes loading, with no items.
        arguments?.let { bundle ->
          bundle.getStringArray(INTENT_DATA_LIST)?.forEach { data ->
            dataList.add(data)
          }
        }
        emitter.onSuccess(dataList)
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          Timber.d("Load data success.")
          // Runs on the main thread because onDataLoaded touches the adapter and views.
          onDataLoaded(it)
        },
        {
          Timber.w(it)
        }
      )
      .also { compositeDisposable += it }
  }

  companion object {

    /**
     * Written only by createStaticListBundle and read only by requestDataList.
     */
    private const val INTENT_DATA_LIST = "intent_data_list"

    private const val INTENT_INITIAL_ON_BOTTOM = "intent_initial_on_bottom"

    /**
     * 使用 Factory Method 來建立 StaticListItemPickerDialog
     *
     * @param staticList 要填充到 recyclerView 的文字 list
     * @param titleResId picker 標題文字的資源 id
     * @param initialIndex picker 初始滾動 item index
     */
    fun newInstance(staticList: List<String>, @StringRes titleResId: Int = 0, initialIndex: Int = 0)
      : StaticListItemPickerDialog {
      return StaticListItemPickerDialog().apply {
        arguments = createStaticListBundle(staticList, titleResId, initialIndex)
      }
    }

    /**
     * For example, createStaticListBundle(listOf("A", "B"), 0, 1) gives title id 0 (no title is
     * shown), initial index 1 and the array ["A", "B"].
     */
    fun createStaticListBundle(staticList: List<String>, titleResId: Int, initialIndex: Int = 0): Bundle {
      return createCommonBundle(titleResId, initialIndex).apply {
        // data list
        putStringArray(INTENT_DATA_LIST, staticList.toTypedArray())
      }
    }
  }
}
