/*
 * Stores the push token and the user's notification on/off setting in the default shared
 * preferences, and handles taps on notification items. A tap clears the item's unread flag and
 * reports the read to the API in the background. It then routes by the item's data: a coupon id
 * opens coupon detail, point-history type switches the bottom navigation, and anything else opens
 * message detail. Routing happens only while the given controller's graph is the member home
 * graph.
 */
package com.belbera.malls.tool

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.preference.PreferenceManager
import androidx.navigation.NavController
import com.belbera.malls.MemberHomeDirections
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Coupon
import com.belbera.malls.model.News
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class NotificationController @Inject constructor(
    val applicationContext: Context,
    val apiService: FortuneMallApiService,
    val bottomNavigationController: BottomNavigationController
) {
    // Store oneSignal token into local storage.
    // Store current notification enable status to local storage.

    private val compositeDisposable = CompositeDisposable()

    /**
     * Backing store for both the token and the enabled flag, under the keys defined in the
     * companion object.
     */
    private val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(applicationContext)

    fun getSavedOneSignalToken(): String? {
        return prefs.getString(ONE_SIGNAL_TOKEN_KEY, null)
    }

    fun savedOneSignalToken(oneSignalToken: String?) {
        // commit() writes synchronously on the calling thread, and putting a null token removes
        // the key, so getSavedOneSignalToken then returns null.
        prefs.edit().putString(ONE_SIGNAL_TOKEN_KEY, oneSignalToken).commit()
    }

    fun setStatus(isEnabled: Boolean) {
        persistStatus(isEnabled)
    }

    fun isEnabled(): Boolean {
        // Defaults to true, so notifications count as enabled until setStatus(false) has been
        // stored.
        return prefs.getBoolean(NOTIFICATION_ENABLE_KEY, true)
    }

    private fun persistStatus(isEnabled: Boolean) {
        prefs.edit().putBoolean(NOTIFICATION_ENABLE_KEY, isEnabled).commit()
    }

    fun onNotificationItemClick(navController: NavController, news: News) {
        // Cleared on the passed object before routing, so whatever screen holds this item sees it
        // as read even if the API call below fails.
        news.unread = 0

        notifyReadMessage(news)

        // Branch order matters: a coupon id wins over type, so a point-history item that carries a
        // coupon id still opens the coupon.
        if (news.couponId != null) {
            // a coupon message opens its coupon
            if (navController.graph.id == R.id.member_home) {
                navController.navigate(MemberHomeDirections.notificationCouponDetailAction().setCoupon(Coupon(news.couponId)))
            }
        } else if (news.type != NEWS_TYPE_POINT_HISTORY_ID) {
            // just redirect user to message detail page
            if (navController.graph.id == R.id.member_home) {
                val action = MemberHomeDirections.notificationMessageDetailAction()
                action.news = news
                navController.navigate(action)
            }
        } else {
            // redirect user to point history page
            if (navController.graph.id == R.id.member_home) {
                // change the bottom nav selected id to history page

                Handler().post {
                    // Posted to the current thread's looper, so the page switch runs after this
                    // click handling returns; the history action is queued before
                    // executeBackToFront is called.
                    bottomNavigationController.addPagePushActionId(R.id.point_history_action)
                    bottomNavigationController.executeBackToFront()
                }
            }
        }
    }

    private fun notifyReadMessage(news: News) {
        // Items without an id are not reported; the request runs on the IO scheduler and only logs
        // its outcome, so a failure never reaches the UI.
        news.id?.let { newsId ->
            val disposable = apiService.notifyReadMessage(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Notify read message for news: $newsId success")
                }, {
                    Timber.w(it, "Notify read message for news: $newsId failed")
                })
            compositeDisposable += disposable
        }
    }

    companion object {
        private const val ONE_SIGNAL_TOKEN_KEY = "one_signal_token_key"
        private const val NOTIFICATION_ENABLE_KEY = "notification_enable_key"
        const val NEWS_TYPE_KEY = "news_type_key"
        const val NEWS_TYPE_MESSAGE_DETAIL_ID = 1
        const val NEWS_TYPE_POINT_HISTORY_ID = 2
        const val NEWS_TYPE_MESSAGE_LIST = "message_list"
        const val NEWS_TYPE_POINT_HISTORY = "point_history"
    }
}
