/*
 * Shows the member's point balance above a two-tab pager of point history. On view creation it
 * subscribes to the user controller's user-home stream to render the balance. It also fetches the
 * user home from the API and hands it to that controller through setUserHome. Both subscriptions
 * live in one CompositeDisposable, which is cleared when the view goes away and disposed with the
 * fragment.
 */
package com.belbera.malls.fragment.member.pointhistory

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.PointHistoryTabAdapter
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.TabItem
import com.belbera.malls.model.UserHome
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.SelectiveViewPager
import com.belbera.malls.widget.common.FortuneMallTabLayout
import com.belbera.malls.widget.common.FortuneMallTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class PointHistoryFragment : BaseFragment() {

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var mallDataController: MallDataController

    @Inject
    lateinit var userController: UserController

    private lateinit var model: PointHistoryViewModel
    private lateinit var adapter: PointHistoryTabAdapter

    /**
     * Serves both the view and the fragment lifetimes: clear() in onDestroyView still lets it
     * accept subscriptions for the next view, while dispose() in onDestroy ends it for good.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        // Scoped to this fragment, so the same view model instance survives view recreation and
        // configuration changes.
        model = ViewModelProviders.of(this).get(PointHistoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_point_history, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only while the fragment is attached to a context.
        context?.let {
            fetchUserHome()
            setupAdapter()
        }
    }

    override fun getToolbarTitle(): String? = null

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun isShowToolbarBackBtn() = true

    override fun onLanguageUpdated() {
        model.clearListData()
    }

    private fun setupData(userHome: UserHome) {
        val point = userHome.points.toString()
        val point_string = point + resources.getString(R.string.memberHomeCardPointLabel)
        val sp = SpannableString(point_string)

        // The number keeps full size and the label after it is drawn at half size; for example,
        // "120" plus a label gives a 1x span over [0,3) and a 0.5x span over [3,end).
        sp.setSpan(RelativeSizeSpan(1f), 0, point.length, 0)
        sp.setSpan(RelativeSizeSpan(0.5f), point.length, point_string.length, 0)

        requireView().findViewById<FortuneMallTextView>(R.id.userPointTextView)?.text = sp

    }


    private fun fetchUserHome() {
        // Renders each user home the controller emits; an error is only logged and ends this
        // subscription.
        compositeDisposable += userController.userHomeEvent
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { setupData(it) },
                        { Timber.w(it) }
                )

        // The API result goes to the controller rather than being rendered here; a failure is only
        // logged, so the screen keeps whatever the controller stream delivered.
        compositeDisposable += fortuneMallApiService.userHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Timber.d("Get user home success")
                            userController.setUserHome(it)
                        },
                        {
                            Timber.w(it, "Unable to get user home.")
                        }
                )
    }


    private fun setupAdapter() {

        val tabItem1 = TabItem(R.string.pointHistoryRedeemTitle)
        val tabItem2 = TabItem(R.string.pointHistoryPointTitle)

        val context = context
        val fragmentManager = fragmentManager
        if (context != null && fragmentManager != null) {
            // Built with childFragmentManager so the tab pages are nested under this fragment.
            adapter = PointHistoryTabAdapter(
                    context,
                    childFragmentManager,
                    listOf(tabItem1, tabItem2)
            )
        }
        val viewPager = requireView().findViewById<SelectiveViewPager>(R.id.tabViewPager)
        viewPager.adapter = adapter

        // The tab titles come from the adapter set on the pager just above, so the adapter has to
        // be attached first.
        requireView().findViewById<FortuneMallTabLayout>(R.id.tabLayout).setupWithViewPager(
                requireView().findViewById(R.id.tabViewPager))
    }
}
