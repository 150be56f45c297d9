/*
 * Runs the app's main screen: nine navigation graphs share one container behind a bottom
 * navigator, with a custom tab strip, a side drawer and a toolbar whose button presses arrive as
 * Rx streams. onCreate injects dependencies before any setup method reads them. It builds the
 * graphs only on a fresh start, because a restored start rebuilds them in onRestoreInstanceState.
 * It then wires the toolbar, drawer and tabs, starts background fetches, and posts push-type and
 * deep-link handling to the main looper. Every Rx subscription goes into one CompositeDisposable
 * that onDestroy disposes, and onBackPressed lets visible screens in the current tab consume the
 * back key first.
 */
package com.belbera.malls.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.dialog.MallUpdateDialogFragment
import com.belbera.malls.fragment.home.HomeFragment
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationFragment
import com.belbera.malls.fragment.member.pointregistration.PointRegistrationSharedViewModel
import com.belbera.malls.fragment.webview.SubPageWebViewBaseFragment
import com.belbera.malls.fragment.webview.WebViewBaseFragment
import com.belbera.malls.model.DeepLinkPathSegment
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.BottomNavigationController
import com.belbera.malls.tool.DeepLinkPathController
import com.belbera.malls.tool.FortuneToolbarController
import com.belbera.malls.tool.MainDrawerController
import com.belbera.malls.tool.MallUpdateController
import com.belbera.malls.tool.NotificationController
import com.belbera.malls.tool.OfflineModeController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.tool.extension.popBackToFront
import com.belbera.malls.tool.extension.setupWithNavController
import com.belbera.malls.util.OneSignalUtil
import com.belbera.malls.widget.navigation.FortuneBottomNavigator
import com.belbera.malls.widget.navigation.TabController
import com.mikepenz.materialdrawer.Drawer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber

/**
 * Coordinates injected controllers with the layout's views; most UI changes are driven by LiveData
 * observers or Rx events rather than direct calls between screens.
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var mallUpdateController: MallUpdateController

    @Inject
    lateinit var bottomNavigationController: BottomNavigationController

    @Inject
    lateinit var fortuneToolbarController: FortuneToolbarController

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var deepLinkPathController: DeepLinkPathController

    @Inject
    lateinit var appDataController: AppDataController

    @Inject
    lateinit var offlineModeController: OfflineModeController

    @Inject
    lateinit var notificationController: NotificationController

    /**
     * Assigned in setupDrawer, which runs after setupToolbarEvent, so the menu-button subscriber
     * can only read it when an event fires; onBackPressed reads it without the isInitialized guard
     * that onSaveInstanceState uses.
     */
    internal lateinit var drawer: Drawer
    private lateinit var drawerController: MainDrawerController
    /**
     * Arguments parsed from the launch intent; only pushNewsType is read, once, in onCreate.
     */
    private val args: MainActivityArgs by navArgs()
    private val tabController: TabController by lazy { TabController(this) }
    /**
     * Stays non-null once the update dialog has been shown, and nothing here clears it, so at most
     * one dialog is shown per activity instance.
     */
    private var mallUpdateDialogFragment: DialogFragment? = null
    /**
     * Assigned only in setupBottomNavigationBar; the tab listeners and event subscribers read it
     * only when they fire, so they are safe to register before it is assigned on a restored start.
     */
    private lateinit var fortuneBottomNavigator: FortuneBottomNavigator
    /**
     * Locale seen at creation or at the last configuration change; onResume compares it with the
     * current locale to detect a language switch.
     */
    private var currentLocale: Locale? = null
    private var currentNavController: LiveData<NavController>? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must run before the setup calls below, since they all read the injected controllers.
        FortuneApplication.component.inject(this)
        // On a restored start the fragment manager already holds the nav host fragments, and
        // onRestoreInstanceState calls setupBottomNavigationBar instead.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        setupOneSignal()
        setupToolbarEvent()
        setupDrawer(savedInstanceState)
        setupCustomBottomNavigation()
        setupTabManager(savedInstanceState)
        fetchInitialData()
        // Handles a push notification that launched the activity; later notifications arrive
        // through onNewIntent.
        handlePushNewsType(args.pushNewsType)
        startMallUpdateProcess()
        getAppSetting()
        currentLocale = localizationController.currentLocale
        handleDeepLink()
    }

    override fun onResume() {
        super.onResume()
        // Passing null makes setupInitialTab run on every resume, not only on first creation.
        setupTabManager(null)
        if (userController.isLogin()) {
            // Reloads the cached user on an IO thread; the result is only logged, so a failure
            // leaves the current user state as it was.
            compositeDisposable += userController.requestCurrentUserFromDatabase()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Timber.d("Re-load user success")
                }, {
                    Timber.d("Re-load user failed.")
                })
        }
        currentLocale?.let {
            // Tags are compared, so a change such as an English tag becoming a Traditional Chinese
            // one triggers the restart, while the same tag never does.
            if (it.toLanguageTag() != localizationController.currentLocale.toLanguageTag()) {
                // Restarts the activity with an empty extras bundle and clears the task above it,
                // so the new instance inflates with the new language; this instance finishes.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtras(Bundle())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The activity's own intent is not replaced, so args still reflect the original launch;
        // only the news type of the new intent is handled.
        handlePushNewsType(intent?.getStringExtra("news_type_key"))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged")
        // Updating the locale here keeps the next onResume from seeing a mismatch and restarting
        // the activity.
        currentLocale = localizationController.currentLocale
        updateToolbar()
        // Navigates through the transparent fragment action after the configuration change.
        findNavController(R.id.nav_host_container).navigate(R.id.transparent_fragment_action)
    }

    override fun onDestroy() {
        // Disposed before super so no subscriber touches views during teardown.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupToolbarEvent() {
        compositeDisposable += fortuneToolbar.menuBtnEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                drawer.openDrawer()
            }

        compositeDisposable += fortuneToolbar.homeBtnEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Hides the home sub page and selects home first; the back-to-front pop is posted
                // so it runs after the tab switch has been processed.
                bottomNavigationController.executeSubPageHide(R.id.home)
                bottomNavigationController.selectTab(R.id.home)
                Handler().post { bottomNavigationController.executeBackToFront() }
            }

        compositeDisposable += fortuneToolbar.mallBtnEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findNavController(R.id.nav_host_container).navigate(R.id.one_time_mall_selection_action)
            }

        compositeDisposable += fortuneToolbar.backBtnEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Toolbar back follows the same tab-specific routing as the hardware back key.
                onBackPressed()
            }
        fortuneToolbarController.showMenuLiveData.observe(this, Observer {
            // True unlocks the drawer and false locks it closed; null leaves the lock mode
            // unchanged.
            if (it == true) {
                drawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
            } else if (it == false) {
                drawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })
        mallThemeController.mallThemeUpdateEvent.observe(this, Observer {
            fortuneToolbar.setTitleTextColor(mallThemeController.getThemeColor())
            toolbarTopShadow.visibility = mallThemeController.getToolbarTopShaderVisibility()
            // A clickable registration button means point registration is not the active tab (see
            // setupCustomBottomNavigation), so the icon is tinted; otherwise the background is
            // tinted. This mirrors the branch in setupCustomBottomNavigation so a theme change
            // keeps the same pairing.
            if (pageRegistrationBtn != null && pageRegistrationBtn.isClickable) {
                pageRegistrationBtn?.setColorFilter(mallThemeController.pointRegistrationBtnColor)
                pageRegistrationBackground?.clearColorFilter()
            } else {
                pageRegistrationBtn?.clearColorFilter()
                pageRegistrationBackground?.setColorFilter(mallThemeController.pointRegistrationBtnColor)
            }
        })
    }

    private fun updateToolbar() {
        // Resets the mall button label to its string resource so it is re-read after a
        // configuration change.
        fortuneToolbarMallBtn.setText(R.string.mainAllMall)
    }

    private fun setupDrawer(savedInstanceState: Bundle?) {
        // The drawer controller receives the activity's CompositeDisposable, so its subscriptions
        // end with the activity.
        drawerController = MainDrawerController(
            userController,
            bottomNavigationController,
            localizationController,
            mallSelectionController,
            offlineModeController,
            compositeDisposable
        )
        // Only the three language options are handled here; other clicks fall through the when
        // without effect.
        drawer = drawerController.createDrawer(this, savedInstanceState, View.OnClickListener {
            when (it.id) {
                R.id.langOptionEng -> {
                    // Changing the language only sets it; the visible restart happens later,
                    // through onResume or onConfigurationChanged.
                    localizationController.setApplicationLanguage(this, Locale.ENGLISH)
                }
                R.id.langOptionZhHans -> {
                    localizationController.setApplicationLanguage(this, Locale.SIMPLIFIED_CHINESE)
                }
                R.id.langOptionZhHant -> {
                    localizationController.setApplicationLanguage(this, Locale.TRADITIONAL_CHINESE)
                }
            }
        })
    }

    private fun setupBottomNavigationBar() {
        fortuneBottomNavigator = findViewById(R.id.bottomNavigationView)
        // Order matters: backToFrontEvent maps each tab id to its position in this list, from home
        // at 0 to way finding at 8.
        val graphIds = listOf(
            R.navigation.navigation_graph_home,
            R.navigation.navigation_graph_store,
            R.navigation.navigation_graph_restaurant,
            R.navigation.navigation_graph_coupon,
            R.navigation.navigation_graph_event,
            R.navigation.navigation_graph_member_home,
            R.navigation.navigation_graph_setting,
            R.navigation.navigation_graph_point_registration,
            R.navigation.navigation_graph_way_finding
        )

        // Returns LiveData that emits the NavController of whichever graph becomes selected.
        val controller = fortuneBottomNavigator.setupWithNavController(
            graphIds, supportFragmentManager, R.id.nav_host_container, intent
            )

        controller.observe(this, Observer<NavController> { navController ->
            tabController.switchTab(navController.graph.id)
        })

        currentNavController = controller
    }

    private fun setupCustomBottomNavigation() {
        // These four tabs have custom containers; their clicks go through onTabSelected like tab
        // events from the controller.
        tabStoreIconContainer.setOnClickListener { onTabSelected(R.id.store) }
        tabRestaurantIconContainer.setOnClickListener { onTabSelected(R.id.restaurant) }
        tabDiscountIconContainer.setOnClickListener { onTabSelected(R.id.coupon) }
        tabEventIconContainer.setOnClickListener { onTabSelected(R.id.event) }
        bottomNavigationController.pointRegistrationLiveData.observe(this, androidx.lifecycle.Observer {
            // False restores the normal look: purple icon on a white background, clickable. True
            // or null shows the active look: white icon on purple, not clickable. The theme colour
            // is reapplied in both cases because setImageResource does not clear a previous
            // filter.
            if (it == false) {
                pageRegistrationBackground?.setImageResource(R.drawable.btn_barcode_bkg_white)
                pageRegistrationBtn?.setImageResource(R.drawable.btn_barcode_icon_purple)
                pageRegistrationBtn?.isClickable = true
                pageRegistrationBtn?.setColorFilter(mallThemeController.pointRegistrationBtnColor)
                pageRegistrationBackground?.clearColorFilter()
            } else {
                pageRegistrationBackground?.setImageResource(R.drawable.btn_barcode_bkg_purple)
                pageRegistrationBtn?.setImageResource(R.drawable.btn_barcode_icon_white)
                pageRegistrationBtn?.isClickable = false
                pageRegistrationBtn?.clearColorFilter()
                pageRegistrationBackground?.setColorFilter(mallThemeController.pointRegistrationBtnColor)
            }
        })

        compositeDisposable += bottomNavigationController.selectTabEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onTabSelected(it)
            }

        compositeDisposable += bottomNavigationController.backToFrontEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.d("backToFrontEvent received")
                // Converts the selected item id into the graph's index in graphIds; for example,
                // coupon gives 3, and popBackToFront then pops that graph's back stack.
                val selectedIndex = when (fortuneBottomNavigator.selectedItemId) {
                    R.id.home -> 0
                    R.id.store -> 1
                    R.id.restaurant -> 2
                    R.id.coupon -> 3
                    R.id.event -> 4
                    R.id.member_home -> 5
                    R.id.setting -> 6
                    R.id.point_registration -> 7
                    R.id.way_finding -> 8
                    else -> -1
                }
                Timber.d("backToFrontEvent index %s", selectedIndex)
                if (selectedIndex >= 0) {
                    fortuneBottomNavigator.popBackToFront(selectedIndex, supportFragmentManager)
                }
            }

        pageRegistrationBtn?.setOnClickListener {
            // Guests are sent to LoginActivity instead of the registration tab.
            if (userController.isLogin()) {
                fortuneBottomNavigator.selectedItemId = R.id.point_registration
            }else{
                val intent = Intent(this@MainActivity, LoginActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun onTabSelected(tabId: Int) {
        // Updates the tab controller before selecting the item, and selecting the item then makes
        // the navigator switch graphs.
        tabController.switchTab(tabId)
        fortuneBottomNavigator.selectedItemId = tabId
    }

    private fun setupTabManager(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            tabController.setupInitialTab()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        var outStateBundle = outState
        if (::drawer.isInitialized) {
            // drawer.saveInstanceState returns the bundle to pass on, so the drawer's state is
            // saved with the activity's.
            outStateBundle = drawer.saveInstanceState(outStateBundle)
        }
        super.onSaveInstanceState(outStateBundle)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Rebuilds the graphs from restored fragments, covering the case that onCreate skipped.
        setupBottomNavigationBar()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBackPressed() {
        // An open drawer always consumes back first, whatever tab is showing.
        if (drawer.isDrawerOpen) {
            drawer.closeDrawer()
        } else if (bottomNavigationController.isInHomeTab(this)) {
            for (host in supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()) {
                for (homeFragment in host.childFragmentManager.fragments.filterIsInstance<HomeFragment>()) {
                    if (homeFragment.isVisible) {
                        // Leaving home clears the one-time mall selection, even when a web view
                        // below then consumes the back press.
                        mallSelectionController.clearOneTimeMall()
                    }
                }
                for (fragment in host.childFragmentManager.fragments.filterIsInstance<SubPageWebViewBaseFragment>()) {
                    if (fragment.isVisible) {
                        // A visible sub-page web view may handle back itself, such as by going
                        // back in its history; if it does, the activity stays.
                        val backPressHandled = fragment.onBackPressHandled()
                        if (backPressHandled) {
                            return
                        }
                    }
                }
            }
            super.onBackPressed()
        } else if (bottomNavigationController.isInPointRegistrationHomeTab(this)) {
            for (host in supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()) {
                for (fragment in host.childFragmentManager.fragments.filterIsInstance<PointRegistrationFragment>()) {
                    if (fragment.isVisible) {
                        // From point registration, back returns to the member home tab instead of
                        // popping the registration graph.
                        bottomNavigationController.executeSubPageHide(R.id.member_home)
                        bottomNavigationController.selectTab(R.id.member_home)
                        val sharedViewModel = ViewModelProviders.of(this).get(PointRegistrationSharedViewModel::class.java)
                        // The form is reset only when an item was registered; the shared fields
                        // are cleared in every case, so the next visit starts empty.
                        sharedViewModel.pointRegisteredItem?.let {
                            fragment.resetAll()
                        }
                        sharedViewModel.requestResetForm = false
                        sharedViewModel.rejectedReasonText = null
                        sharedViewModel.pointRegisteredItem = null
                        // Posted so the pop and the bottom bar's return happen after the tab
                        // switch above has been processed.
                        Handler().post {
                            bottomNavigationController.executeBackToFront()
                            findViewById<View>(R.id.bottomNavigationViewGroup).visibility = View.VISIBLE
                        }
                        // Returns without calling super, so the back key never closes the activity
                        // from this screen.
                        return
                    }
                }
            }
            super.onBackPressed()
        } else if (bottomNavigationController.isInSettingTab(this)) {
            for (host in supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()) {
                // Only a visible web view in the settings tab can consume back; otherwise the
                // default behaviour applies.
                for (fragment in host.childFragmentManager.fragments.filterIsInstance<WebViewBaseFragment>()) {
                    if (fragment.isVisible) {
                        val backPressHandled = fragment.onBackPressHandled()
                        if (backPressHandled) {
                            return
                        }
                    }
                }
            }
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private fun fetchInitialData() {
        // Guests make no requests; for signed-in users, home and profile load in parallel, and a
        // failure in either is only logged and does not affect the other.
        if (userController.isLogin()) {
            // get user home
            compositeDisposable += fortuneMallApiService.userHomeWithoutErrorHandler()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userHome ->
                        Timber.d("Get user home success")
                        userController.setUserHome(userHome)
                    },
                    { throwable ->
                        Timber.w(throwable, "Unable to get user home.")
                    })

            // get user profile
            compositeDisposable += fortuneMallApiService.userProfileWithoutErrorHandler()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userProfile ->
                        Timber.d("Get user profile success")
                        userController.setUserProfile(userProfile)
                    },
                    { throwable ->
                        Timber.w(throwable, "Unable to get user profile.")
                    })
        }
    }

    private fun setupOneSignal() {
        // Only the token stored on the device is updated; nothing here sends it to a server.
        if (userController.isLogin()) {
            val savedToken = notificationController.getSavedOneSignalToken()
            val currentToken = OneSignalUtil.getPlayerId()

            currentToken?.let {
                // Saves the token when none is stored, or when it differs from the stored one; for
                // example, a stored A and a current B saves B. An equal token is left alone.
                if (savedToken == null) {
                    Timber.d("save One Signal token on first time")
                    notificationController.savedOneSignalToken(it)
                }else if (savedToken != it) {
                    Timber.d("One Signal token changed")
                    Timber.d("save One Signal token to local after running change process")
                    notificationController.savedOneSignalToken(it)
                }else {
                    Timber.d("One Signal token no change >>> skip it.")
                }
            } ?: Timber.w("No One Signal token found.")
        }
    }

    private fun handlePushNewsType(pushNewsType: String?) {
        // Posted to the main looper so the drawer actions run after onCreate has finished setting
        // up views.
        Handler().post {
            Timber.d("handlePushNewsType %s", pushNewsType)
            // Only the two known values open a drawer screen; null or any other value is ignored.
            when (pushNewsType) {
                "message_list" -> drawerController.openMessageList(this)
                "point_history" -> drawerController.openPointHistory(this)
            }
        }
    }

    private fun startMallUpdateProcess() {
        // The status listener is registered before the update check starts, and the null check
        // keeps a repeated START_DOWNLOAD from opening a second dialog.
        compositeDisposable += mallUpdateController.updateStatusEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it == MallUpdateController.UpdateStatus.START_DOWNLOAD && mallUpdateDialogFragment == null) {
                    mallUpdateDialogFragment = MallUpdateDialogFragment()
                    mallUpdateDialogFragment?.show(supportFragmentManager, "MallUpdateDialogFragment")
                }
            }

        // The outcome is only logged; the dialog is driven by the status stream above, not by this
        // result.
        compositeDisposable += mallUpdateController.checkMallUpdate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("check mall update success")
                },
                {
                    Timber.w("check mall update failed")
                })
    }

    private fun getAppSetting() {
        // Both settings requests are independent and fire-and-forget; failures are logged with
        // their throwable and never shown to the user.
        compositeDisposable += appDataController.getAppSettingTncFromApi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("getAppSettingTncFromApi success")
                },
                {
                    Timber.w(it, "getAppSettingTncFromApi failed")
                }
            )

        compositeDisposable += appDataController.getAppSettingShareMessageFromApi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("getAppSettingShareMessageFromApi success")
                },
                {
                    Timber.w(it, "getAppSettingShareMessageFromApi failed")
                }
            )
    }

    private fun handleDeepLink() {
        // Posted so the link is handled after the activity's setup has finished.
        Handler().post {
            val deepLinkPathSegment: DeepLinkPathSegment? = deepLinkPathController.getDeepLinkPathSegment()
            deepLinkPathSegment?.let {
                Timber.d("DeepLinkPathSegment $it")
                // When the link needs a login and the user is a guest, its segments are dropped
                // before LoginActivity opens, so the link is not replayed after signing in.
                if (it.isLoginRequired && !userController.isLogin()) {
                    deepLinkPathController.clearPathSegments()
                    val intent = Intent(this@MainActivity, LoginActivity::class.java)
                    startActivity(intent)
                    return@let
                }
                // Only the gifts and promotions sections are acted on; any other section leaves
                // the stored segments untouched.
                if (it.section == "gifts") {
                    drawerController.openPointGift(this@MainActivity)
                } else if (it.section == "promotions") {
                    drawerController.openPromotion()
                    // No screen takes a promotion id, so what is left of the link is dropped.
                    deepLinkPathController.clearPathSegments()
                }
            }
        }
    }
}
