/*
 * Supplies the selected mall's localized name as the toolbar title. It copies the mall selection
 * controller's current display mall in onCreate and replaces it on each selectedMallUpdateEvent; a
 * new value reaches the toolbar only the next time updateToolbarStatus runs, such as on resume or
 * after a language update.
 */
package com.belbera.malls.fragment.common

import android.os.Bundle
import com.belbera.malls.FortuneApplication
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * The page shown the different start title depends on the mall
 */
open class MallTitleFragment: BaseFragment() {

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    private val compositeDisposable = CompositeDisposable()

    private var currentDisplayMall: Mall? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate injects the base fields; this call fills mallSelectionController, which
        // setupToolbar reads next.
        FortuneApplication.component.inject(this)

        setupToolbar()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()

        super.onDestroy()
    }

    private fun setupToolbar() {

        currentDisplayMall = mallSelectionController.currentDisplayMall

        val disposable = mallSelectionController.selectedMallUpdateEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { selectedMall ->
                    Timber.d("On selectedMall updated")
                    currentDisplayMall = selectedMall
                }

        compositeDisposable += disposable
    }

    override fun getToolbarTitle(): String? {
        // Null while no mall is set, the same as the base default.
        return currentDisplayMall?.localizationName
    }
}
