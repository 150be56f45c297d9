/*
 * Fills a string picker dialog with living-area names from the injected AppDataController:
 * onCreate injects the controller, and requestDataList loads the list and passes the names to
 * onDataLoaded.
 */
package com.belbera.malls.fragment.dialog

import android.os.Bundle
import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class LivingAreaPickerDialog : StringItemPickerDialog() {

    @Inject
    lateinit var appDataController: AppDataController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
    }

    override fun requestDataList() {
        // The list is fetched on the IO scheduler, and entries whose name is null are dropped by
        // mapNotNull. Only the remaining names reach onDataLoaded, on the main thread. A failure
        // is only logged, so onDataLoaded is not called.
        compositeDisposable += appDataController.getLivingAreaList()
                .subscribeOn(Schedulers.io())
                .map { it.toTypedArray() }
                .map { it.mapNotNull { it.name } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataLoaded(it) }, { Timber.w(it) })
    }

    companion object {
        fun newInstance(titleResId: Int, initialIndex: Int = 0) = LivingAreaPickerDialog().apply {
            arguments = createCommonBundle(titleResId, initialIndex)
        }
    }

}
