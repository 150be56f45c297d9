/*
 * Builds the main navigation drawer for an activity and turns item clicks into tab switches,
 * member-page navigation or screen launches. createDrawer creates the language and offline-mode
 * items, gives the menu items resource ids as identifiers, and routes each library click to
 * onDrawerItemClicked. It then subscribes to language and offline-mode events that update those
 * two items. Member-only destinations go through checkIsLoggedIn, which opens the login screen
 * instead when needed, and then memberHomePageTransit, which either navigates inside the member
 * home tab or selects that tab and queues the action. The drawer and item fields are lateinit, so
 * createDrawer must run before any other method or click handler touches them.
 */
package com.belbera.malls.tool

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.belbera.malls.R
import com.belbera.malls.activity.ContactUsWebViewActivity
import com.belbera.malls.activity.LoginActivity
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.drawerItem.FortunePlusDrawerItem
import com.belbera.malls.widget.drawerItem.FortunePlusSubSectionDrawerItem
import com.belbera.malls.widget.drawerItem.HeaderDrawerItem
import com.belbera.malls.widget.drawerItem.LanguageDrawerItem
import com.belbera.malls.widget.drawerItem.MenuMainSectionDrawerItem
import com.belbera.malls.widget.drawerItem.OfflineModeDrawerItem
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class MainDrawerController constructor(private val userController: UserController,
                                       private val bottomNavigationController: BottomNavigationController,
                                       private val localizationController: LocalizationController,
                                       private val mallSelectionController: MallSelectionController,
                                       private val offlineModeController: OfflineModeController,
                                       private val compositeDisposable: CompositeDisposable) {

    /**
     * Assigned only at the end of the builder chain in createDrawer. The click listeners below
     * read it when a click happens, which is after build, so they see the built drawer.
     */
    private lateinit var drawer: Drawer
    private lateinit var languageDrawerItem: LanguageDrawerItem
    /**
     * Declared with the broader ExpandableDrawerItem type, so code that needs
     * OfflineModeDrawerItem methods must check and cast before calling them.
     */
    private lateinit var offlineModeDrawerItem: ExpandableDrawerItem

    fun createDrawer(activity: AppCompatActivity,
                     savedInstanceState: Bundle?,
                     onLangBtnClickListener: View.OnClickListener): Drawer {
        // Starts with the locale current at creation. Later changes reach the item through the
        // language subscription in setupObservable.
        languageDrawerItem = LanguageDrawerItem(onLangBtnClickListener, localizationController.currentLocale)
                .withBackgroundRes(R.drawable.drawer_rounded_bottom_right_white)

        // Handles a click on a view inside the header item rather than a drawer item click, so it
        // closes the drawer itself. It closes the drawer even when the user is not logged in and
        // the login screen was opened instead.
        val notificationClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (checkIsLoggedIn(activity)) {
                    memberHomePageTransit(activity, R.id.member_notification_action)
                }
                drawer.closeDrawer()
            }
        }

        // Selects the member home tab directly, without memberHomePageTransit, so no member page
        // action is queued.
        val welcomeClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (checkIsLoggedIn(activity)) {
                    bottomNavigationController.selectTab(R.id.member_home)
                }
                drawer.closeDrawer()
            }
        }

        // Toggles offline mode at once. The switch on the item is updated later through the
        // offline-mode subscription, not here.
        val offlineClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                offlineModeController.switchMode()
                drawer.closeDrawer()
            }
        }

        // Built before the drawer so the same instance is both added to the item list and kept in
        // the field for the subscriptions to update.
        offlineModeDrawerItem = OfflineModeDrawerItem(offlineClickListener, offlineModeController.isOffline())
                .withName(R.string.switchToOfflineMode)
                .withIdentifier(R.string.switchToOfflineMode.toLong())

        // Stable ids rely on every identifier being distinct. Each identifier is the item's own
        // resource id turned into a Long, for example R.string.menuPromotion.toLong(), and
        // onDrawerItemClicked matches against those same values.
        drawer = DrawerBuilder()
                .withActivity(activity)
                .withHasStableIds(true)
                .withSliderBackgroundDrawableRes(R.drawable.drawer_rounded_top_right_white)
                .withDrawerWidthRes(R.dimen.drawer_width)
                .addDrawerItems(
                        HeaderDrawerItem(notificationClickListener, userController, mallSelectionController, compositeDisposable),
                        FortunePlusDrawerItem(welcomeClickListener)
                                .withIcon(R.drawable.menu_icon_fortune)
                                .withSelectable(false)
                                .withIdentifier(R.drawable.menu_icon_fortune.toLong())
                                .withSubItems(
                                        FortunePlusSubSectionDrawerItem()
                                                .withIcon(R.drawable.circle_button_solid_gray)
                                                .withName(R.string.menuPointRegistration)
                                                .withIdentifier(R.string.menuPointRegistration.toLong()),
                                        FortunePlusSubSectionDrawerItem()
                                                .withIcon(R.drawable.circle_button_solid_gray)
                                                .withName(R.string.menuPointHistory)
                                                .withIdentifier(R.string.menuPointHistory.toLong()),
                                        FortunePlusSubSectionDrawerItem()
                                                .withIcon(R.drawable.circle_button_solid_gray)
                                                .withName(R.string.menuAnniversalTreat)
                                                .withIdentifier(R.string.menuAnniversalTreat.toLong()),
                                        FortunePlusSubSectionDrawerItem()
                                                .withIcon(R.drawable.circle_button_solid_gray)
                                                .withName(R.string.menuPointClaim)
                                                .withIdentifier(R.string.menuPointClaim.toLong()),
                                        FortunePlusSubSectionDrawerItem()
                                                .withIcon(R.drawable.circle_button_solid_gray)
                                                .withName(R.string.menuMemberNotification)
                                                .withIdentifier(R.string.menuMemberNotification.toLong()),
                                        FortunePlusSubSectionDrawerItem()
                                                .withIcon(R.drawable.circle_button_solid_gray)
                                                .withName(R.string.menuUserProfile)
                                                .withIdentifier(R.string.menuUserProfile.toLong())),
                        MenuMainSectionDrawerItem()
                                .withIcon(R.drawable.menu_icon_gift)
                                .withName(R.string.menuPromotion)
                                .withIdentifier(R.string.menuPromotion.toLong()),
                        MenuMainSectionDrawerItem()
                                .withIcon(R.drawable.menu_icon_bag)
                                .withName(R.string.menuShoppingGuide)
                                .withIdentifier(R.string.menuShoppingGuide.toLong()),
                        MenuMainSectionDrawerItem()
                                .withIcon(R.drawable.menu_icon_restaurant)
                                .withName(R.string.menuFindRestaurant)
                                .withIdentifier(R.string.menuFindRestaurant.toLong()),
                        MenuMainSectionDrawerItem()
                                .withIcon(R.drawable.menu_icon_location)
                                .withName(R.string.menuShopLocation)
                                .withIdentifier(R.string.menuShopLocation.toLong()),
                        MenuMainSectionDrawerItem()
                                .withIcon(R.drawable.menu_icon_balloon)
                                .withName(R.string.menuActivitySuggestion)
                                .withIdentifier(R.string.menuActivitySuggestion.toLong()),
                        MenuMainSectionDrawerItem()
                                .withIcon(R.drawable.menu_icon_phone)
                                .withName(R.string.settingContactUsBtnLabel)
                                .withIdentifier(R.string.settingContactUsBtnLabel.toLong()),
                        MenuMainSectionDrawerItem()
                                .withIcon(R.drawable.menu_icon_setting)
                                .withName(R.string.menuSetting)
                                .withIdentifier(R.string.menuSetting.toLong()),
                        offlineModeDrawerItem
                )
                .addStickyDrawerItems(languageDrawerItem)
                .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                    override fun onItemClick(v: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
                        onDrawerItemClicked(activity, drawerItem)
                        // Returning false does not consume the click, so the library handles it as
                        // usual and closes the drawer after the item is handled.
                        return false
                    }
                })
                .withStickyFooterShadow(false)
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(false)
                .build()

        // Turns off the overscroll effect on both the item list and the drawer layout.
        drawer.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        drawer.drawerLayout.overScrollMode = View.OVER_SCROLL_NEVER
        drawer.drawerLayout.background = ContextCompat.getDrawable(activity, R.drawable.rect_transparent)

        // Must run after drawer, languageDrawerItem and offlineModeDrawerItem are assigned,
        // because the subscribers use all three. Each call to createDrawer adds another pair of
        // subscriptions to the same composite.
        setupObservable()
        return drawer
    }

    private fun setupObservable() {
        /* Handle language change event */
        val disposable = localizationController.languageUpdateEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Gives the sticky language item the new locale. notifyDataSetChanged then
                    // rebinds every item so all visible labels are drawn again.
                    languageDrawerItem.setNewLocale(it)
                    drawer.recyclerView.adapter?.notifyDataSetChanged()

                    // The offline item is relabeled for the new locale together with the current
                    // offline state, so the switch does not fall back to a default state.
                    if (offlineModeDrawerItem is OfflineModeDrawerItem) {
                        val item = offlineModeDrawerItem as OfflineModeDrawerItem
                        item.setNewLocale(it, offlineModeController.isOffline())
                    }
                }
        // The composite is passed in, so clearing it, and so ending both subscriptions, is up to
        // its owner.
        compositeDisposable += disposable

        /* Handle offline mode change event */
        val offlineModeDisposable = offlineModeController.offlineModeEnableEvent()
                .delay(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // delay runs on a background scheduler, so observeOn brings each value back to
                    // the main thread before the switch view changes. The switch therefore updates
                    // 200 ms after each event.
                    if (offlineModeDrawerItem is OfflineModeDrawerItem) {
                        val item = offlineModeDrawerItem as OfflineModeDrawerItem
                        item.setOfflineModeSwitchBtnStatus(it)
                    }
                }
        compositeDisposable += offlineModeDisposable
    }

    /**
     * Each branch matches an identifier set in createDrawer. An identifier that matches no branch,
     * such as one from the header item, does nothing.
     */
    private fun onDrawerItemClicked(activity: AppCompatActivity, drawerItem: IDrawerItem<*, *>) {
        when(drawerItem.identifier) {
            // Registration selects its tab directly, while the other member entries below go
            // through memberHomePageTransit with a navigation action.
            R.string.menuPointRegistration.toLong() -> {
                if (checkIsLoggedIn(activity)) {
                    bottomNavigationController.selectTab(R.id.point_registration)
                }
            }
            R.string.menuPointHistory.toLong() -> {
                if (checkIsLoggedIn(activity)) {
                    memberHomePageTransit(activity, R.id.point_history_action)
                }
            }
            R.string.menuAnniversalTreat.toLong() -> {
                if (checkIsLoggedIn(activity)) {
                    memberHomePageTransit(activity, R.id.anniversal_treat_action)
                }
            }
            R.string.menuPointClaim.toLong() -> {
                if (checkIsLoggedIn(activity)) {
                    memberHomePageTransit(activity, R.id.point_claim_action)
                }
            }
            R.string.menuMemberNotification.toLong() -> {
                if (checkIsLoggedIn(activity)) {
                    memberHomePageTransit(activity, R.id.member_notification_action)
                }
            }
            R.string.menuUserProfile.toLong() -> {
                if (checkIsLoggedIn(activity)) {
                    memberHomePageTransit(activity, R.id.member_profile_action)
                }
            }
            // Public section pattern: hide the tab's sub page, select the tab, then bring it to
            // the front on a later message. This way the front call runs after this click and the
            // tab selection have returned.
            R.string.menuPromotion.toLong() -> {
                bottomNavigationController.executeSubPageHide(R.id.coupon)
                bottomNavigationController.selectTab(R.id.coupon)
                // A Handler built with no arguments posts to the calling thread's looper, which is
                // the main thread for drawer clicks.
                Handler().post {
                    bottomNavigationController.executeBackToFront()
                }
            }
            R.string.menuShoppingGuide.toLong() -> {
                bottomNavigationController.executeSubPageHide(R.id.store)
                bottomNavigationController.selectTab(R.id.store)
                Handler().post {
                    bottomNavigationController.executeBackToFront()
                }
            }
            R.string.menuFindRestaurant.toLong() -> {
                bottomNavigationController.executeSubPageHide(R.id.restaurant)
                bottomNavigationController.selectTab(R.id.restaurant)
                Handler().post {
                    bottomNavigationController.executeBackToFront()
                }
            }
            R.string.menuShopLocation.toLong() -> {
                bottomNavigationController.executeSubPageHide(R.id.way_finding)
                bottomNavigationController.selectTab(R.id.way_finding)
                Handler().post {
                    bottomNavigationController.executeBackToFront()
                }
            }
            R.string.menuActivitySuggestion.toLong() -> {
                bottomNavigationController.executeSubPageHide(R.id.event)
                bottomNavigationController.selectTab(R.id.event)
                Handler().post {
                    bottomNavigationController.executeBackToFront()
                }
            }
            // Opens the contact page as a separate activity with the navigation enter and exit
            // animations, leaving the tabs as they are.
            R.string.settingContactUsBtnLabel.toLong() -> {
                activity.startActivity(Intent(activity, ContactUsWebViewActivity::class.java))
                activity.overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
            }
            // Settings only selects its tab. It does not hide sub pages or bring the tab to the
            // front as the other section branches do.
            R.string.menuSetting.toLong() -> {
                bottomNavigationController.selectTab(R.id.setting)
            }
        }


    }

    /**
     * Returns false and opens the login screen if the user is not logged in. Callers skip their
     * navigation on false, so the user sees only the login screen.
     */
    private fun checkIsLoggedIn(activity: AppCompatActivity): Boolean {
        if (!userController.isLogin()) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return false
        }

        return true
    }

    /**
     * Reaches a member page by its navigation action id. The route depends on whether the member
     * home tab is already showing.
     */
    private fun memberHomePageTransit(activity: AppCompatActivity, targetAction: Int) {
        if (bottomNavigationController.isInMemberHomeTab(activity)) {
            bottomNavigationController.executeBackToFront()

            // Navigation waits until the back-to-front call has returned and the looper has
            // processed it, then runs on the activity's nav host.
            Handler().post {
                activity.findNavController(R.id.nav_host_container).navigate(targetAction)
            }

        } else {
            // From another tab, the member home tab is selected first. The action id is then
            // queued on the next message for the tab controller to run, rather than navigating
            // directly.
            bottomNavigationController.selectTab(R.id.member_home)

            Handler().post {
                bottomNavigationController.addPagePushActionId(targetAction)
                bottomNavigationController.executeBackToFront()
            }
        }
    }

    /**
     * Public entry points for callers outside the drawer. They reuse the same login check and
     * member route as the drawer entries.
     */
    public fun openPointHistory(activity: AppCompatActivity) {
        if (checkIsLoggedIn(activity)) {
            memberHomePageTransit(activity, R.id.point_history_action)
        }
    }

    public fun openMessageList(activity: AppCompatActivity) {
        if (checkIsLoggedIn(activity)) {
            memberHomePageTransit(activity, R.id.member_notification_action)
        }
    }

    public fun openPointGift(activity: AppCompatActivity) {
        if (checkIsLoggedIn(activity)) {
            memberHomePageTransit(activity, R.id.point_claim_action)
        }
    }

    /**
     * Same steps as the drawer's promotion entry, with no login check.
     */
    public fun openPromotion() {
        bottomNavigationController.executeSubPageHide(R.id.coupon)
        bottomNavigationController.selectTab(R.id.coupon)
        Handler().post {
            bottomNavigationController.executeBackToFront()
        }
    }
}
