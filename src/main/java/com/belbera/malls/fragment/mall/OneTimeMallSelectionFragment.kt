/*
 * Shows a searchable list of malls and lets the user pick one as a one-time mall. Once the view
 * exists, the recycler view is set up and an empty keyword loads the full list. Each edit of the
 * search field is pushed through searchKeywordEvent into requestMallList, which swaps the previous
 * fetch subscription for a new one from the view model. Tapping a row passes the Mall held in that
 * row view's tag to onMallSelected, which updates the controllers, pops this screen and switches
 * to the home tab. Subscriptions are cleared with the view and disposed with the fragment.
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
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.MallSingleSelectionAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.MallThemeController
import com.belbera.malls.tool.OfflineModeController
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

class OneTimeMallSelectionFragment : BaseFragment() {

    private lateinit var model: OneTimeMallSelectionViewModel

    /**
     * Dependencies
     */
    @Inject
    lateinit var mallSelectionController: MallSelectionController
    @Inject
    lateinit var mallThemeController: MallThemeController
    @Inject
    lateinit var offlineModeController: OfflineModeController

    private lateinit var adapter: MallSingleSelectionAdapter

    private lateinit var searchDisposable: Disposable
    private val compositeDisposable = CompositeDisposable()
    private val searchKeywordEvent = PublishSubject.create<String>()

    override fun getToolbarTitleResId(): Int? {
        return R.string.pickMallTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)

        activity?.run {
            // The view model is scoped to the activity, so its cached mall list outlives this
            // fragment and is reused when the screen is opened again.
            model = ViewModelProviders.of(this).get(OneTimeMallSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mall_select, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { context ->
            setupRecyclerView(context)
            // An empty keyword makes the view model return the list unfiltered, so the first load
            // shows every mall. This must run after setupRecyclerView, because the success
            // callback writes to adapter.
            requestMallList("")

            setupViewEvent()
        }
    }

    override fun onPause() {
        view?.findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText)?.let {
            hideKeyboard(it)
        }

        super.onPause()
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions, including the keyword subscription, but
        // keeps the composite usable, so a recreated view can add new ones in setupViewEvent.
        // dispose() in onDestroy is final: anything added after it is disposed at once.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()

        super.onDestroy()
    }

    private fun setupRecyclerView(context: Context) {
        adapter = MallSingleSelectionAdapter(context, View.OnClickListener {
            // Only clicks whose view tag holds a Mall are handled; any other click is ignored.
            if (it.tag is Mall) {
                onMallSelected(it.tag as Mall)
            }
        }).apply {
            setCurrentMall(mallSelectionController.currentDisplayMall)
        }

        view?.findViewById<TopFadeEdgeRecyclerView>(R.id.storeSelectTypeRecyclerView)?.adapter = adapter
        view?.findViewById<TopFadeEdgeRecyclerView>(R.id.storeSelectTypeRecyclerView)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupViewEvent() {
        view?.findViewById<FortuneMallEditText>(R.id.storeSelectTypeEditText)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every change, including clearing the field, emits the whole current text, so
                // emptying the field brings back the full list.
                searchKeywordEvent.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // There is no debounce, so each keystroke starts a new fetch, and requestMallList cancels
        // the one before it.
        compositeDisposable += searchKeywordEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchKeyword ->
                    requestMallList(searchKeyword)
                }
    }

    private fun requestMallList(searchKeyword: String) {
        // Cancel the previous search before starting a new one
        if (::searchDisposable.isInitialized) {
            // remove() also disposes the old subscription, so a slow result for an earlier
            // keyword, such as "ha", cannot overwrite the list for "har".
            compositeDisposable.remove(searchDisposable)
        }

        context?.let { context ->
            searchDisposable = model.fetchMallList(searchKeyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // This runs on the main thread because of observeOn, which the adapter
                        // needs since it updates views.
                        adapter.setMallList(it)
                        adapter.notifyDataSetChanged()
                    }, {
                        // Errors are only logged, and the list keeps whatever it showed before.
                        Timber.w(it)
                    })

            compositeDisposable += searchDisposable
        }
    }

    private fun onMallSelected(mall: Mall) {
        Timber.d("onMallSelected")
        offlineModeController.onOneTimeMallChange()

        mallSelectionController.setOneTimeMall(mall)
        mallThemeController.setSelectedMall(mall)
        // The back stack is popped first, and then the home tab is selected.
        findNavController().popBackStack()
        bottomNavigationController.selectTab(R.id.home)
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }
}
