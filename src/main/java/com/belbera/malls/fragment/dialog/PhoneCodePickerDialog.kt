/*
 * Loads the phone code list through the injected AppDataController, turns each entry into its
 * localizationName and passes the resulting strings to the inherited onDataLoaded. Injection runs
 * in onCreate after the superclass call, and the subscription is kept in the inherited
 * compositeDisposable.
 */
package com.belbera.malls.fragment.dialog

import android.os.Bundle

import androidx.annotation.StringRes

import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import javax.inject.Inject

class PhoneCodePickerDialog : StringItemPickerDialog() {

    @Inject
    lateinit var appDataController: AppDataController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FortuneApplication.component.inject(this)
    }

    override fun requestDataList() {
        // Loading runs on the io scheduler and results come back on the main thread. mapNotNull
        // drops entries whose localizationName is null. Errors are only logged, so onDataLoaded is
        // not called.
        compositeDisposable += appDataController.getPhoneCodeList()
            .subscribeOn(Schedulers.io())
            .map { list -> list.toTypedArray() }
            .map { list -> list.mapNotNull { it.localizationName } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDataLoaded(it) }, { Timber.w(it) })
    }

    companion object {

        /**
         * Title and starting index are packed by the shared createCommonBundle helper;
         * initialIndex defaults to 0.
         */
        fun newInstance(@StringRes titleResId: Int, initialIndex: Int = 0): PhoneCodePickerDialog {
            val args = StringItemPickerDialog.createCommonBundle(titleResId, initialIndex)
            val f = PhoneCodePickerDialog()
            f.arguments = args
            return f
        }
    }
}
