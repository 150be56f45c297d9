/*
 * Shows a searchable list of store types under args.parentId and, when one is tapped, records it
 * with mallDataController under args.fragmentHash and pops the back stack. Once the view exists,
 * the text field's changes are pushed into searchKeywordEvent, and each keyword leads to
 * requestStoreTypeList. That method cancels the previous fetch, asks the view model for the
 * filtered list on the io scheduler and hands the result to the adapter on the main thread. All
 * subscriptions live in compositeDisposable, which is cleared when the view is destroyed and
 * disposed when the fragment is destroyed.
 */
package com.belbera.malls.fragment.store

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.StoreTypeAdapter
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.StoreType
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.common.FortuneMallEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class StoreTypeSelectionFragment : BaseFragment() {

    private val args: StoreTypeSelectionFragmentArgs by navArgs()
    private lateinit var model: StoreTypeSelectionViewModel
    private lateinit var adapter: StoreTypeAdapter

    /**
     * Holds only the latest search subscription, so the next keyword can cancel it before starting
     * its own fetch.
     */
    private var searchDisposable: Disposable? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService
    @Inject
    lateinit var mallDataController: MallDataController

    /**
     * A PublishSubject does not replay, so a keyword emitted before setupViewEvent subscribes
     * would be lost; nothing emits it before then.
     */
    private val searchKeywordEvent: PublishSubject<String> = PublishSubject.create<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this).get(StoreTypeSelectionViewModel::class.java)
    }

    /**
     * The layout is inflated with a null root, so its root layout params are not resolved against
     * the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_store_select_type, null)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText).setHint(args.hintTextResId)

        context?.let { context ->
            setupViewEvent()
            setupRecyclerView(context)
            // The first load uses an empty keyword, which makes the view model put its placeholder
            // entry first and skip filtering.
            requestStoreTypeList("")
        }
    }

    override fun onPause() {
        hideKeyboard(view!!.findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText) as EditText)
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones; dispose() in onDestroy makes it dispose anything added
        // later.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Loading logic
     */
    private fun requestStoreTypeList(searchKeyword: String) {
        // CompositeDisposable.remove also disposes the removed item, so a slower earlier search
        // cannot overwrite the adapter with stale results after a newer keyword.
        searchDisposable?.let { compositeDisposable.remove(it) } //auto cancel the previous subscribe

        context?.let { context ->

            searchDisposable = model.fetchStoreTypeList(context, args.parentId, searchKeyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // The whole list is replaced, so a full notifyDataSetChanged
                                // follows rather than item-level updates.
                                adapter.setStoreTypeList(it)
                                adapter.notifyDataSetChanged()
                            },
                            {
                                // Errors are only logged; the adapter keeps whatever list it
                                // showed before.
                                Timber.w(it)
                            }).also {
                                compositeDisposable += it
                    }
        }
    }

    /**
     * View related logic
     */
    override fun getToolbarTitleResId() = R.string.storeTypeSelectionTitle

    override fun isShowToolbarBackBtn() = true

    private fun setupRecyclerView(context: Context) {
        // Only views whose tag is a StoreType trigger a selection; any other tag, or none, makes
        // the click do nothing.
        adapter = StoreTypeAdapter(context, View.OnClickListener { v: View ->
            if (v.tag is StoreType) {
                onStoreTypeSelected(v.tag as StoreType)
            }
        })

        view!!.findViewById<TopFadeEdgeRecyclerView>(R.id.storeSelectTypeRecyclerView).adapter = adapter
        view!!.findViewById<TopFadeEdgeRecyclerView>(R.id.storeSelectTypeRecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun setupViewEvent() {
        (view!!.findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every text change is emitted with no debounce, so each keystroke starts a new
                // fetch and cancels the one before.
                searchKeywordEvent.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Because this subscription is added again on every onViewCreated, the clear in
        // onDestroyView is what stops earlier views' subscriptions from stacking up.
        searchKeywordEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchKeyword ->
                    requestStoreTypeList(searchKeyword)
                }.also {
                    compositeDisposable += it
                }
    }

    private fun onStoreTypeSelected(storeType: StoreType) {
        // The selection is stored under the hash passed in the arguments, and then the fragment
        // leaves by popping itself off the back stack.
        mallDataController.selectRestaurantStoreType(args.fragmentHash, storeType)
        findNavController().popBackStack()
    }
}
