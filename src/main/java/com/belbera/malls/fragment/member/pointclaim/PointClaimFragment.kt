/*
 * Shows the gifts a user can claim with points, filtered by a set of selected malls. In onCreate
 * it preselects the current display mall if that mall supports way finding. Once the view exists
 * it builds a two-column grid, wires the mall selector, subscribes to the mall-selection and
 * user-home streams, loads gifts through PointClaimViewModel and handles any pending deep link. A
 * selection published on MallDataController flows into the model, then the label text, then a
 * fresh gift request. View-bound subscriptions live in one CompositeDisposable, which is cleared
 * with the view and disposed with the fragment.
 */
package com.belbera.malls.fragment.member.pointclaim

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.adapter.GiftAdapter
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Gift
import com.belbera.malls.model.Mall
import com.belbera.malls.model.Malls
import com.belbera.malls.model.UserHome
import com.belbera.malls.tool.DeepLinkPathController
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.widget.common.FortuneMallTextView
import com.belbera.malls.widget.recyclerview.GridRecyclerViewItemDecorator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class PointClaimFragment : BaseFragment() {
    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    @Inject
    lateinit var mallDataController: MallDataController

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var deepLinkPathController: DeepLinkPathController

    /**
     * Cleared rather than disposed in onDestroyView so it can take new subscriptions when the view
     * is recreated; it is disposed only in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Tracks only the latest gift request, so that starting a new one can cancel the previous one.
     */
    private var giftDisposable: Disposable? = null

    private lateinit var adapter: GiftAdapter
    private lateinit var model: PointClaimViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before setupInitialData, which reads the injected controllers.
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this).get(PointClaimViewModel::class.java)

        setupInitialData()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // With a null root, the container is not used to build LayoutParams for the layout's root
        // view.
        return inflater.inflate(R.layout.fragment_point_claim, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: setupRecyclerView creates the adapter that requestGiftData and the
        // stream callbacks use. Nothing is set up when the context is null.
        context?.run {
            setupRecyclerView(this)
            setupViewEvent()
            createViewEvents()
            fetchUserHome()
            requestGiftData()
            handleDeepLink()
        }
    }

    override fun onDestroyView() {
        // The subscriptions made in onViewCreated use the view, so they end with it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        // Runs only on final destruction, not on view recreation, so the selection held by
        // MallDataController survives a trip to the selection screen and back.
        mallDataController.clearPointClaimSelectedMallListEvent()

        super.onDestroy()
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun isShowToolbarBackBtn(): Boolean {
        return true
    }

    override fun onLanguageUpdated() {
        // Drops the model's list data, which was loaded for the previous language.
        model.clearListData()
    }

    private fun setupInitialData() {
        val currentMall = mallSelectionController.currentDisplayMall
        currentMall?.let { currentMall ->
            if (currentMall.isSupportWayFinding == Constants.MALL_IS_SUPPORT_WAY_FINDING) {
                // Only a current mall whose isSupportWayFinding is 1 is preselected. It is both
                // published to the controller and set on the model, so the model holds a selection
                // before createViewEvents subscribes.
                mallDataController.onPointClaimSelectedMallListEvent(listOf(currentMall))
                model.setSelectedMallList(listOf(currentMall))
            }
        }
    }

    private fun setupRecyclerView(context: Context) {
        adapter = GiftAdapter(context,
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (view.tag is Gift)
                            openGiftDetail(view.tag as Gift)
                    }
                }
        )
        requireView().findViewById<RecyclerView>(R.id.memberDataRecyclerView).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.memberDataRecyclerView).run {
            // Two columns, scrolling vertically, not reversed.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // View type 3 spans both columns, every other row takes one
                    override fun getSpanSize(position: Int)
                            = when (this@PointClaimFragment.adapter.getItemViewType(position)) {
                        // For example, a position whose view type is 3 returns 2 and fills the
                        // whole row, while a type-2 item returns 1 and sits beside another.
                        2 -> 1
                        3 -> 2
                        else -> 1
                    }
                }
            }
            addItemDecoration(GridRecyclerViewItemDecorator(0))
        }

    }

    private fun setupViewEvent(){
        requireView().findViewById<ConstraintLayout>(R.id.searchFormTypeContainer)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Timber.d("Mall clicked")

                // Copies the model's current selection into the navigation argument. A null
                // selection passes an empty Malls.
                val malls = Malls()
                (model.userSelectedMallList)?.let {
                    for(mall in it) {
                        malls.add(mall)
                    }
                }

                PointClaimFragmentDirections.pointClaimMallSelectionAction().also {
                    it.malls = malls
                }.apply {
                    findNavController().navigate(this)
                }
            }
        })
    }

    private fun setupData(userHome: UserHome) {
        // For 120 points the text is "120" plus the label. Span 0..3 stays at full size and span
        // 3..end is drawn at half size.
        val pointText = "${userHome.points}"
        val merge = pointText + resources.getString(R.string.memberHomeCardPointLabel)
        val spannableString = SpannableString(merge).apply {
            setSpan(RelativeSizeSpan(1f), 0, pointText.length, 0)
            setSpan(RelativeSizeSpan(0.5f), pointText.length, merge.length, 0)
        }
        requireView().findViewById<FortuneMallTextView>(R.id.userPointTextView)?.text = spannableString
    }

    private fun createViewEvents() {
        compositeDisposable += this.mallDataController.pointClaimSelectedMallListEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<Mall>>{
                    override fun accept(selectMall: List<Mall>) {
                        // Compared with List equality, element by element. Data is cleared only
                        // when the emitted selection differs from the one already set, such as the
                        // mall preselected in setupInitialData.
                        if (selectMall != model.userSelectedMallList) model.clearListData()

                        model.setSelectedMallList(selectMall)

                        // The localized names are joined with a trailing space each and then
                        // trimmed, so two malls "A" and "B" give "A B". An empty list gives empty
                        // text.
                        var mallTypeString= ""
                        for (mall in selectMall){
                            mallTypeString += "${mall.localizationName} "
                        }

                        requireView().findViewById<FortuneMallTextView>(R.id.searchFormTypeTextView)?.let {
                            it.text = mallTypeString.trim()
                        }

                        // Every emission reloads the gift list for the new selection.
                        requestGiftData()
                    }
                })
    }

    private fun fetchUserHome() {
        //Observe user home updates
        this.compositeDisposable += this.userController.userHomeEvent
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<UserHome>{
                    override fun accept(home: UserHome) {
                        setupData(home)
                    }
                }, object : Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        Timber.w(t)
                    }
                })

        //Get home from server
        this.compositeDisposable += this.fortuneMallApiService.userHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<UserHome>{
                    override fun accept(home: UserHome) {
                        Timber.d("Get user home success")
                        // Stored on the controller rather than applied to the view, so the
                        // userHomeEvent subscriber above does the display.
                        userController.setUserHome(home)
                    }
                }, object : Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        Timber.w(t, "Unable to get user home.")
                    }
                })
    }

    private fun requestGiftData() {
        requireView().findViewById<ProgressBar>(R.id.searchResultProgressView)?.visibility = View.VISIBLE
        // Empty the grid and show the spinner while the new list loads. The spinner is hidden
        // when the request succeeds or fails.
        adapter.setViewRows(listOf())
        adapter.notifyDataSetChanged()

        // Cancels a request still in flight, so an older response cannot overwrite the grid after
        // a newer request has started.
        this.giftDisposable?.let {iGiftDisposable ->
            iGiftDisposable.dispose()
        }

        // The model decides which gifts and e-coupons to return for the selection set on it.
        this.giftDisposable = this.model.getGiftAndECouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<Gift>>{
                    override fun accept(giftList: List<Gift>) {
                        // Logs only the count of gifts received.
                        Timber.d("requestGiftData received. %s",giftList.size)
                        // Replaces the empty rows set above with the loaded gifts.
                        adapter.setViewRows(giftList)
                        adapter.notifyDataSetChanged()
                        requireView().findViewById<ProgressBar>(R.id.searchResultProgressView)?.visibility = View.GONE
                    }
                }, object : Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        Timber.w(t)
                        requireView().findViewById<ProgressBar>(R.id.searchResultProgressView)?.visibility = View.GONE
                    }
                })
        this.giftDisposable?.let {
            // Also held by the composite so onDestroyView ends a request still in flight.
            this.compositeDisposable += it
        }
    }

    private fun openGiftDetail(selectedGift: Gift) {
        PointClaimFragmentDirections.pointClaimDetailAction().also {
            // The selected gift is passed as the navigation argument to the detail screen.
            it.gift = selectedGift
        }.also {
            findNavController().navigate(it)
        }
    }

    /**
     * Reads the pending deep-link segment, if any. Only the "gifts" section is acted on; other
     * sections are ignored.
     */
    private fun handleDeepLink() {
        val deepLinkPathSegment = this.deepLinkPathController.getDeepLinkPathSegment()
        if (deepLinkPathSegment != null) {
            Timber.d("DeepLinkPathSegment $deepLinkPathSegment")

            when (deepLinkPathSegment.section) {
                "gifts" -> {
                    // A path of "42" opens the detail for a Gift built from id 42 alone, while
                    // "abc" gives null and is only logged.
                    val giftId = deepLinkPathSegment.path.toIntOrNull()
                    if (giftId != null) {
                        openGiftDetail(Gift(giftId))
                    } else {
                        Timber.w("gift path id is not an integer >>> parse string error >>> skip to open gift detail page")
                    }
                }
                else -> {
                }
            }
        }
    }
}
