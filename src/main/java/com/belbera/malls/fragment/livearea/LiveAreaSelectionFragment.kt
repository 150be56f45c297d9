/*
 * Shows a searchable list of live areas and records the one the user picks. The view model comes
 * from the activity scope, so it outlives this fragment and the picked child stays readable after
 * the back stack pop. Each edit of the search field is pushed through searchKeywordEvent into
 * requestLiveAreaList. That call cancels the previous fetch, loads the new list into the adapter
 * and redraws the fade edge. Tapping a child row stores it in the view model and pops back.
 */
package com.belbera.malls.fragment.livearea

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
import com.belbera.malls.adapter.LiveAreaSingleSelectionAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.LiveArea
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.common.FortuneMallEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class LiveAreaSelectionFragment : BaseFragment() {

    /**
     * Activity-scoped, so profileSelectedLiveAreaChild set here can still be read from the same
     * activity once this fragment is gone.
     */
    private var model: LiveAreaSelectionViewModel? = null
    /**
     * Remembers the latest fetch so the next request can cancel it before starting another.
     */
    private var searchDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Turns TextWatcher callbacks into a stream; every emitted keyword starts a fresh fetch.
     */
    private val searchKeywordEvent = PublishSubject.create<String>()
    private lateinit var adapter: LiveAreaSingleSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        activity?.also { activity ->
            model = ViewModelProviders.of(activity).get(LiveAreaSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_area_select, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.also { context ->
            setupRecyclerView(context)
            // An empty keyword makes the view model return the whole flattened list, with parents
            // and children unfiltered.
            requestLiveAreaList("")

            setupViewEvent()
        }
    }

    override fun onPause() {
        val liveAreaSearchEditText: FortuneMallEditText = requireView().findViewById(R.id.liveAreaSearchEditText)
        hideKeyboard(liveAreaSearchEditText)

        super.onPause()
    }

    override fun onDestroyView() {
        // clear() only disposes the current subscriptions, so the same container still accepts new
        // ones if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // dispose() is final; anything added afterwards is disposed at once.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun getToolbarTitleResId(): Int? = R.string.liveAreaSelectionTitle
    override fun isShowToolbarBackBtn(): Boolean = true

    private fun setupRecyclerView(context: Context) {
        // Only rows whose tag is a LiveAreaChild trigger a selection, so taps on parent-area rows
        // or untagged rows do nothing.
        adapter = LiveAreaSingleSelectionAdapter(context, true) { v ->
            v.tag.takeIf { tag ->
                tag is LiveArea.LiveAreaChild
            }?.also { tag ->
                onLiveAreaChildSelected(tag as LiveArea.LiveAreaChild)
            }
        }
        val liveAreaRecyclerView: TopFadeEdgeRecyclerView = requireView().findViewById(R.id.liveAreaRecyclerView)
        liveAreaRecyclerView.adapter = adapter
        liveAreaRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun setupViewEvent() {
        val liveAreaSearchEditText: FortuneMallEditText = requireView().findViewById(R.id.liveAreaSearchEditText)
        liveAreaSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                searchKeywordEvent.onNext(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Subscribed on every onViewCreated; the clear() in onDestroyView drops the old
        // subscription, so one view never gets two.
        compositeDisposable += searchKeywordEvent.observeOn(AndroidSchedulers.mainThread()).subscribe { keyword ->
            requestLiveAreaList(keyword)
        }
    }

    private fun requestLiveAreaList(searchKeyword: String) {
        // CompositeDisposable.remove also disposes the removed item. A slower earlier search can
        // then no longer overwrite the results of a newer keyword.
        searchDisposable?.let { compositeDisposable.remove(it) }

        // Without a context no request starts, and the adapter keeps whatever it shows.
        context?.also {
            searchDisposable = model?.fetchLiveAreaList(searchKeyword)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ result ->
                        adapter.setDataList(result)
                        adapter.notifyDataSetChanged()

                        // Force redraw fading edge
                        val liveAreaRecyclerView: TopFadeEdgeRecyclerView =
                                requireView().findViewById(R.id.liveAreaRecyclerView)
                        // Scrolling 10 px each way has a net offset of zero, but it makes the
                        // fading edge be drawn again for the new data.
                        liveAreaRecyclerView.scrollBy(10, 10)
                        liveAreaRecyclerView.scrollBy(-10, -10)
                    }, {
                        // Errors are only logged, and the list keeps its previous contents.
                        Timber.w(it)
                    })

            searchDisposable?.apply {
                compositeDisposable += this
            }
        }
    }

    private fun onLiveAreaChildSelected(liveAreaChild: LiveArea.LiveAreaChild) {
        Timber.d("onLiveAreaChildSelected %s", liveAreaChild)
        // Stored before popping, so the value is already set when the previous destination reads
        // it.
        model?.profileSelectedLiveAreaChild = liveAreaChild

        findNavController().popBackStack()
    }

}
