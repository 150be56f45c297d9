/*
 * Shows the member's point history as a list filtered by one of five status tabs, and lets the
 * user reopen an entry for re-upload. onCreate gets a view model scoped to this fragment, which
 * holds the selected tab index and the data calls, and a view model scoped to the activity that it
 * shares with the point registration screen. onViewCreated looks up the tab views, wires their
 * clicks and the recycler view, then loads the list for the stored index. RxJava requests run on
 * the io scheduler and deliver on the main thread. Their subscriptions are collected so
 * onDestroyView can cancel them together.
 */
package com.belbera.malls.fragment.member.pointhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbera.malls.R
import com.belbera.malls.adapter.PointHistoryAdapter
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationSharedViewModel
import com.belbera.malls.model.PointHistory
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PointHistoryPointRecordFragment : BaseFragment() {

    /**
     * Holds every subscription started while the view exists. clear() cancels them but leaves the
     * container usable when the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var model: PointHistoryPointRecordViewModel
    private lateinit var pointRegistrationSharedViewModel: PointRegistrationSharedViewModel

    /**
     * Tracked separately so a new tab selection can cancel the previous list request first.
     * Otherwise a slower, older response could replace the newer list.
     */
    private var pointHistoryDisposable: Disposable? = null


    /**
     * Name and divider views for each tab are assigned in setupView and stay null until then.
     */
    private var subTypeAllText: TextView? = null

    private var subTypeProcessingText: TextView? = null

    private var subTypeSuccessText: TextView? = null

    private var subTypeNonSuccessText: TextView? = null

    private var subTypeRedeemedText: TextView? = null

    private var subTypeAllDivider: View? = null

    private var subTypeProcessingDivider: View? = null

    private var subTypeSuccessDivider: View? = null

    private var subTypeNonSuccessDivider: View? = null

    private var subTypeRedeemedDivider: View? = null

    private lateinit var adapter: PointHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so currentIndex outlives a recreated view and the previously
        // chosen tab is restored.
        model = ViewModelProviders.of(this).get(PointHistoryPointRecordViewModel::class.java)
        // Scoped to the activity, so the registration tab can read what requestPointRegisteredItem
        // writes here.
        pointRegistrationSharedViewModel =
            ViewModelProviders.of(requireActivity()).get(PointRegistrationSharedViewModel::class.java)
    }

    /**
     * Inflating with a null parent means the root's layout params from XML are not applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_point_history_point_record, null)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up if the fragment has no context. The order matters: setupView assigns
        // the tab views that setSubTypeStatus unwraps, and setupRecyclerView initialises the
        // lateinit adapter before requestPointHistoryList uses it.
        context?.let { context ->
            setupView()
            setupViewEvent()
            setupRecyclerView(context)
            // Needed because setupView calls setSubTypeStatus with the unchanged index, which only
            // highlights and does not request.
            requestPointHistoryList(model.getPointHistoryStatus(model.currentIndex))
        }
    }

    override fun getToolbarTitle(): String? = null

    override fun isShowToolbarBackBtn(): Boolean = true

    override fun onLanguageUpdated() {
        model.clearListData()
    }

    override fun onDestroyView() {
        // Cancels pending requests, whose callbacks call requireView() and would fail once the
        // view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupView() {
        // Each tab uses the same inner ids, so the outer id picks the tab and the inner id picks
        // its name or divider.
        subTypeAllText = requireView().findViewById<View>(R.id.subTypeOptionAll)?.findViewById(R.id.subTypeOptionName)
        subTypeAllDivider =
            requireView().findViewById<View>(R.id.subTypeOptionAll)?.findViewById(R.id.subTypeOptionDivider)
        subTypeProcessingText = requireView().findViewById<View>(R.id.subTypeOptionProcessing)
            ?.findViewById(R.id.subTypeOptionName)
        subTypeProcessingDivider = requireView().findViewById<View>(R.id.subTypeOptionProcessing)
            ?.findViewById(R.id.subTypeOptionDivider)
        subTypeSuccessText = requireView().findViewById<View>(R.id.subTypeOptionSuccess)
            ?.findViewById(R.id.subTypeOptionName)
        subTypeSuccessDivider = requireView().findViewById<View>(R.id.subTypeOptionSuccess)
            ?.findViewById(R.id.subTypeOptionDivider)
        subTypeNonSuccessText = requireView().findViewById<View>(R.id.subTypeOptionNonSuccess)
            ?.findViewById(R.id.subTypeOptionName)
        subTypeNonSuccessDivider = requireView().findViewById<View>(R.id.subTypeOptionNonSuccess)
            ?.findViewById(R.id.subTypeOptionDivider)
        subTypeRedeemedText = requireView().findViewById<View>(R.id.subTypeOptionRedeemed)
            ?.findViewById(R.id.subTypeOptionName)
        subTypeRedeemedDivider = requireView().findViewById<View>(R.id.subTypeOptionRedeemed)
            ?.findViewById(R.id.subTypeOptionDivider)

        subTypeAllText?.setText(R.string.pointHistorySubTitleAll)
        subTypeProcessingText?.setText(R.string.pointHistorySubTitleProcessing)
        subTypeSuccessText?.setText(R.string.pointHistorySubTitleSuccess)
        subTypeNonSuccessText?.setText(R.string.pointHistorySubTitleNonSuccess)
        subTypeRedeemedText?.setText(R.string.pointHistorySubTitleRedeemed)

        // Restores the highlight for the stored tab. No request is made because the index equals
        // currentIndex.
        setSubTypeStatus(model.currentIndex)
    }

    private fun setupViewEvent() {
        requireView().findViewById<View>(R.id.subTypeOptionAll)?.setOnClickListener {
            // Tab indexes 0 to 4 must match the order of the pairs passed to
            // Utility.enableTargetView, and they are the values handed to getPointHistoryStatus.
            setSubTypeStatus(0)
        }
        requireView().findViewById<View>(R.id.subTypeOptionProcessing)?.setOnClickListener {
            setSubTypeStatus(1)
        }
        requireView().findViewById<View>(R.id.subTypeOptionSuccess)?.setOnClickListener {
            setSubTypeStatus(2)
        }
        requireView().findViewById<View>(R.id.subTypeOptionNonSuccess)?.setOnClickListener {
            setSubTypeStatus(3)
        }
        requireView().findViewById<View>(R.id.subTypeOptionRedeemed)?.setOnClickListener {
            setSubTypeStatus(4)
        }
    }

    /**
     * Highlights the tab at targetIndex and reloads only on a change. For example, tapping tab 2
     * while on tab 2 just re-applies the highlight. If any tab view is null, the !! throws, the
     * exception is logged, and neither the highlight nor the reload happens.
     */
    private fun setSubTypeStatus(targetIndex: Int) {
        try {
            Utility.enableTargetView(
                targetIndex,
                listOf(subTypeAllText!!, subTypeAllDivider!!),
                listOf(subTypeProcessingText!!, subTypeProcessingDivider!!),
                listOf(subTypeSuccessText!!, subTypeSuccessDivider!!),
                listOf(subTypeNonSuccessText!!, subTypeNonSuccessDivider!!),
                listOf(subTypeRedeemedText!!, subTypeRedeemedDivider!!)
            )

            if (model.currentIndex != targetIndex) {
                model.currentIndex = targetIndex
                requestPointHistoryList(model.getPointHistoryStatus(targetIndex))
            }
        } catch (exception: Exception) {
            Timber.w(exception)
        }
    }

    private fun setupRecyclerView(context: Context) {
        adapter = PointHistoryAdapter(context, object :
            PointHistoryAdapter.OnItemClickListener {
            override fun onItemClicked(pointHistory: PointHistory) {
                // isCanReupload is nullable, and a null value counts as false, so nothing happens
                // for such items.
                if (pointHistory.isCanReupload == true) {
                    requestPointRegisteredItem(pointHistory)
                }
            }
        })
        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView)?.adapter =
            adapter
        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // No extra vertical space is added between rows.
        val decoration = VerticalSpaceItemDecoration(0)
        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.memberDataRecyclerView)
            .addItemDecoration(decoration)
    }


    /**
     * Cancels the previous list request, then empties the list and shows the spinner, so rows from
     * the old filter never appear under the new one.
     */
    private fun requestPointHistoryList(status: Int) {
        pointHistoryDisposable?.dispose()

        requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.VISIBLE
        adapter.setViewRows(emptyList())
        adapter.notifyDataSetChanged()
        pointHistoryDisposable = model.getPointHistoryList(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Get point history list success")
                adapter.setViewRows(it)
                adapter.notifyDataSetChanged()
                requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.GONE
            }, {
                Timber.w(it, "Can't get point history list")
                requireView().findViewById<ProgressBar>(R.id.memberDataResultProgressView)?.visibility = View.GONE
            })
        // Also added to the composite so onDestroyView cancels it.
        compositeDisposable += pointHistoryDisposable!!
    }

    /**
     * Fetches the full registered item for a history entry and hands it to the registration tab.
     * The shared view model fields are set before selectTab, so the registration screen can read
     * the item, the rejected reason and the reset flag when it is shown. On failure only the
     * progress bar is hidden.
     */
    private fun requestPointRegisteredItem(pointHistory: PointHistory) {
        showProgressBar()
        compositeDisposable += model.getPointRegisteredItem(pointHistory)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Get point registered item success")
                pointRegistrationSharedViewModel.requestResetForm = true
                pointRegistrationSharedViewModel.rejectedReasonText = pointHistory.rejectedReasonText
                pointRegistrationSharedViewModel.pointRegisteredItem = it
                bottomNavigationController.selectTab(R.id.point_registration)
                hideProgressBar()
            }, {
                Timber.w(it, "Can't get point registered item")
                hideProgressBar()
            })
    }

    companion object {

        /**
         * Creates the fragment with no arguments. All state comes from the view models.
         */
        fun newInstance(): PointHistoryPointRecordFragment {
            return PointHistoryPointRecordFragment()
        }
    }
}
