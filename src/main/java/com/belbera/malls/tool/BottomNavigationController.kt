/*
 * Relays bottom-tab events between screens and reports which tab graph is showing. Callers send
 * tab selection, back-to-front and sub-page-hide signals through RxJava subjects, and subscribers
 * observe them. A bar state flag is kept in LiveData. One pending navigation action id is stored
 * by addPagePushActionId and later used once by executePagePushAction on a fragment that
 * implements PagePushActionInterface. Each tab check compares the graph id of the activity's
 * nav_host_container controller with one tab graph id.
 */
package com.belbera.malls.tool

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.belbera.malls.R
import com.belbera.malls.fragment.home.PagePushActionInterface
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton
import timber.log.Timber

/**
 * 底部Tabでの関連イベントコントロール
 */
@Singleton
class BottomNavigationController {

    /**
     * A PublishSubject keeps no value, so a tab id emitted before anyone subscribes is never
     * delivered to later subscribers.
     */
    private val selectTabEvent = PublishSubject.create<Int>()
    fun selectTabEvent(): Observable<Int> = selectTabEvent

    private val backToFrontEvent = PublishSubject.create<Unit>()
    fun backToFrontEvent(): Observable<Unit> = backToFrontEvent

    private val subPageHideEvent = PublishSubject.create<Int>()
    fun subPageHideEvent(): Observable<Int> = subPageHideEvent

    /**
     * Holds the flag given to setBottomNavigatorStatus, and null is a value it can hold.
     */
    private val pointRegistration = MediatorLiveData<Boolean>()
    val pointRegistrationLiveData: LiveData<Boolean>
        get() = pointRegistration

    fun selectTab(tabId: Int) = selectTabEvent.onNext(tabId)

    fun executeBackToFront() = backToFrontEvent.onNext(Unit)

    fun executeSubPageHide(graphId: Int) = subPageHideEvent.onNext(graphId)

    /**
     * Holds at most one action id, because addPagePushActionId clears the list before adding.
     */
    private val pagePushActionList: MutableList<Int> = mutableListOf()

    /**
     * 画面遷移アクションID(整数型)を設定する
     */
    fun addPagePushActionId(actionId: Int) {
        // Clearing first means a second call before the id is used replaces the earlier one:
        // adding 5 and then 7 leaves only 7.
        pagePushActionList.clear()
        pagePushActionList.add(actionId)
    }

    /**
     * PagePush重なっても、今回一つだけ
     */
    fun isHavePagePushAction(fragment: Fragment) = fragment is PagePushActionInterface && pagePushActionList.isNotEmpty()

    /**
     * 画面遷移を実行する
     */
    fun executePagePushAction(fragment: Fragment): Boolean {
        try {
            if (fragment is PagePushActionInterface) {
                // The id is removed before navigate runs, so if navigate throws, the action is
                // still used up and the method returns false.
                val actionId = getCurrentPagePush()
                if (actionId != null) {
                    fragment.findNavController().navigate(actionId)
                    return true
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return false
    }

    private fun getCurrentPagePush() =
        if (pagePushActionList.isNotEmpty()) pagePushActionList.removeAt(0) else null


    /**
     * 現在は前線タブが表示されているかを取得します。
     */
    fun isInHomeTab(activity: AppCompatActivity): Boolean {
        val navController = activity.findNavController(R.id.nav_host_container)
        // Reads the controller's current graph, so the check is on which tab graph is installed,
        // not on the destination shown inside it.
        val nav = navController.graph
        return nav.id == R.id.home
    }

    /**
     * 現在は会員タブが表示されているかを取得します。
     */
    fun isInMemberHomeTab(activity: AppCompatActivity): Boolean {
        val navController = activity.findNavController(R.id.nav_host_container)
        val nav = navController.graph
        return nav.id == R.id.member_home
    }

    /**
     * 現在は設定タブが表示されているかを取得します。
     */
    fun isInSettingTab(activity: AppCompatActivity): Boolean {
        val navController = activity.findNavController(R.id.nav_host_container)
        val nav = navController.graph
        return nav.id == R.id.setting
    }

    /**
     * 現在はポイントタブが表示されているかを取得します。
     */
    fun isInPointRegistrationHomeTab(activity: AppCompatActivity): Boolean {
        val navController = activity.findNavController(R.id.nav_host_container)
        val nav = navController.graph
        return nav.id == R.id.point_registration
    }

    /**
     * タブバーの状态を変更する
     */
    fun setBottomNavigatorStatus(isPageRegistrationFlow: Boolean? = null) {
        // Calling with no argument sets the value to null, and LiveData setValue must run on the
        // main thread.
        pointRegistration.value = isPageRegistrationFlow
    }

    /**
     * 言語変更ルール
     * ・現在表示されているタブが「Setting」の場合のみ、言語変更の実行が許可しています。
     */
    fun isCurrentTabHandledLanguageChange(activity: AppCompatActivity): Boolean {
        return isInSettingTab(activity)
    }

}
