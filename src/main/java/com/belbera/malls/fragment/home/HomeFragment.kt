/*
 * Shows the mall home screen: a row of large shortcut buttons plus four horizontally snapping
 * lists (activities, coupons, car parks, transportation) that are refilled whenever the selected
 * mall changes. onCreate injects dependencies, gets the HomeViewModel and subscribes to app-wide
 * events that last until onDestroy. onViewCreated then builds the lists, toolbar, buttons and
 * label clicks in that order, and view-bound subscriptions go into compositeDisposable, which is
 * disposed in onDestroyView. Each list request runs on the io scheduler, returns to the main
 * thread, fills its adapter and hides its progress bar on success or failure. The car park button
 * opens an external parking SDK with coupon codes fetched for the logged-in user, and a flagged
 * activity can open a one-time popup screen.
 */
package com.belbera.malls.fragment.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.activity.PopupActivity
import com.belbera.malls.adapter.MallCarParkAdapter
import com.belbera.malls.adapter.MallTransportationAdapter
import com.belbera.malls.adapter.StoreActivitiesAdapter
import com.belbera.malls.adapter.StoreCouponAdapter
import com.belbera.malls.fragment.common.MallTitleFragment
import com.belbera.malls.model.CarParkCouponInfo
import com.belbera.malls.model.CarParkInfo
import com.belbera.malls.model.Coupon
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.Mall
import com.belbera.malls.model.TransportationInfo
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallThemeController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.util.OneSignalUtil
import com.belbera.malls.widget.StoreLargeButton
import com.belbera.malls.widget.common.FortuneMallTextView
import com.belbera.malls.widget.recyclerview.StoreRecyclerViewLayoutManager
import com.sp.sdk.SPConfig
import com.sp.sdk.SPParams
import com.sp.sdk.SPSdkUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Relies on members inherited from MallTitleFragment, such as bottomNavigationController,
 * mallSelectionController and localizationController, and answers its toolbar hooks at the bottom.
 */
class HomeFragment : MallTitleFragment(), PagePushActionInterface {
    /**
     * Holds subscriptions that must outlive the view, such as popup clicks and default mall
     * recording; it is created once and cleared only in onDestroy.
     */
    private val aliveCompositeDisposable = CompositeDisposable()

    /**
     * Slot ids are filled in order, so the nth bound button goes into the nth id and a hidden
     * optional button leaves no gap; for example, car park alone lands in storeLargeBtn4.
     */
    private val largeButtonIdList = listOf(
        R.id.storeLargeBtn1,
        R.id.storeLargeBtn2,
        R.id.storeLargeBtn3,
        R.id.storeLargeBtn4,
        R.id.storeLargeBtn5
    )

    /**
     * Order is fixed: indices 0 to 2 are always shown, index 3 is food court and index 4 is car
     * park, matching the index checks in setupLargeButtonContainer. The click lambdas read
     * injected fields only when clicked, so building this list before injection in onCreate does
     * not touch them.
     */
    private val largeButtonList = listOf(
        LargeButton(R.drawable.icon_location, R.string.mainLocation, false, View.OnClickListener {
            bottomNavigationController.selectTab(R.id.way_finding)
        }),
        LargeButton(R.drawable.icon_fortune, R.string.mainFortunePlus, true, View.OnClickListener {
            if (userController.isLogin()) {
                bottomNavigationController.selectTab(R.id.member_home)
            } else {
                findNavController().navigate(R.id.login_action)
            }
        }),
        LargeButton(R.drawable.icon_restaurant, R.string.mainFindRestaurant, false, View.OnClickListener {
            bottomNavigationController.selectTab(R.id.restaurant)
        }),
        LargeButton(R.drawable.icon_order, R.string.mainFoodCourt, false, View.OnClickListener {
            onFoodCourtClicked()
        }),
        LargeButton(R.drawable.icon_parking, R.string.mainCarpark, false, View.OnClickListener {
            onCarParkClicked()
        })
    )

    /**
     * Buttons bound in the current view, paired with their data; it is rebuilt on each
     * setupLargeButtonContainer call and read by the theme observer.
     */
    private val largeButtonPresentedViewList = mutableListOf<PresentedLargeButton>()

    @Inject
    lateinit var userController: UserController
    @Inject
    lateinit var mallDataController: MallDataController
    @Inject
    lateinit var mallThemeController: MallThemeController

    private lateinit var model: HomeViewModel
    private lateinit var viewHideDisposable: Disposable
    private lateinit var compositeDisposable: CompositeDisposable

    private lateinit var mallTransportationAdapter: MallTransportationAdapter
    private lateinit var mallCarParkAdapter: MallCarParkAdapter
    private lateinit var activitiesAdapter: StoreActivitiesAdapter
    private lateinit var couponAdapter: StoreCouponAdapter

    /**
     * Set to true when a sub page hide event carries this fragment's nav graph id, and to false
     * for any other id.
     */
    private var isViewShouldHide = false

    /**
     * Injection must come before setupObservable, because that subscription reads
     * mallDataController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this)[HomeViewModel::class.java]
        setupObservable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_home,
            null
        )
    }

    /**
     * Setup runs only when the root view is visible. Order matters: the adapters must exist before
     * setupToolbar triggers onSelectedMallUpdated, and setupToolbar sets model.currentMall, which
     * setupLargeButtonContainer reads to decide which optional buttons appear.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this.view?.visibility == View.VISIBLE) {
            compositeDisposable = CompositeDisposable()
            context?.let { setupRecyclerView(it) }
            setupToolbar()
            setupLargeButtonContainer()
            setupViewEvent()
            trackLaunchAppActivity()
        }
    }

    /**
     * Disposes the view-scoped requests so their callbacks stop before requireView would have no
     * view to return.
     */
    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    /**
     * viewHideDisposable and aliveCompositeDisposable are created once in onCreate, so they end
     * here rather than with the view.
     */
    override fun onDestroy() {
        viewHideDisposable.dispose()
        aliveCompositeDisposable.clear()
        super.onDestroy()
    }

    override fun onLanguageUpdated() {
        model.clearListData()
    }

    private fun setupObservable() {
        // The hide event id is compared with this fragment's nav graph id on the main thread,
        // after observeOn.
        viewHideDisposable = bottomNavigationController.subPageHideEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideViewId ->
                val shouldHide = findNavController().graph.id == hideViewId

                isViewShouldHide = shouldHide
            }

        // Popup clicks arrive through a shared subject, and each item goes to event detail 200 ms
        // later. An error is logged with Timber and, as usual in RxJava, ends this subscription.
        aliveCompositeDisposable += mallDataController.getMallPopupClickedPublishSubject()
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                findNavController().navigate(HomeFragmentDirections.eventDetailAction(item))
            }, Timber::w)
    }

    private fun setupToolbar() {
        // Setup toolbar and title info user.
        mallSelectionController.currentDisplayMall?.let {
            updateView(it)
            recordUserDefaultMall()
        }

        // Scoped to the view's compositeDisposable, so mall changes that happen while the view is
        // gone are not applied here.
        compositeDisposable += mallSelectionController.selectedMallUpdateEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribe { mall ->
                Timber.d("On selectedMall updated")
                updateView(mall)
            }
    }

    /**
     * onSelectedMallUpdated must run before model.currentMall is replaced, because it compares the
     * new mall id with the previous one to decide whether to clear the lists.
     */
    private fun updateView(mall: Mall) {
        updateToolbarStatus()
        onSelectedMallUpdated(mall)
        model.currentMall = mall
    }

    /**
     * Chooses one of three layouts from the number of enabled optional systems and binds buttons
     * into its slots. Example: food court flag 1 and car park flag 0 give 3 + 1 = 4, so arrange_4
     * is inflated; indices 0 to 2 fill storeLargeBtn1 to 3, index 3 fills storeLargeBtn4 and car
     * park is skipped. A null mall counts as having neither system enabled.
     */
    private fun setupLargeButtonContainer() {
        val currentMall = model.currentMall

        val basicCount = BASIC_LARGE_BUTTON_COUNT

        var presentedCount = basicCount

        val largeButtonContainer = largeButtonPresentedViewList

        // Cleared first so the theme observer colors only the buttons of this inflation.
        largeButtonContainer.clear()

        if (currentMall?.isFoodCourtSystemEnabled == 1) {
            presentedCount++
        }

        if (currentMall?.isCarParkSystemEnabled == 1) {
            presentedCount++
        }

        // A ViewStub replaces itself with its layout when inflated, so the stub must still be in
        // the view at this point.
        val stub = requireView().findViewById<ViewStub>(R.id.homeLargeButtonViewStub)
        when (presentedCount) {
            LARGE_BUTTON_ARRANGE_5 -> stub.layoutResource = R.layout.layout_home_large_button_arrange_5
            LARGE_BUTTON_ARRANGE_4 -> stub.layoutResource = R.layout.layout_home_large_button_arrange_4
            else -> stub.layoutResource = R.layout.layout_home_large_button_arrange_3
        }

        val inflatedView = stub.inflate()

        // Advances only when a button is bound, so slot ids stay contiguous while list indices may
        // skip.
        var processedButtonCount = 0

        // Each index is checked against its own rule, and an index that matches none is passed
        // over.
        for (index in 0..largeButtonList.size) {
            // Add default button.
            if (index < basicCount) {
                setupStoreLargeButton(inflatedView, largeButtonIdList[processedButtonCount], largeButtonList[index])
                processedButtonCount++
                continue
            }

            // Add button base on config.
            if (index == basicCount && currentMall?.isFoodCourtSystemEnabled == 1) {
                setupStoreLargeButton(inflatedView, largeButtonIdList[processedButtonCount], largeButtonList[index])
                processedButtonCount++
                continue
            }

            if (index == (basicCount + 1) && currentMall?.isCarParkSystemEnabled == 1) {
                setupStoreLargeButton(inflatedView, largeButtonIdList[processedButtonCount], largeButtonList[index])
                processedButtonCount++
                continue
            }
        }

        // Observed with viewLifecycleOwner, so recoloring stops with the view. Buttons flagged
        // isUniqueIconColor keep their icon color but still get the themed text color, and each
        // section title is looked up on every update, with null results ignored.
        mallThemeController.mallThemeUpdateEvent.observe(viewLifecycleOwner, Observer {
            largeButtonContainer.forEach {
               if (!it.largeButtonData.isUniqueIconColor) {
                   it.storeLargeButton.setLargeIconColor(mallThemeController.getStoreLargeBtnIconColor())
               }

                it.storeLargeButton.setLargeTextColor(mallThemeController.getStoreLargeBtnTextColor())
            }

            val activityTitle = requireView().findViewById<FortuneMallTextView>(R.id.storeActivitySuggestionTitle)

            activityTitle?.setTextColor(mallThemeController.getStoreLargeBtnTextColor())

            val promotionTitle = requireView().findViewById<FortuneMallTextView>(R.id.storePromotionSuggestionTitle)

            promotionTitle?.setTextColor(mallThemeController.getStoreLargeBtnTextColor())

            val carParkTitle = requireView().findViewById<FortuneMallTextView>(R.id.carParkTitle)

            carParkTitle?.setTextColor(mallThemeController.getStoreLargeBtnTextColor())

            val transportationTitle = requireView().findViewById<FortuneMallTextView>(R.id.transportationTitle)

            transportationTitle?.setTextColor(mallThemeController.getStoreLargeBtnTextColor())
        })
    }

    /**
     * Finds the slot inside the inflated layout, sets its icon, text and listener, and records the
     * pair for theming.
     */
    private fun setupStoreLargeButton(largeButtonContainer: View, viewId: Int, largeButton: LargeButton) {
        val view = largeButtonContainer.findViewById<StoreLargeButton>(viewId)

        view.setLargeIconResId(largeButton.iconResId)
        view.setLargeText(largeButton.textResId)
        view.setOnClickListener(largeButton.listener)

        largeButtonPresentedViewList.add(PresentedLargeButton(view, largeButton))
    }

    private fun setupViewEvent() {
        // Setup label more event.
        // Activities more.
        requireView().findViewById<FortuneMallTextView>(R.id.storeActivityMoreLabel).setOnClickListener {
            bottomNavigationController.selectTab(R.id.event)

            // Posted to the main looper so executeBackToFront runs on a later message, after
            // selectTab has returned.
            Handler().post {
                bottomNavigationController.executeBackToFront()
            }
        }

        // Promotion more
        requireView().findViewById<FortuneMallTextView>(R.id.storePromotionMoreLabel).setOnClickListener {
            bottomNavigationController.selectTab(R.id.coupon)

            Handler().post {
                bottomNavigationController.executeBackToFront()
            }
        }
    }

    /**
     * Builds all four lists the same way: an adapter whose click listener reads the clicked view's
     * tag, checks its type and navigates with it, ignoring any other tag, followed by the shared
     * style and nested scrolling turned off.
     */
    private fun setupRecyclerView(context: Context) {
        activitiesAdapter = StoreActivitiesAdapter(mallThemeController.getStoreLargeBtnTextColor(), context, View.OnClickListener {
            val tag = it.tag

            if (tag is FortuneActivity) {
                findNavController().navigate(HomeFragmentDirections.eventDetailAction(tag))
            }
        })

        requireView().findViewById<RecyclerView>(R.id.storeActivitySuggestionRecyclerView).adapter = activitiesAdapter

        applyRecyclerViewStyle(context, requireView().findViewById(R.id.storeActivitySuggestionRecyclerView))

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.storeActivitySuggestionRecyclerView), false)

        // Setup coupon list.
        couponAdapter = StoreCouponAdapter(mallThemeController.getStoreLargeBtnTextColor(), context, View.OnClickListener {
            val tag = it.tag

            if (tag is Coupon) {
                // couponDetailAction takes no argument, so the coupon is set on the returned
                // directions object before navigating.
                findNavController().navigate(
                    HomeFragmentDirections.couponDetailAction().run {
                        coupon = tag
                        this
                    }
                )
            }
        })

        requireView().findViewById<RecyclerView>(R.id.storeCouponSuggestionRecyclerView).adapter = couponAdapter

        applyRecyclerViewStyle(context, requireView().findViewById(R.id.storeCouponSuggestionRecyclerView))

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.storeCouponSuggestionRecyclerView), false)

        // Setup car park list.
        mallCarParkAdapter = MallCarParkAdapter(context, View.OnClickListener { view ->
            val tag = view.tag

            if (tag is CarParkInfo) {
                findNavController().navigate(HomeFragmentDirections.carParkAction(tag))
            }
        })

        requireView().findViewById<RecyclerView>(R.id.carParkRecyclerView).adapter = mallCarParkAdapter

        applyRecyclerViewStyle(context, requireView().findViewById(R.id.carParkRecyclerView))

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.carParkRecyclerView), false)

        // Setup transportation list.
        mallTransportationAdapter = MallTransportationAdapter(context, View.OnClickListener { view ->
            val tag = view.tag

            if (tag is TransportationInfo) {
                findNavController().navigate(HomeFragmentDirections.transportationAction(tag))
            }
        })

        requireView().findViewById<RecyclerView>(R.id.transportationRecyclerView).adapter = mallTransportationAdapter

        applyRecyclerViewStyle(context, requireView().findViewById(R.id.transportationRecyclerView))

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.transportationRecyclerView), false)
    }

    /**
     * Gives the list a StoreRecyclerViewLayoutManager and a PagerSnapHelper, so a fling settles on
     * a single item.
     */
    private fun applyRecyclerViewStyle(context: Context, recyclerView: RecyclerView) {
        val layoutManager = StoreRecyclerViewLayoutManager(context)

        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.apply {
            this.layoutManager = layoutManager
            this.onFlingListener = snapHelper
        }
    }

    /**
     * Only a different mall id, or no previous mall, empties the activity and coupon adapters and
     * shows their spinners; the same mall keeps its old items visible while they are requested
     * again. Car park and transportation lists are not cleared here and are just replaced when
     * their responses arrive, and all four lists are requested in both cases.
     */
    private fun onSelectedMallUpdated(mall: Mall) {
        // Clear old Data
        if (mall.id != model.currentMall?.id) {
            model.clearListData()

            activitiesAdapter.setActivities(emptyList())
            activitiesAdapter.notifyDataSetChanged()
            requireView().findViewById<ProgressBar>(R.id.storeActivitySuggestionProgressView).visibility = View.VISIBLE

            couponAdapter.setCoupons(emptyList())
            couponAdapter.notifyDataSetChanged()
            requireView().findViewById<ProgressBar>(R.id.storeCouponSuggestionProgressView).visibility = View.VISIBLE
        }

        requestActivitiesData(mall)
        requestCouponsData(mall)
        requestCarParkData(mall)
        requestTransportationData(mall)
    }

    /**
     * On success it fills the adapter, hides the spinner and checks the activities for a popup
     * item; on error only the spinner is hidden and the adapter keeps whatever it holds.
     */
    private fun requestActivitiesData(mall: Mall) {
        compositeDisposable += model.getFortuneActivities(mall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activities ->
                activitiesAdapter.setActivities(activities)
                activitiesAdapter.notifyDataSetChanged()
                requireView().findViewById<ProgressBar>(R.id.storeActivitySuggestionProgressView)?.visibility = View.GONE

                loadMallPopupItem(activities)
            }, { throwable ->
                Timber.w(throwable)
                requireView().findViewById<ProgressBar>(R.id.storeActivitySuggestionProgressView)?.visibility = View.GONE
            })
    }

    /**
     * Follows the same pattern as requestActivitiesData, without the popup check.
     */
    private fun requestCouponsData(mall: Mall) {
        compositeDisposable += model.getCoupons(mall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ coupons ->
                couponAdapter.setCoupons(coupons)
                couponAdapter.notifyDataSetChanged()
                requireView().findViewById<ProgressBar>(R.id.storeCouponSuggestionProgressView)?.visibility = View.GONE
            }, { throwable ->
                Timber.w(throwable)
                requireView().findViewById<ProgressBar>(R.id.storeCouponSuggestionProgressView)?.visibility = View.GONE
            })
    }

    /**
     * The car park section is hidden only when the list has a first element whose display is
     * exactly false; an empty list, or a first element not set to false, shows it. Only the first
     * element decides, so [false, true] hides the section.
     */
    private fun requestCarParkData(mall: Mall) {
        compositeDisposable += model.getCarParkInfoList(mall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mallCarParkAdapter.setCarParkInfoList(result)
                mallCarParkAdapter.notifyDataSetChanged()
                requireView().findViewById<ProgressBar>(R.id.carParkProgressView)?.visibility = View.GONE

                if (result.isNotEmpty() && result[0] != null && result[0].display == false) {
                    requireView().findViewById<FortuneMallTextView>(R.id.carParkTitle)?.visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.carParkRecyclerView)?.visibility = View.GONE
                } else {
                    requireView().findViewById<FortuneMallTextView>(R.id.carParkTitle).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.carParkRecyclerView)?.visibility = View.VISIBLE
                }
            }, { throwable ->
                Timber.w(throwable)
                requireView().findViewById<ProgressBar>(R.id.carParkProgressView)?.visibility = View.GONE
            })
    }

    /**
     * Uses the same show and hide rule as requestCarParkData, applied to the transportation title
     * and list.
     */
    private fun requestTransportationData(mall: Mall) {
        compositeDisposable += model.getTransportationInfoList(mall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mallTransportationAdapter.setTransportationInfoList(result)
                mallTransportationAdapter.notifyDataSetChanged()
                requireView().findViewById<ProgressBar>(R.id.transportationProgressView)?.visibility = View.GONE

                if (result.isNotEmpty() && result[0] != null && result[0].display == false) {
                    requireView().findViewById<FortuneMallTextView>(R.id.transportationTitle)?.visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.transportationRecyclerView)?.visibility = View.GONE
                } else {
                    requireView().findViewById<FortuneMallTextView>(R.id.transportationTitle)?.visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.transportationRecyclerView)?.visibility = View.VISIBLE
                }
            }, { throwable ->
                Timber.w(throwable)
                requireView().findViewById<ProgressBar>(R.id.transportationProgressView)?.visibility = View.GONE
            })
    }

    /**
     * Added to aliveCompositeDisposable so the request is not cancelled when the view is
     * destroyed; its result is only logged.
     */
    private fun recordUserDefaultMall() {
        aliveCompositeDisposable += model.recordUserDefaultMall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Update default mall to profile success.")
            }, { throwable ->
                Timber.w(throwable)
            })
    }

    /**
     * Picks the first activity with appPopup 1 and opens PopupActivity with it under
     * INTENT_POPUP_ACTIVITY_ITEM. The flag on mallDataController is set before launching, so the
     * popup opens at most once while that flag stays true, even across mall changes and view
     * recreation.
     */
    private fun loadMallPopupItem(fortuneActivities: List<FortuneActivity>) {
        val item = fortuneActivities.firstOrNull { it.appPopup == 1 }

        Timber.d("loadMallPopupItem %s", item)

        if (!mallDataController.isPopupItemShown && item != null) {
            mallDataController.isPopupItemShown = true

            val intent = Intent(requireActivity(), PopupActivity::class.java)

            intent.putExtra("INTENT_POPUP_ACTIVITY_ITEM", item)

            startActivity(intent)
        }
    }

    /**
     * Any exception from the ANDROID_ID lookup is logged, and the tracking call still runs with a
     * null id. It runs each time the view is created with a visible root and is cancelled with the
     * view.
     */
    private fun trackLaunchAppActivity() {
        var androidID: String? = null

        try {
            androidID = Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (throwable: Exception) {
            Timber.w(throwable, "Unable to get Settings.Secure.ANDROID_ID")
        }

        compositeDisposable += model.trackLaunchAppActivity(androidID, OneSignalUtil.getPlayerId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Track launch App Activity success.")
            }, {
                Timber.w(it, "Track launch App Activity failed.")
            })
    }

    /**
     * Logged-in users get a progress bar while coupon info loads, and both success and error hide
     * it. On success the SDK opens with the profile phone, or with an empty string when the
     * profile or phone is missing; logged-out users go to login.
     */
    private fun onCarParkClicked() {
        if (userController.isLogin()) {
            showProgressBar()
            compositeDisposable += model.getCarParkCouponInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgressBar()

                    openCarParkSdkPage(userController.currentUserProfile?.phone ?: "", it)
                }, {
                    Timber.w(it)

                    hideProgressBar()
                })
        } else {
            findNavController().navigate(R.id.login_action)
        }
    }

    /**
     * Coupon codes are joined with commas, so codes A1 and B2 give "A1,B2" and an empty list gives
     * an empty string. A null membership number becomes an empty string.
     */
    private fun openCarParkSdkPage(phoneNumber: String, carParkCouponInfo: CarParkCouponInfo) {
        val couponString = carParkCouponInfo.couponCodes.map {
            it.code
        }.joinToString(",")

        val currentMall = model.currentMall

        val params = SPParams(
            "app",
            "123456",
            carParkCouponInfo.membershipNo?.toString() ?: "",
            phoneNumber,
            currentMall?.id.toString()
        )

        // Takes the language from localizationController, so the SDK uses the same locale id as
        // the app's API calls.
        val config = SPConfig.newBuild()
            .setLangCode(localizationController.getLocalIdForApi())
            .setNightMode(1)
            .setWxAppId("WX_APP_ID_PLACEHOLDER")
            .build()

        SPSdkUtil.getInstance(requireActivity())
            .setParams(params)
            .setConfig(config)
            .setCouponSns(couponString)
            .start()
    }

    private fun onFoodCourtClicked() {
        findNavController().navigate(R.id.foodCourtWebViewFragment)
    }

    override fun isShowToolbarHomeBtn(): Boolean {
        return true
    }

    override fun isShowToolbarMallBtn(): Boolean {
        return true
    }

    override fun isShowToolbarMenuBtn(): Boolean {
        return true
    }

    /**
     * Links a bound view to its data so the theme observer can check isUniqueIconColor.
     */
    data class PresentedLargeButton(val storeLargeButton: StoreLargeButton,
                                    val largeButtonData: LargeButton)

    data class LargeButton(val iconResId: Int,
                           val textResId: Int,
                           val isUniqueIconColor: Boolean,
                           val listener: View.OnClickListener)

    /**
     * presentedCount is 3 plus one for each enabled optional system, so it ranges from 3 to 5; 5
     * and 4 pick their own layouts, and any other count uses the 3-button layout.
     */
    companion object {
        private const val BASIC_LARGE_BUTTON_COUNT = 3

        private const val LARGE_BUTTON_ARRANGE_4 = 4
        private const val LARGE_BUTTON_ARRANGE_5 = 5
    }
}
