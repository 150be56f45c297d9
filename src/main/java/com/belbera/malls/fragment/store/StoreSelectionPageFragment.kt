/*
 * Shows the stores of one type, and when the user taps one, posts it together with the caller's
 * request code to an activity-scoped shared model, then pops the navigation back stack. Filters,
 * the initial list and search events come from a view model owned by the parent fragment. onCreate
 * resolves both models. onViewCreated builds the adapter, fills it with the synchronous initial
 * list, and then subscribes to keyword and data-update events. Each event clears the list and
 * starts an asynchronous fetch that cancels the one before it. newInstance packs the type id,
 * request code and two flags into the arguments that the getters at the bottom read.
 */
package com.belbera.malls.fragment.store

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.StoreSelectionAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreSelectionResult
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_store_select_list.view.*
import timber.log.Timber

/**
 * 选店列表页；选中的店通过共享 ViewModel 返回给发出请求的页面，然后返回上一页
 */
class StoreSelectionPageFragment : BaseFragment() {
    @Inject
    lateinit var mallSelectionController: MallSelectionController

    /**
     * Scoped to the parent fragment, so this page and its parent share one instance. The parent's
     * keyword and data-update events reach this page through it.
     */
    private lateinit var model: StoreSelectionViewModel
    /**
     * Scoped to the activity, so the page that asked for a store can still read the result after
     * this page is popped.
     */
    private lateinit var sharedModel: StoreSelectionSharedViewModel
    private lateinit var adapter: StoreSelectionAdapter

    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds only the current fetch, separate from the event subscriptions, so a new fetch can
     * cancel the old one without dropping the subscriptions.
     */
    private var dataDisposable: Disposable? = null
    /**
     * Stores the last searched keyword, so a data-update event fetches again with the current
     * search instead of an empty one.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FortuneApplication.component.inject(this)

        parentFragment?.let {
            model = ViewModelProviders.of(it).get(StoreSelectionViewModel::class.java)
            // The argument getters return null when there is no arguments bundle, so the filter is
            // treated as off in that case.
            model.setEnablePointRegisterFilter(isEnablePointRegisterFilter ?: false)
            model.setIsWayFindingStoreSelection(isWayFindingStoreSelection ?: false)
        }

        activity?.let {
            sharedModel = ViewModelProviders.of(it).get(StoreSelectionSharedViewModel::class.java)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_select_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            setupRecyclerView(it)

            // setupRecyclerView must run first because the adapter it creates is filled here. The
            // subscriptions come last so that fetched results replace the initial list.
            setupInitialData()

            setupDataObservable()
        }
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but leaves the container usable, so a view recreated
        // from the back stack can subscribe again.
        compositeDisposable.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // After dispose(), anything added later is disposed straight away.
        compositeDisposable.dispose()

        // Resets the shared result to null, so anything observing it sees null once this page is
        // destroyed.
        sharedModel.clearStoreSelection()

        super.onDestroy()
    }

    override fun getToolbarTitleResId(): Int? {
        val parent = parentFragment

        // When embedded in a BaseFragment, the title follows the parent's flow. Otherwise the
        // generic store-selection title is used.
        return if (parent is BaseFragment) {
            parent.getToolbarTitleResId()
        } else {
            R.string.selectStoreTitle
        }
    }

    override fun isPointRegistrationFlow(): Boolean {
        val parent = parentFragment

        return if (parent is BaseFragment) {
            parent.isPointRegistrationFlow()
        } else {
            false
        }
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    override fun isShowToolbarHomeBtn(): Boolean {
        return false
    }

    override fun isShowToolbarMallBtn(): Boolean {
        return false
    }

    override fun isShowToolbarMenuBtn(): Boolean {
        return false
    }

    private fun setupRecyclerView(context: Context) {
        adapter = StoreSelectionAdapter(context, true, View.OnClickListener { view ->
            if (view.tag is Store) {
                val tag = view.tag as Store

                // The request code lets the requester tell which of its requests this result
                // answers.
                sharedModel.onStoreSelected(
                        StoreSelectionResult(requestCode, tag)
                )

                findNavController().popBackStack()
            }
        })
        requireView().searchResultRecyclerView?.apply {
            adapter = this@StoreSelectionPageFragment.adapter
        }
        requireView().searchResultRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun setupInitialData() {
        val initialStoreList = model.getInitialStoreListByType(storeTypeId, keyword)

        // The list is filled synchronously, so it appears before any asynchronous fetch has
        // finished.
        adapter.setStoreList(initialStoreList)
        adapter.notifyDataSetChanged()

        // An empty initial list leaves the progress view showing until the first fetch finishes.
        if (initialStoreList.isNotEmpty()) {
            requireView().searchResultProgressView?.apply {
                visibility = View.GONE
            }
        }
    }

    private fun setupDataObservable() {
        compositeDisposable += model.keywordEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    keyword = it

                    startFetchSingle()
                }

        compositeDisposable += model.dataUpdateEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    startFetchSingle()
                }
    }

    private fun startFetchSingle() {
        requireView().searchResultProgressView?.apply {
            visibility = View.VISIBLE
        }
        //把原来的清空
        adapter.setStoreList(emptyList())
        adapter.notifyDataSetChanged()
        // Cancelling the earlier fetch stops a slower, older result from overwriting a newer one.
        // For example, if "a" is typed and then "ab", only the "ab" result is shown.
        dataDisposable?.dispose()
        dataDisposable = fetchDataSingle(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Can store list by type success")

                    adapter.setStoreList(it)
                    adapter.notifyDataSetChanged()
                    requireView().searchResultProgressView?.apply {
                        visibility = View.GONE
                    }
                }, {
                    // On error the list stays empty and only the progress view is hidden.
                    Timber.w(it, "Can't get store list by type")
                    requireView().searchResultProgressView?.apply {
                        visibility = View.GONE
                    }
                })
        // Also tracked by compositeDisposable so onDestroyView cancels a fetch still in flight.
        compositeDisposable += dataDisposable!!
    }

    private fun fetchDataSingle(keyword: String): Single<List<Store>> {
        return model.getStoreListByType(storeTypeId, keyword)
    }

    /**
     * Defaults to 1 only when there is no bundle at all. If the bundle lacks the key,
     * Bundle.getInt returns 0.
     */
    private val storeTypeId: Int
        get() = arguments?.getInt(INTENT_STORE_TYPE_KEY) ?: 1

    private val requestCode: Int
        get() = arguments?.getInt(INTENT_REQUEST_ID_KEY) ?: 0

    /**
     * Nullable only because the whole bundle may be missing; a missing key inside the bundle gives
     * false.
     */
    private val isEnablePointRegisterFilter: Boolean?
        get() = arguments?.getBoolean(INTENT_ENABLE_POINT_REGISTER_FILTER_KEY, false)

    private val isWayFindingStoreSelection: Boolean?
        get() = arguments?.getBoolean(INTENT_IS_WAY_FINDING_STORE_SELECTION_KEY, false)

    companion object {
        private const val INTENT_STORE_TYPE_KEY = "intent_store_type_key"
        private const val INTENT_REQUEST_ID_KEY = "intent_request_code_key"
        private const val INTENT_ENABLE_POINT_REGISTER_FILTER_KEY = "intent_enable_point_register_filter_key"
        private const val INTENT_IS_WAY_FINDING_STORE_SELECTION_KEY = "intent_is_way_finding_store_selection_key"

        // Builds the page with every argument that the getters above read, so they do not fall
        // back to their defaults.
        fun newInstance(
                typeId: Int,
                requestCode: Int,
                isEnablePointRegisterFilter: Boolean,
                isWayFindingStoreSelection: Boolean
        ): StoreSelectionPageFragment {
            val bundle = Bundle().apply {
                putInt(INTENT_STORE_TYPE_KEY, typeId)
                putInt(INTENT_REQUEST_ID_KEY, requestCode)
                putBoolean(INTENT_ENABLE_POINT_REGISTER_FILTER_KEY, isEnablePointRegisterFilter)
                putBoolean(INTENT_IS_WAY_FINDING_STORE_SELECTION_KEY, isWayFindingStoreSelection)
            }

            return StoreSelectionPageFragment().apply {
                arguments = bundle
            }
        }
    }
}
