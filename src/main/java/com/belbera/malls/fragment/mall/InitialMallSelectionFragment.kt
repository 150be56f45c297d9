/*
 * Shows the welcome mall picker: a snapping list whose settled item becomes the chosen mall, and a
 * confirm button that navigates on with that choice. onCreate injects dependencies, obtains
 * InitialMallSelectionViewModel and clears the one-time mall. onViewCreated wires the button and
 * builds the RecyclerView before requesting malls, so the adapter exists when results arrive. The
 * list is loaded on an IO thread and delivered on the main thread, where it is kept in mallList
 * and pushed to the adapter. Scroll settling reports the snapped position to the view model, which
 * holds selectedMall, and confirming reads it back.
 */
package com.belbera.malls.fragment.mall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.WelcomeMallPickerAdapter
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.model.Malls
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.MallThemeController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.common.FortuneMallButton
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration
import com.belbera.malls.widget.recyclerview.WelcomeMallLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class InitialMallSelectionFragment : BaseFragment() {

    private lateinit var adapter: WelcomeMallPickerAdapter

    private lateinit var model: InitialMallSelectionViewModel

    @Inject
    lateinit var mallThemeController: MallThemeController

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    /**
     * Last loaded list, copied into the navigation arguments on confirm; null until the first
     * request succeeds.
     */
    private var mallList: List<Mall>? = null

    /**
     * Holds the mall request subscription; it is disposed in onDestroy, so a response arriving
     * after that is not delivered.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this).get(InitialMallSelectionViewModel::class.java)

        mallSelectionController.clearOneTimeMall()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_initial_mall_selection, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewEvent()

        startSetupView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupViewEvent() {
        requireView().findViewById<FortuneMallButton>(R.id.confirmSelectionButton)
                .setOnClickListener { onConfirmButtonClicked() }
    }

    private fun startSetupView() {
        // Does nothing when the fragment has no context, so no list is built and no request is
        // made.
        context?.let { context ->
            view?.visibility = View.VISIBLE
            setupRecyclerView(context)
            requestMallList()
        }
    }

    private fun setupRecyclerView(context: Context) {
        adapter = WelcomeMallPickerAdapter(context)
        val manager = WelcomeMallLinearLayoutManager(context,
                context.resources.getDimensionPixelOffset(R.dimen.welcome_recycler_view_height),
                context.resources.getDimensionPixelOffset(R.dimen.welcome_recycler_item_height))

        val spaceDecoration = VerticalSpaceItemDecoration(
                context.resources.getDimensionPixelOffset(R.dimen.welcome_recycler_item_space)
        )
        requireView().findViewById<RecyclerView>(R.id.welcomeRecyclerView)
                .addItemDecoration(spaceDecoration)

        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(requireView().findViewById(R.id.welcomeRecyclerView))

        requireView().findViewById<RecyclerView>(R.id.welcomeRecyclerView)
                .layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.welcomeRecyclerView)
                .onFlingListener = linearSnapHelper
        requireView().findViewById<RecyclerView>(R.id.welcomeRecyclerView)
                .adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.welcomeRecyclerView)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Only the idle state is handled, so the selection changes once per
                            // settled scroll; e.g. if the snap helper settles on the third item,
                            // position 2 is sent and the view model picks malls[2].
                            val snapView = linearSnapHelper.findSnapView(manager)
                            if (snapView != null) {
                                val pos = manager.getPosition(snapView)
                                model.onUserSelectedMall(pos)
                            }
                        }
                    }
                })
    }

    private fun requestMallList() {
        // Subscribing here starts the fetch; the view model's success side effects run on the IO
        // thread before the list reaches the main thread.
        compositeDisposable += model.requestMallList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mallList ->
                    mallList.forEach {
                        Timber.d("Mall: $it")
                    }
                    this.mallList = mallList
                    displayMallList(mallList)
                }, { error ->
                    Timber.e(error, "Can't request mall list from server side.")
                })
    }

    private fun displayMallList(list: List<Mall>) {
        // Skips the update if setupRecyclerView has not yet created the adapter.
        if (this::adapter.isInitialized) {
            adapter.removeAll()
            adapter.addMalls(list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onConfirmButtonClicked() {
        // Does nothing while no mall is selected; after a non-empty load the view model has
        // already defaulted to the first mall, so confirming without scrolling picks that one.
        model.selectedMall?.let { selectedMall ->

            mallThemeController.setSelectedMall(selectedMall)
            val malls = Malls()
            mallList?.also { mallList ->
                mallList.forEach { malls.add(it) }
            }

            // Passes the chosen mall and the full list, which is empty if the list never loaded,
            // as arguments of the download action.
            val action = InitialMallSelectionFragmentDirections.mallContentDownloadAction(selectedMall, malls)
            findNavController().navigate(action)
        }
    }

}
