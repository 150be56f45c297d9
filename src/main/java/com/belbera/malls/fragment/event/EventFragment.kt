/*
 * Shows the event screen: a search box above a two-tab pager of event lists, backed by an
 * EventSharedViewModel taken from the host activity so other fragments of that activity can share
 * it. When the view is created, it wires the search box, subscribes to mall-change and pager-touch
 * streams, installs the tab adapter, and requests the full activity list for the current mall.
 * Text typed in the box is kept in keyword and only reaches the model when a search is started.
 * All Rx subscriptions go into one CompositeDisposable, which is replaced on each view creation
 * and disposed in onDestroy.
 */
package com.belbera.malls.fragment.event

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.belbera.malls.Constants
import com.belbera.malls.R
import com.belbera.malls.adapter.EventTabAdapter
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.model.TabItem
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.SelectiveViewPager
import com.belbera.malls.widget.common.FortuneMallEditText
import com.belbera.malls.widget.common.FortuneMallTabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class EventFragment : MallTitleFragment() {

    /**
     * Scoped to the activity, so it outlives this fragment's view; it stays uninitialized when
     * there is no activity, and onViewCreated then skips all setup.
     */
    internal lateinit var model:EventSharedViewModel
    private lateinit var adapterEvent: EventTabAdapter
    internal lateinit var compositeDisposable: CompositeDisposable
    /**
     * Latest text in the search box; it can differ from model.keyword until startSearch runs.
     */
    private var keyword:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        activity?.let {

            model = ViewModelProviders.of(it).get(EventSharedViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
        : View? {

        return inflater.inflate(
            R.layout.fragment_event,
            null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {

        super.onViewCreated(
            view,
            savedInstanceState)

        // The view can be created again while the fragment lives, so the old view's subscriptions
        // are dropped first; a disposed CompositeDisposable disposes anything added to it, hence
        // the fresh instance.
        if(this::compositeDisposable.isInitialized)
            compositeDisposable.dispose()

        compositeDisposable = CompositeDisposable()

        if(this::model.isInitialized) {

            setupViewEvent()
            setupViewObservable()
            setupAdapter()
            requestActivitiesData()
        }

        view.findViewById<FortuneMallEditText>(R.id.searchFormEditText)?.let {

            // The text watcher is already attached at this point, so restoring the model's keyword
            // also copies it into keyword.
            it.setText(model.keyword)
        }
    }

    override fun onDestroy() {

        if(this::compositeDisposable.isInitialized)
            compositeDisposable.dispose()

        super.onDestroy()
    }

    override fun onLanguageUpdated() {

        // Only discards the shared model's list data; nothing is requested again here.
        model.clearListData()
    }

    override fun isShowToolbarMenuBtn(): Boolean = true

    override fun isShowToolbarMallBtn(): Boolean = true

    override fun isShowToolbarHomeBtn(): Boolean = true

    private fun setupViewEvent() {

        view?.findViewById<FortuneMallEditText>(R.id.searchFormEditText)?.let {

            it.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {

                    // Only buffered here; the model receives it through startSearch.
                    keyword = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        view?.findViewById<ImageView>(R.id.searchFormEditTextIcon)?.let {

            it.setOnClickListener {

                startSearch()
            }
        }

        // Actions in Constants.EDIT_TEXT_SEARCH_ACTIONS start a search and return true to consume
        // the event; any other action returns false and keeps its default handling.
        view?.findViewById<FortuneMallEditText>(R.id.searchFormEditText)?.setOnEditorActionListener { _, actionId, _ ->

            return@setOnEditorActionListener when(actionId) {

                in Constants.EDIT_TEXT_SEARCH_ACTIONS -> {

                    startSearch()

                    true
                }

                else -> false
            }
        }
    }

    private fun startSearch() {

        view?.findViewById<FortuneMallEditText>(R.id.searchFormEditText)?.let {

            hideKeyboard(it)
            // A keyword that is still null, because nothing was typed, is sent as an empty string.
            model.onKeywordInput(keyword.orEmpty())
        }
    }

    private fun setupViewObservable() {

        // A new mall selection resets the search in both the fragment and the model. setText(null)
        // fires the watcher, so keyword ends up as an empty string rather than null.
        compositeDisposable.plusAssign(mallSelectionController.selectedMallUpdateEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                Timber.d("On selected mall")

                keyword = null

                model.clearSearchKeyword()

                view?.findViewById<FortuneMallEditText>(R.id.searchFormEditText)?.setText(null)
                view?.findViewById<FortuneMallEditText>(R.id.searchFormEditText)?.clearFocus()

                model.clearListData()
            })

        view?.findViewById<SelectiveViewPager>(R.id.tabViewPager)?.let {

            // Any touch on the pager hides the keyboard opened by the search box.
            compositeDisposable.plusAssign(it.touchEvent.
                observeOn(
                    AndroidSchedulers.mainThread())
                .subscribe {

                    view?.findViewById<FortuneMallEditText>(R.id.searchFormEditText)?.let {

                        hideKeyboard(it)
                    }
                })
        }
    }

    private fun setupAdapter() {

        val eventTabItem = TabItem(R.string.findMallEventLabel)
        val eventMonthlyTabItem = TabItem(R.string.findMallMonthlyEventLabel)

        // The adapter is built only when both context and fragmentManager are present. The pages
        // use childFragmentManager, so they are nested in this fragment.
        context?.let {
            fragmentManager?.run {

                adapterEvent = EventTabAdapter(
                    it,
                    childFragmentManager,
                    listOf(
                        eventTabItem,
                        eventMonthlyTabItem))
            }
        }

        view!!.findViewById<SelectiveViewPager>(R.id.tabViewPager).adapter = adapterEvent
        view!!.findViewById<FortuneMallTabLayout>(R.id.tabLayout).setupWithViewPager(
            view!!.findViewById<SelectiveViewPager>(R.id.tabViewPager))
    }

    private fun requestActivitiesData() {

        // No request is made when no mall is currently displayed.
        mallSelectionController.currentDisplayMall?.let {

            // The fetch runs on the io scheduler and results arrive on the main thread. On
            // success, the model builds its live data; a failure is only logged. The subscription
            // is disposed together with the others.
            compositeDisposable.plusAssign(model.getFullFortuneActivities(
                it,
                "requestActivitiesDataFromEventFragment")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    Timber.d("getFullFortuneActivities success.")

                    model.setupLiveData()

                }, {

                    Timber.w(it, "getFullFortuneActivities failed.")
                }))
        }
    }
}
