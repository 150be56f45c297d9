/*
 * Settings screen that lists malls so the user can pick a default mall. The list comes from
 * DefaultMallSelectionViewModel.fetchMallList, first with an empty keyword and then again after
 * every edit of the search field, and each new request cancels the one before it. Tapping a row
 * whose tag is a Mall reports it through the activity-scoped SettingViewModel and pops back.
 * Subscriptions are cleared when the view is destroyed and disposed when the fragment is
 * destroyed.
 */
package com.belbera.malls.fragment.setting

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

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.MallSingleSelectionAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallSelectionController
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

class DefaultMallSelectionFragment : BaseFragment() {

    private lateinit var model: DefaultMallSelectionViewModel
    private val compositeDisposable = CompositeDisposable()
    private val searchKeywordEvent = PublishSubject.create<String>()
    private lateinit var adapter: MallSingleSelectionAdapter

    internal var settingViewModel: SettingViewModel? = null
    internal var searchDisposable: Disposable? = null
    @Inject
    lateinit var mallSelectionController: MallSelectionController

    override fun getToolbarTitleResId(): Int? {
        return R.string.changeDefaultMallTitle
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which reads
        // mallSelectionController.selectedDefaultMall.
        FortuneApplication.component.inject(this)

        // Both view models are scoped to the activity, so the selection passed to settingViewModel
        // reaches other screens of that activity. With no activity, model stays uninitialized and
        // the first fetch would throw.
        activity?.let {
            settingViewModel = ViewModelProviders.of(it).get(SettingViewModel::class.java)
            model = ViewModelProviders.of(it).get(DefaultMallSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mall_select, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before requestMallList, because its success callback writes to
        // it, and the watcher is attached only after the initial request.
        context?.apply {
            setupRecyclerView(this)
            requestMallList("") //use empty string to fetch for all malls
            setupViewEvent()
        }
    }

    override fun onPause() {
        // Hides the soft keyboard opened by the search field when the screen is left.
        view!!.findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText).also {
            hideKeyboard(it)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() keeps the container usable if the view is recreated, while dispose() in
        // onDestroy makes it reject any later additions.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupRecyclerView(context: Context) {
        // Rows are matched by their view tag, so a click on a view whose tag is not a Mall is
        // ignored.
        adapter = MallSingleSelectionAdapter(context, View.OnClickListener { view ->
            val tag = view.tag
            if (tag is Mall) {
                onMallSelected(tag)
            }
        })
        adapter.setCurrentMall(mallSelectionController.selectedDefaultMall)

        view!!.findViewById<TopFadeEdgeRecyclerView>(R.id.storeSelectTypeRecyclerView).also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun setupViewEvent() {
        view!!.findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit without debouncing, so each keystroke starts a new request.
                searchKeywordEvent.onNext(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Delivered on the main thread because requestMallList touches the context and the
        // adapter.
        compositeDisposable += searchKeywordEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { searchText ->
                requestMallList(searchText)
            }
    }

    private fun requestMallList(searchKeyword: String) {
        // CompositeDisposable.remove also disposes the removed subscription, so a slower earlier
        // search cannot overwrite the results of a newer one.
        searchDisposable?.let { compositeDisposable.remove(it) }
        context?.apply {
            searchDisposable = model.fetchMallList(searchKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mallList ->
                    adapter.setMallList(mallList)
                    // The whole list is refreshed because the adapter's data was replaced
                    // outright.
                    adapter.notifyDataSetChanged()
                }, { e ->
                    Timber.w(e)
                })
            // Tracked so that onDestroyView or onDestroy cancels a request still in flight.
            compositeDisposable += searchDisposable!!
        }
    }

    private fun onMallSelected(mall: Mall) {
        Timber.d("onMallSelected")

        settingViewModel?.onUserSelectedMall(mall)

        // Returns to the previous screen only after the choice has been handed to
        // settingViewModel.
        findNavController().popBackStack()
    }
}
