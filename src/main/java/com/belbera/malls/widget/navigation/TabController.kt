/*
 * Drives the bottom tab bar of MainActivity. switchTab moves a highlight image under the chosen
 * tab's icon frame by rewriting the navigator's ConstraintLayout constraints, then gives the
 * chosen icon the selected tint and the others the unselected tint. An id that matches no tab
 * hides the highlight and the divider instead. Colors come from the injected MallThemeController,
 * and after setupInitialTab a LiveData observer repaints the backgrounds and tints whenever a Mall
 * is emitted. currentTabId is the state that tells those repaints which icon is selected.
 */
package com.belbera.malls.widget.navigation

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.activity.MainActivity
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallThemeController
import javax.inject.Inject

class TabController(private val mainActivity: MainActivity){
    /**
     * Starts as R.id.home, which tags no icon, so the first repaint gives all four icons the
     * unselected tint.
     */
    private var currentTabId = INITIAL_TAB_ID

    private val navigatorBottomDivider = mainActivity.findViewById<View>(R.id.navigatorBottomDivider)
    private val fortuneBottomNavigator = mainActivity.findViewById<ConstraintLayout>(R.id.fortuneBottomNavigator)
    private val navigatorSelectedBackground = mainActivity.findViewById<ImageView>(R.id.navigatorSelectedBackground)
    private val tabStoreIconContainer = mainActivity.findViewById<View>(R.id.ivStoreFrame)
    private val tabRestaurantIconContainer = mainActivity.findViewById<View>(R.id.ivRestaurantFrame)
    private val tabDiscountIconContainer = mainActivity.findViewById<View>(R.id.ivDiscountFrame)
    private val tabEventIconContainer = mainActivity.findViewById<View>(R.id.ivEventFrame)
    /**
     * Each icon is tagged with the id switchTab receives for its tab, so the tint loops find the
     * selected icon by comparing the tag with that id.
     */
    private val tabIconList:List<ImageView> = listOf(
            mainActivity.findViewById<ImageView>(R.id.tabStoreIcon).apply { tag = R.id.store },
            mainActivity.findViewById<ImageView>(R.id.tabRestaurantIcon).apply { tag = R.id.restaurant },
            mainActivity.findViewById<ImageView>(R.id.tabDiscountIcon).apply { tag = R.id.coupon },
            mainActivity.findViewById<ImageView>(R.id.tabEventIcon).apply { tag = R.id.event }
    )

    @Inject
    lateinit var mallThemeController: MallThemeController

    init{
        // Fills mallThemeController; this runs after the view lookups above, and every method that
        // reads colors depends on it.
        FortuneApplication.component.inject(this)
    }
    fun setupInitialTab(){
        updateColorTheme()
        updateTabIconColor()
        setupThemeLiveData()
    }

    /**
     * Stores tabId before dispatching so a later theme repaint tints the same icon; any id other
     * than the four tab ids hides the highlight.
     */
    fun switchTab(tabId: Int) {
        currentTabId = tabId
        when(tabId){
            R.id.store -> setupTabSelected(tabId,tabStoreIconContainer)
            R.id.restaurant -> setupTabSelected(tabId,tabRestaurantIconContainer)
            R.id.coupon -> setupTabSelected(tabId,tabDiscountIconContainer)
            R.id.event -> setupTabSelected(tabId,tabEventIconContainer)
            else -> disableTabSelected()
        }
    }



    private fun updateColorTheme() {
        mainActivity.findViewById<View>(R.id.mainNavigatorContainer).setBackgroundResource(mallThemeController.getBottomNavigationViewBackgroundResId())
        mainActivity.findViewById<View>(R.id.navigatorBottomDivider).setBackgroundColor(mallThemeController.getBottomNavigationViewThemeColor())
        mainActivity.findViewById<ImageView>(R.id.navigatorSelectedBackground).setColorFilter(mallThemeController.getBottomNavigationViewThemeColor())
    }

    private val mallUpdateEventObserver = Observer<Mall> {
        updateColorTheme()
        updateTabIconColor()
    }

    private fun updateTabIconColor() {
        tabIconList.forEach { tabIcon ->
            if (tabIcon.tag == currentTabId) {
                tabIcon.setColorFilter(mallThemeController.getSelectedIconTint())
            } else {
                tabIcon.setColorFilter(mallThemeController.getUnselectedIconTint())
            }
        }
    }

    private fun setupTabSelected(tabId: Int, tabIconContainer: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(fortuneBottomNavigator)
        // Pinning both the left and right edges to the container's edges centers the highlight
        // horizontally over that tab; cloning first keeps the navigator's other constraints
        // unchanged.
        constraintSet.connect(navigatorSelectedBackground.id, ConstraintSet.LEFT, tabIconContainer.id, ConstraintSet.LEFT)
        constraintSet.connect(navigatorSelectedBackground.id, ConstraintSet.RIGHT, tabIconContainer.id, ConstraintSet.RIGHT)
        constraintSet.applyTo(fortuneBottomNavigator)

        navigatorBottomDivider.visibility = View.VISIBLE
        navigatorSelectedBackground.visibility = View.VISIBLE

        tabIconList.forEach { tabIcon ->
            if (tabIcon.tag == tabId) {
                tabIcon.setColorFilter(mallThemeController.getSelectedIconTint())
            } else {
                tabIcon.setColorFilter(mallThemeController.getUnselectedIconTint())
            }
        }

    }

    private fun disableTabSelected() {
        tabIconList.forEach { tabIcon ->
            tabIcon.setColorFilter(mallThemeController.getUnselectedIconTint())
        }

        // INVISIBLE rather than GONE keeps both views in the layout, so the space they take does
        // not collapse.
        navigatorBottomDivider.visibility = View.INVISIBLE
        navigatorSelectedBackground.visibility = View.INVISIBLE
    }

    private fun setupThemeLiveData(){
        // Removing before observing means repeated setup calls leave a single registration, tied
        // to mainActivity's lifecycle.
        mallThemeController.mallThemeUpdateEvent.removeObserver(mallUpdateEventObserver)
        mallThemeController.mallThemeUpdateEvent.observe(mainActivity, mallUpdateEventObserver)
    }

    companion object{
        private val INITIAL_TAB_ID = R.id.home
    }
}
