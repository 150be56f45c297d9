/*
 * Shows a searchable list of malls for the point registration flow and returns the user's pick to
 * the previous screen. Each text change in the search box is pushed through a subject, and each
 * keyword starts a fetch from the fragment-scoped view model that cancels the previous fetch and
 * refills the adapter. Tapping a row toggles that mall in the selection list, hands the list to
 * the activity-scoped PointRegistrationViewModel, and pops back. Subscriptions are cleared when
 * the view is destroyed and disposed when the fragment is destroyed.
 */
package com.belbera.malls.fragment.member.pointregistration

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
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.MallSinglePickerSelectionAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mall_select.view.*
import timber.log.Timber

/**
 * Point Registration - choose a shopping Mall
 */
class PointRegistrationMallSelectionFragment : BaseFragment() {

    override fun isShowToolbarBackBtn() = true
    override fun isPointRegistrationFlow() = true

    /**
     * model is scoped to this fragment and keeps the cached mall list and the selection, while
     * pointRegistrationViewModel is scoped to the activity, so the selection outlives
     * popBackStack.
     */
    private lateinit var model: PointRegistrationMallSelectionViewModel
    private lateinit var adapter: MallSinglePickerSelectionAdapter

    @Inject
    lateinit var mallSelectionController: MallSelectionController
    private lateinit var pointRegistrationViewModel: PointRegistrationViewModel

    override fun getToolbarTitleResId(): Int? {
        return R.string.mallPickerTitle
    }

    /**
     * Holds only the latest mall request, so a new keyword can cancel the one still running; it is
     * lateinit, so it is checked with isInitialized before use.
     */
    private lateinit var searchDisposable: Disposable
    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject does not replay values, so keywords emitted before the subscription in
     * setupViewEvent are not delivered; the first list load is requested directly instead.
     */
    private val searchKeywordEvent = PublishSubject.create<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        // If there is no activity, pointRegistrationViewModel stays uninitialized, which
        // onMallSelected checks before using it.
        activity?.let {
            pointRegistrationViewModel = ViewModelProviders.of(it).get(PointRegistrationViewModel::class.java)
        }
        model = ViewModelProviders.of(this).get(PointRegistrationMallSelectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mall_select, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            setupRecyclerView(it)
            // An empty keyword skips filtering, so the full list is shown first.
            requestMallList("")
            setupViewEvent()
        }
    }

    override fun onPause() {
        hideKeyboard(view!!.storeSelectTypeEditText)
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() leaves the composite usable if the view is created again; dispose() in onDestroy
        // makes it permanently disposed.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupRecyclerView(context: Context) {
        // The mall is read from the clicked view's tag, and clicks on views without a Mall tag are
        // ignored.
        adapter = MallSinglePickerSelectionAdapter(context, View.OnClickListener {
                (it.tag as? Mall)?.let {
                    onMallSelected(it)
                }
            })
        adapter.setCurrentMall(mallSelectionController.currentDisplayMall)
        view!!.storeSelectTypeRecyclerView.adapter = adapter
        view!!.storeSelectTypeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupViewEvent() {
        view!!.storeSelectTypeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires on every keystroke with no debounce, so each character typed starts a new
                // request.
                searchKeywordEvent.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // bind search event
        compositeDisposable += searchKeywordEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { requestMallList(it) }
    }

    private fun requestMallList(searchKeyword: String) {
        // CompositeDisposable.remove also disposes, so the earlier request is cancelled. After
        // typing "a" then "ab", results for "a" can no longer overwrite those for "ab".
        if (::searchDisposable.isInitialized) compositeDisposable.remove(searchDisposable)
        context?.also {
            searchDisposable = model.fetchMallList(searchKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Replaces the whole list and redraws every row.
                    adapter.setMallList(it)
                    adapter.notifyDataSetChanged()
                }, {
                    // Errors are only logged, and the adapter keeps its previous list.
                    Timber.w(it)
                })
            compositeDisposable += searchDisposable
        }
    }

    private fun onMallSelected(mall: Mall) {
        Timber.d("onMallSelected")
        // This is a toggle, so picking a mall that is already in the list removes it.
        model.notifyUserSelectedMall(mall)
        if (::pointRegistrationViewModel.isInitialized) {
            pointRegistrationViewModel.onUserSelectedMallList(model.getUserSelectedMallList())
        }

        // Returns to the previous screen right after each pick.
        findNavController().popBackStack()
    }

}
