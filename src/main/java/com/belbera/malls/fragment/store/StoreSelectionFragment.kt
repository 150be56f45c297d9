/*
 * Shows a mall's stores in three tabs (all, restaurant, shopping) under a search field, and sends
 * each edit of the field to the view model as a keyword. The view model is obtained in onCreate.
 * Each time a view is created, onViewCreated builds a fresh CompositeDisposable and wires the
 * search field, the mall-change and pager-touch streams, the tab adapter and the store-list load
 * into it. All of these subscriptions are disposed together in onDestroyView. Subclasses change
 * the target mall, offline support, adapter flags and request code through the open methods at the
 * end.
 */
package com.belbera.malls.fragment.store

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.belbera.malls.R
import com.belbera.malls.adapter.StoreSelectionTabAdapter
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.model.TabItem
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.SelectiveViewPager
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

open class StoreSelectionFragment : MallTitleFragment() {

    //VARIABLE
    private lateinit var model: StoreSelectionViewModel
    private lateinit var adapter: StoreSelectionTabAdapter
    private lateinit var compositeDisposable: CompositeDisposable
    private var keyword: String? = null

    //LIFE CYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProviders.of(this).get(StoreSelectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_store_selection, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recreated on every view creation because onDestroyView disposes the previous one, and
        // RxJava disposes anything added to a disposed composite at once.
        compositeDisposable = CompositeDisposable()

        // The model is set in onCreate, which runs before onViewCreated, so this check only skips
        // the setup if that step did not happen.
        if (::model.isInitialized) {
            setupViewEvent()
            setupViewObservable()
            setupAdapter()
            setupDataObservable()
        }
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs only when the fragment itself is destroyed, not on each view teardown.
        model.clearKeywordEvent()
        super.onDestroy()
    }

    //SUPER
    override fun isShowToolbarMallBtn(): Boolean = false
    override fun isShowToolbarMenuBtn(): Boolean = false
    override fun isShowToolbarHomeBtn(): Boolean = false
    override fun isShowToolbarBackBtn(): Boolean = true
    override fun getToolbarTitleResId(): Int? = R.string.selectStoreTitle

    override fun onLanguageUpdated() {
        model.clearListData()
    }

    //METHOD
    private fun setupViewEvent() {
        requireView().findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The full current text is stored on every edit, so the view model always receives
                // the whole query rather than a delta.
                keyword = s.toString()
                startSearch()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun startSearch() {
        if (requireView().findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText) != null) {
            // A null keyword is sent as an empty string, so the view model never receives null.
            model.onKeywordInput(keyword ?: "")
        }
    }

    private fun setupViewObservable() {
        var disposable = mallSelectionController.selectedMallUpdateEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    Timber.d("On selected mall")
                    // On a mall change the keyword is reset and an empty one is pushed. The
                    // following setText(null) empties the field, which fires afterTextChanged and
                    // sends a second empty keyword.
                    keyword = null
                    model.onKeywordInput(keyword ?: "")
                    requireView().findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText)?.setText(null)
                    requireView().findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText)?.clearFocus()
                }
        compositeDisposable += disposable

        // touchEvent may be null, in which case no keyboard-hiding subscription is made.
        requireView().findViewById<SelectiveViewPager>(R.id.tabViewPager)?.touchEvent?.let {
            disposable = it
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        requireView().findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText)?.also { view ->
                            hideKeyboard(view)
                        }
                    }
            compositeDisposable += disposable
        }
    }

    private fun setupAdapter(){
        val allTab = TabItem(R.string.selectStoreAll)
        val restaurantTab = TabItem(R.string.selectStoreRestaurant)
        val shoppingTab = TabItem(R.string.selectStoreShopping)

        if(context != null && fragmentManager != null) {
            // The order of the tab list sets the order of the pages, so index 0 is "all".
            adapter = StoreSelectionTabAdapter(context!!, childFragmentManager, listOf(allTab, restaurantTab, shoppingTab), getRequestCode(), isEnablePointRegisterFilter(),
                    isWayFindingStoreSelection())
        }

        requireView().findViewById<SelectiveViewPager>(R.id.tabViewPager).also {
            // With three tabs, a limit of 2 keeps both neighbouring pages alive, so no tab
            // fragment is rebuilt when swiping.
            it.offscreenPageLimit = 2
            it.adapter = adapter
        }
        requireView().findViewById<FortuneMallTabLayout>(R.id.tabLayout).also {
            it.setupWithViewPager(requireView().findViewById(R.id.tabViewPager))
        }
    }

    private fun setupDataObservable() {
        // Without a target mall no store list is requested.
        val mall = getTargetMall() ?: return
        // The result is not used here and errors are only logged. The request runs on the io
        // scheduler and completes on the main thread.
        compositeDisposable += model.getFullStoreList(mall, isSupportOfflineData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Get store list success")
                }, {
                    Timber.w(it)
                })
    }

    //API
    open fun getTargetMall(): Mall? = mallSelectionController.currentDisplayMall
    open fun isSupportOfflineData(): Boolean = false
    open fun isEnablePointRegisterFilter(): Boolean = false
    open fun isWayFindingStoreSelection(): Boolean = false
    open fun getRequestCode(): Int = 0
}
