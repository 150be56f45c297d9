/*
 * Base screen for choosing several malls from a searchable list; subclasses supply the starting
 * selection, decide whether only gift-redeem malls appear, and receive the final choice. The
 * selection lives in the view model, and the adapter only mirrors it: every tap changes the model
 * first and then copies the model's list into the adapter. Each edit of the search field is pushed
 * through a subject into requestMallList, which drops the previous request, fetches on the io
 * scheduler, filters, and hands the list and keyword to the adapter on the main thread.
 */
package com.belbera.malls.fragment.mall

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.MallMultipleSelectionAdapter
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallSelectionAllItem
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coupon_mall_select.*
import timber.log.Timber

abstract class AbsMallSelectionFragment : BaseFragment() {

    /**
     * Holds every Rx subscription; cleared when the view goes away so a recreated view can add new
     * ones, and disposed for good in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Carries the full field text after each edit; the subscription made in setupViewEvent turns
     * every emission into a new list request.
     */
    private val searchKeywordEvent = PublishSubject.create<String>()
    /**
     * Subscription of the latest list request; lateinit, so requestMallList checks isInitialized
     * before removing it.
     */
    private lateinit var searchDisposable: Disposable
    private lateinit var adapter: MallMultipleSelectionAdapter

    private lateinit var model: AbsMallSelectionViewModel

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var mallDataController: MallDataController

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    override fun getToolbarTitleResId(): Int? = R.string.mallPickerTitle

    override fun isShowToolbarBackBtn(): Boolean = true

    abstract fun getNavArgsMalls(): List<Mall>?

    abstract fun isFilterSupportGiftRedeemMallOnly(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this).get(AbsMallSelectionViewModel::class.java)
        // Seeding only on first creation keeps a restored screen from resetting the user's edits
        // back to the navigation arguments.
        if (savedInstanceState == null) {
            getNavArgsMalls()?.let { model.setUserSelectedMallList(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupon_mall_select, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            setupRecyclerView(context)
            // An empty keyword loads the list before anything is typed.
            requestMallList("")
            setupViewEvent()
        }
    }

    override fun onPause() {
        hideKeyboard(storeSelectTypeEditText)
        super.onPause()
    }

    override fun onDestroyView() {
        // clear, not dispose, because onViewCreated adds new subscriptions to the same container
        // if the view is rebuilt.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupRecyclerView(context: Context) {
        // The row's tag picks the action: a Mall toggles that mall, a MallSelectionAllItem toggles
        // all, and any other tag is ignored.
        adapter = MallMultipleSelectionAdapter(context, View.OnClickListener { view ->
            if (view.tag is Mall) {
                onMallSelected(view.tag as Mall)
            } else if (view.tag is MallSelectionAllItem) {
                onMallAllSelected()
            }
        }).apply {
            setCurrentMall(mallSelectionController.currentDisplayMall)
            // Nav-arg malls seed the model once in onCreate; the adapter starts from the model's
            // selection.
            setUserSelectedMallList(model.getUserSelectedMallList())
        }

        storeSelectTypeRecyclerView.apply {
            setAdapter(this@AbsMallSelectionFragment.adapter)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun setupViewEvent() {
        storeSelectTypeEditText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // No debounce: each keystroke starts a request, and the previous one is
                    // dropped in requestMallList.
                    searchKeywordEvent.onNext(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        confirmSelectionButton.apply {
            setOnClickListener {
                // The subclass gets the model's selection before the back stack is popped.
                onUserSelectedMallList(model.getUserSelectedMallList())
                findNavController().popBackStack()
            }
        }

        searchKeywordEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribe { keyword ->
                requestMallList(keyword)
            }.also { compositeDisposable += it }
    }

    private fun requestMallList(searchKeyword: String) {
        // Removing from a CompositeDisposable also disposes it, so typing "ab" then "abc" cancels
        // the "ab" result and it cannot overwrite the "abc" list.
        if (::searchDisposable.isInitialized) {
            compositeDisposable.remove(searchDisposable)
        }
        // A detached fragment sends no request, but the old one has already been cancelled above.
        if (context == null) {
            return
        }

        model.fetchMallList(searchKeyword)
            .map { originList ->
                originList.filter {
                    // With the gift-redeem filter off every mall passes; with it on only malls
                    // whose isSupportGiftRedeem equals 1 remain.
                    !isFilterSupportGiftRedeemMallOnly() || it.isSupportGiftRedeem == Constants.MALL_IS_SUPPORT_GIFT_REDEEM
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newList ->
                adapter.setMallList(newList, searchKeyword)
                adapter.notifyDataSetChanged()
            }, { throwable ->
                Timber.w(throwable)
            }).also {
                searchDisposable = it
                compositeDisposable += it
            }
    }

    abstract fun onUserSelectedMallList(malls: List<Mall>)

    private fun onMallAllSelected() {
        Timber.d("onMallAllSelected")
        // A missing cache counts as zero malls.
        val cacheMallListSize = model.getCachedMallList()?.size ?: 0
        // Only sizes are compared: 5 selected of 5 cached clears the selection, while 3 of 5
        // replaces it with all cached malls; with no cache and no selection, 0 equals 0 and the
        // selection stays empty.
        if (model.getUserSelectedMallList().size == cacheMallListSize) {
            model.setUserSelectedMallList(emptyList())
        } else {
            val list = model.getCachedMallList() ?: emptyList()
            model.setUserSelectedMallList(list)
        }
        adapter.setUserSelectedMallList(model.getUserSelectedMallList())
        adapter.notifyDataSetChanged()
    }

    private fun onMallSelected(mall: Mall) {
        Timber.d("onMallSelected")
        // The model applies the tap to its selection; the adapter is then re-synced from the model
        // and fully redrawn.
        model.notifyUserSelectedMall(mall)
        adapter.setUserSelectedMallList(model.getUserSelectedMallList())
        adapter.notifyDataSetChanged()
    }

}
