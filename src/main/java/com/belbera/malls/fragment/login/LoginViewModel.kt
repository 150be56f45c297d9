/*
 * Signs a user in with a phone and password or with a Facebook token, then stores the user and
 * loads extra account data before reporting success. Both paths run the same chain: save the
 * returned user, fetch the user home, fetch the user profile, then record the push player id. The
 * home and profile steps absorb their own errors, so only a failed login or save fails the whole
 * Single. The phone and selected code held here also let the screen ask whether a password reset
 * is pending.
 */
package com.belbera.malls.fragment.login

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.model.User
import com.belbera.malls.model.UserHome
import com.belbera.malls.model.UserProfile
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.NotificationController
import com.belbera.malls.tool.UserController
import com.belbera.malls.util.OneSignalUtil
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class LoginViewModel : ViewModel() {
    var currentSelectedPhoneCode: PhoneCode? = null
    var currentSelectedPhoneCodeListIndex: Int = 0
    var phone: String? = null

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var appDataController: AppDataController

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var notificationController: NotificationController

    @Inject
    lateinit var appCacheController: AppCacheController

    init {
        FortuneApplication.component.inject(this)
    }

    fun getPhoneCodeList(): Single<List<PhoneCode>> {
        return appDataController.getPhoneCodeList()
    }

    fun login(phoneArea: String?, phone: String?, password: String?): Single<User> {
        // The phone is stored before the request, so isResumeFromForgotPassword can compare it
        // even when login then fails.
        this.phone = phone
        // The id is read once, so the same value goes to the server and, after success, to the
        // notification controller.
        val oneSignalId = OneSignalUtil.getPlayerId()
        return fortuneMallApiService.login(phoneArea, phone, password, oneSignalId)
                .flatMap {
                    // The save finishes before the next steps run, and map discards its result so
                    // the original user is passed on.
                    userController.saveCurrentUser(it).map { _ -> it }
                }
                .flatMap { user ->
                    requestUserHomeWithoutErrorHandler(user)
                }
                .flatMap { user ->
                    requestUserProfileWithoutErrorHandler(user)
                }
                .doOnSuccess {
                    // Runs only when every earlier step succeeded. Errors from the home and
                    // profile requests have already been turned into values by then.
                    notificationController.savedOneSignalToken(oneSignalId)
                }
    }

    fun fbLogin(fbToken: String?): Single<User> {
        val oneSignalId = OneSignalUtil.getPlayerId()
        return fortuneMallApiService.fbLogin(fbToken, oneSignalId)
                .flatMap {
                    userController.saveCurrentUser(it).map { _ -> it }
                }
                .flatMap { user ->
                    requestUserHomeWithoutErrorHandler(user)
                }
                .flatMap { user ->
                    requestUserProfileWithoutErrorHandler(user)
                }
                .doOnSuccess {
                    notificationController.savedOneSignalToken(oneSignalId)
                }

    }

    /**
     * The home request itself never fails the chain. The result is stored only when isErrorReturn
     * is 0, and the given user is returned either way so the login continues.
     */
    private fun requestUserHomeWithoutErrorHandler(user: User): Single<User> {
        return fortuneMallApiService.userHomeWithoutErrorHandler()
                .onErrorReturn {
                    Timber.w(it, "Unable to get user home")
                    // Placeholder marked as an error return, skipped below
                    UserHome(Integer.MIN_VALUE)
                }
                .map {
                    if (it.isErrorReturn == 0) {
                        userController.setUserHome(it)
                    }
                    user
                }
    }

    /**
     * Follows the same pattern as the home request: errors are logged and replaced, and a profile
     * is stored only when isErrorReturn is 0.
     */
    private fun requestUserProfileWithoutErrorHandler(user: User): Single<User> {
        return fortuneMallApiService.userProfileWithoutErrorHandler()
                .onErrorReturn {
                    Timber.w(it, "Unable to get user profile")
                    UserProfile(Integer.MIN_VALUE)
                }
                .map {
                    if (it.isErrorReturn == 0) {
                        userController.setUserProfile(it)
                    }
                    user
                }
    }

    fun isResumeFromForgotPassword(): Boolean {
        // Passes the code of the selected phone code and the phone last set by login. Either value
        // may be null.
        return appCacheController.isInForgotPasswordState(currentSelectedPhoneCode?.code, phone)
    }

    /**
     * Separate from the login chain. It only forwards the device id and push id to the server.
     */
    fun trackLaunchAppActivity(deviceId: String?, oneSignalId: String?): Single<Boolean> {
        return fortuneMallApiService.launchAppActivity(deviceId, oneSignalId)
    }

}
