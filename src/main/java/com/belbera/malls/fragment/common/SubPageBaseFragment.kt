/*
 * Navigates back when the selected mall differs from the one captured in onCreate.
 * checkMallHasChanged compares that mall with each selectedMallUpdateEvent value and again when
 * the view is created. A subPageHideEvent subscription marks this fragment for an INVISIBLE view
 * when the emitted value equals its navigation graph ID.
 */
package com.belbera.malls.fragment.common

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belbera.malls.FortuneApplication
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The base fragment belongs to specific mall.
 * This fragment will also listen the selected mall change.
 * If it is mall changed, this fragment will hide, and trigger back press to recover from mall's page flow.
 */
open class SubPageBaseFragment : MallTitleFragment() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set only from subPageHideEvent; nothing in this class clears it.
     */
    private var isViewShouldHide = false

    /**
     * The current displaying mall.
     */
    protected var currentDisplayMall: Mall? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FortuneApplication.component.inject(this)

        currentDisplayMall = mallSelectionController.currentDisplayMall

        setupMallSelectionObservable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isViewShouldHide) {
            view.visibility = View.INVISIBLE
        }

        checkMallHasChanged(mallSelectionController.currentDisplayMall)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()

        super.onDestroy()
    }

    private fun setupMallSelectionObservable() {
        compositeDisposable += bottomNavigationController.subPageHideEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val navController = findNavController()

                    // Any other emitted value leaves the flag as it was.
                    val isThisFragmentShouldHide = navController.graph.run {
                        id == it
                    }

                    if (isThisFragmentShouldHide) {
                        isViewShouldHide = true
                    }
                }

        compositeDisposable += mallSelectionController.selectedMallUpdateEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { latestMall ->
                    checkMallHasChanged(latestMall)
                }
    }

    private fun checkMallHasChanged(latestMall: Mall?) {
        // Safe calls make two nulls count as equal, while a null current mall against a latest
        // mall with an id counts as a change.
        if (currentDisplayMall?.id != latestMall?.id) {
            // In the point registration flow a mall change is ignored.
            if (!isPointRegistrationFlow()) {
                Timber.d("Selected Mall changed")
                // Before the view exists this is skipped and only the back navigation runs.
                view?.visibility = View.GONE

                bottomNavigationController.executeBackToFront()
            }
        }
    }
}
