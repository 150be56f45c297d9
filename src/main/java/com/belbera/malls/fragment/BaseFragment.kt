/*
 * Base fragment that injects toolbar, bottom navigation and localization controllers in onCreate,
 * then pushes its toolbar and bottom-navigator state to those controllers from a set of
 * overridable hooks. That state is pushed on every onResume and again whenever the localization
 * controller emits a language update, after which subclasses get onLanguageUpdated. The language
 * subscription lives from onCreate to onDestroy. On view creation it defers any pending page push
 * action from the bottom navigation controller to a posted message, and it also offers keyboard
 * hiding and a progress dialog.
 */
package com.belbera.malls.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.belbera.malls.FortuneApplication
import com.belbera.malls.fragment.dialog.ProgressDialogFragment
import com.belbera.malls.tool.BottomNavigationController
import com.belbera.malls.tool.FortuneToolbarController
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

open class BaseFragment: Fragment() {

    @Inject
    lateinit var fortuneToolbarController: FortuneToolbarController

    @Inject
    lateinit var bottomNavigationController: BottomNavigationController

    @Inject
    lateinit var localizationController: LocalizationController

    /**
     * Holds the language subscription made in onCreate until onDestroy disposes it.
     */
    private val compositeDisposable = CompositeDisposable()

    open fun updateToolbarStatus() {

        // With no hook overridden this passes a null title, a null resource ID and false for all
        // four buttons.
        fortuneToolbarController.setFortuneStatus(
                getToolbarTitle(),
                getToolbarTitleResId(),
                isShowToolbarMenuBtn(),
                isShowToolbarHomeBtn(),
                isShowToolbarMallBtn(),
                isShowToolbarBackBtn()
                )

        bottomNavigationController.setBottomNavigatorStatus(
                isPointRegistrationFlow()
        )

    }

    protected fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; clearing focus
        // afterwards leaves the field without focus.
        imm.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        editText.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before setupObservable, which reads localizationController.
        FortuneApplication.component.inject(this)

        setupObservable()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the controllers reflect whichever fragment came to the front.
        updateToolbarStatus()
    }

    private fun setupObservable() {
        val disposable = localizationController.languageUpdateEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Timber.d("languageUpdateEvent")
                    // The toolbar state is resent before the subclass hook runs.
                    updateToolbarStatus()
                    onLanguageUpdated()
                }

        compositeDisposable += disposable
    }

    open fun onLanguageUpdated() {

    }

    override fun onDestroy() {
        // Disposing before super keeps language callbacks from calling updateToolbarStatus during
        // or after teardown.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    protected fun showProgressBar() {
        // fragmentManager is null when the fragment is not attached, and then no dialog is shown.
        fragmentManager?.let {
            ProgressDialogFragment.newInstance().show(it, null)
        }
    }

    protected fun hideProgressBar() {
        fragmentManager?.run {
            // Dismisses every ProgressDialogFragment in the manager, so several showProgressBar
            // calls are all closed by one call.
            this.fragments?.filterIsInstance<ProgressDialogFragment>()?.forEach {
                it.dismiss()
            }
        }
    }

    /**
     * Return the string raw String which shown on the Toolbar.
     * This method will return NULL if no string raw String provided.
     */
    open fun getToolbarTitle(): String? {
        return null
    }


    /**
     * Return the string resource ID which shown on the Toolbar.
     * This method will return NULL if no string id provided.
     */
    open fun getToolbarTitleResId(): Int? {
        return null
    }

    /**
     * Return is the view belong to point registration flow, to determine hide the bottom navigator
     */
    open fun isPointRegistrationFlow(): Boolean {
        return false
    }

    open fun isShowToolbarMenuBtn(): Boolean {
        return false
    }

    open fun isShowToolbarHomeBtn(): Boolean {
        return false
    }

    open fun isShowToolbarMallBtn(): Boolean {
        return false
    }

    open fun isShowToolbarBackBtn(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //prevent view shown before pushing action done
        if (bottomNavigationController.isHavePagePushAction(this)) {
            // This method does not restore visibility itself.
            view.visibility = View.GONE
        }

        // Posting defers the push action to a later message on this thread's looper, after
        // onViewCreated has returned.
        Handler().post {
            bottomNavigationController.executePagePushAction(this@BaseFragment)
        }
    }

}
