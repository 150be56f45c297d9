/*
 * Extends RestaurantFragment and remembers the mall being displayed when it was created. Whenever
 * mallSelectionController reports a selected mall, and again whenever the view is built, it
 * compares mall ids. On a mismatch it hides its view and calls
 * bottomNavigationController.executeBackToFront. The subscription starts in onCreate and lasts
 * until onDestroy, so it spans any view recreation.
 */
package com.belbera.malls.fragment.store

import android.os.Bundle
import android.view.View
import com.belbera.malls.FortuneApplication
import com.belbera.malls.fragment.restaurant.RestaurantFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

open class SubPageStoreFragment : RestaurantFragment() {

    private var currentDisplayMall: Mall? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)

        // This snapshot is never updated later, so any later mall with a different id counts as a
        // change.
        currentDisplayMall = mallSelectionController.currentDisplayMall
        setupMallSelectionObservable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rechecks on each new view because a change that arrived while view was null could not
        // hide anything.
        checkMallHasChanged(mallSelectionController.currentDisplayMall)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupMallSelectionObservable() {
        mallSelectionController.selectedMallUpdateEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mall: Mall? ->
                checkMallHasChanged(mall)
            }.also {
                compositeDisposable += it
            }
    }

    private fun checkMallHasChanged(latestMall: Mall?) {
        // Safe calls make null and null compare equal; a null mall against one with id 5 counts as
        // a change, and so do ids 5 and 7.
        if (currentDisplayMall?.id != latestMall?.id) {
            Timber.d("Selected Mall changed")
            view?.visibility = View.GONE

            // This runs even when view is null, because only the hiding step depends on the view.
            bottomNavigationController.executeBackToFront()
        }
    }
}
