/*
 * Keeps the signed-in user in memory and in a single-row database table, and pushes profile and
 * home updates to observers through two BehaviorSubjects. Loading the user from the database runs
 * an inactivity check. When MainActivity is in front, that check either logs the user out and
 * opens the login screen or refreshes a last-seen timestamp in the default shared preferences. The
 * Single-returning methods do their database work on whatever thread subscribes, so callers choose
 * the scheduler.
 */
package com.belbera.malls.tool

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.belbera.malls.Constants
import com.belbera.malls.activity.LoginActivity
import com.belbera.malls.activity.MainActivity
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.User
import com.belbera.malls.model.UserHome
import com.belbera.malls.model.UserProfile

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class UserController @Inject constructor(applicationContext: Context,
                                         private val lifecycleController: ActivityLifecycleController,
                                         internal val appCacheController: AppCacheController,
                                         private val database: AppDatabase) {

    /**
     * Held in memory only, and isLogin reads it, so it stays null until
     * requestCurrentUserFromDatabase or saveCurrentUser runs.
     */
    var currentUser: User? = null
        private set
    var tempRegisterUser: User? = null
    var currentUserProfile: UserProfile? = null
        private set
    private var currentUserHome: UserHome? = null

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    private val userHomeSubject: BehaviorSubject<UserHome> by lazy {
        BehaviorSubject.create<UserHome>()
    }
    /**
     * The reference comparison hides any home that is no longer current, so after clearCurrentUser
     * nulls the field, a new subscriber gets nothing from the subject's cached value.
     */
    val userHomeEvent: Observable<UserHome>
        get() = userHomeSubject.filter { it === currentUserHome }
    private val userProfileSubject: BehaviorSubject<UserProfile> by lazy {
        BehaviorSubject.create<UserProfile>()
    }
    val userProfileEvent: Observable<UserProfile>
        get() = userProfileSubject.filter { it === currentUserProfile }

    fun requestCurrentUserFromDatabase(): Single<User> {
        return Single.create<User> {
            // Assigned even when null, so a failed lookup also clears the in-memory user.
            val result = database.userDao.findCurrentUser()
            currentUser = result
            if (result != null) {
                it.onSuccess(result)
            } else {
                it.onError(Throwable("No logged-in user found."))
            }
        }.map {
            checkNeedToExecuteSecurityLogout()
            it
        }
    }

    fun saveCurrentUser(user: User): Single<Long> {
        return Single.create<Long> {
            // Deleting first keeps at most one user row, the one findCurrentUser reads back.
            database.userDao.deleteAllUser()
            val id = database.userDao.insertUser(user)
            currentUser = user
            renewUserLastSeenTime()
            it.onSuccess(id)
        }
    }

    fun setUserHome(userHome: UserHome) {
        currentUserHome = userHome
        userHomeSubject.onNext(userHome)
    }

    fun setUserProfile(userProfile: UserProfile) {
        currentUserProfile = userProfile
        userProfileSubject.onNext(userProfile)
    }

    fun updateLocalPushStatus(pushOn: Int) {
        currentUserProfile?.let {
            // Changes the shared instance and re-emits the same reference, so the identity filter
            // in userProfileEvent lets it through; nothing happens when no profile is set.
            it.pushOn = pushOn
            userProfileSubject.onNext(it)
        }
    }

    fun isLogin(): Boolean = currentUser != null

    /**
     * Resets the in-memory fields but emits nothing; the identity filters on the event streams
     * hide the stale cached values instead.
     */
    fun clearCurrentUser(): Single<Boolean> {
        return Single.create<Boolean> {
            database.userDao.deleteAllUser()
            currentUser = null
            currentUserProfile = null
            currentUserHome = null
            tempRegisterUser = null
            it.onSuccess(true)
        }
    }

    private fun renewUserLastSeenTime() {
        // commit writes synchronously on the calling thread, which is the thread that subscribed
        // to saveCurrentUser or requestCurrentUserFromDatabase.
        prefs.edit().putLong(LOGGED_IN_USER_LAST_SEEN_TIME_KEY, System.currentTimeMillis()).commit()
    }

    // Logs the user out when the app was last used too long ago; otherwise refreshes the last seen time.
    private fun checkNeedToExecuteSecurityLogout() {
        val activity = lifecycleController.activity
        // With any other activity in front, or none, both the logout and the timestamp refresh are
        // skipped.
        if (activity != null && activity is MainActivity) {
            // A missing key defaults to now, so the first check gives a difference near zero and
            // does not log out.
            val lastSeenTime = prefs.getLong(LOGGED_IN_USER_LAST_SEEN_TIME_KEY, System.currentTimeMillis())
            // Uses >=, so being away for exactly the limit already logs the user out.
            if (System.currentTimeMillis() - lastSeenTime >= TIME_DURATION_LIMIT_IN_MS) {
                Timber.d("last seen time exceed maximum time duration limit >>> pending to logout current user")
                clearCurrentUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("Exceed maximum time duration limit >>> logout user")
                            appCacheController.setUserSkippedLogin(false)
                            Intent(activity, LoginActivity::class.java).apply {
                                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                activity.startActivity(this)
                            }
                            activity.finish()
                        }, {
                            Timber.w(it, "Request logout failed.")
                        })
            } else {
                Timber.d("Logged in user last seen still within the limitation >>> renew the last seen time")
                renewUserLastSeenTime()
            }
        }
    }

    companion object {
        private const val LOGGED_IN_USER_LAST_SEEN_TIME_KEY = "logged_in_user_last_seen_time_key"
        // 14 days
        private const val TIME_DURATION_LIMIT_IN_MS = Constants.AUTO_LOGOUT_TIME_DURATION.toLong()
    }

}
