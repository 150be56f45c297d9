/*
 * Holds the code typed on the OTP screen and builds the Rx Singles the fragment subscribes to. Its
 * dependencies are injected from the application component in init, so they are ready right after
 * construction. Verification calls the server, then saves the temporary registration user as the
 * current user, then fetches the user home and profile in order. Home and profile failures are
 * turned into substitute objects so they do not fail the chain.
 */
package com.belbera.malls.fragment.register

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.UserHome
import com.belbera.malls.model.UserProfile
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.ValidationManager
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class RegisterMobileOtpViewModel : ViewModel() {

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService
    @Inject
    lateinit var userController: UserController
    @Inject
    lateinit var appDataController: AppDataController
    @Inject
    lateinit var validationManager: ValidationManager

    /**
     * Written by the fragment's completion listener; null or empty makes verifySMS skip the
     * network entirely.
     */
    var inputtedOtpText: String? = null

    init {
        FortuneApplication.component.inject(this)
    }

    fun resendSMS(): Single<Boolean> {
        return fortuneMallApiService.resendSMS()
    }

    fun verifySMS(): Single<Boolean> {
        return if (inputtedOtpText.isNullOrEmpty()) {
            Single.create { it.onSuccess(false) }
        } else {
            fortuneMallApiService.verifySMS(inputtedOtpText!!)
                    .flatMap {
                        // With no temporary registration user the chain fails with the error
                        // below; otherwise the save result is mapped to whether the returned id is
                        // positive.
                        userController.tempRegisterUser?.let { user ->
                            if (user.id == null) {
                                user.id = 1 //Assign dummy id
                            }
                            return@flatMap userController.saveCurrentUser(user).map { userId ->
                                return@map userId > 0
                            }
                        }
                        return@flatMap Single.error(Throwable("Verify success but can't save temp register user as logged-in user."))
                    }.flatMap {
                        // Runs only after the save step succeeds; the boolean from that step is
                        // not used.
                        fortuneMallApiService.userHomeWithoutErrorHandler()
                                .onErrorReturn { throwable ->
                                    Timber.w(throwable, "Unable to get user home")
                                    // The substitute keeps the chain going; the map below stores
                                    // only objects whose isErrorReturn is 0 and emits true either
                                    // way.
                                    return@onErrorReturn UserHome(Int.MIN_VALUE)
                                }
                                .map { userHome ->
                                    if (userHome.isErrorReturn == 0) { //No exception
                                        userController.setUserHome(userHome)
                                    }
                                    return@map true
                                }
                    }.flatMap {
                        fortuneMallApiService.userProfileWithoutErrorHandler()
                                .onErrorReturn { throwable ->
                                    Timber.w(throwable, "Unable to get user profile")
                                    // Same handling as the home fetch: the substitute is not
                                    // stored, and the step still emits true.
                                    return@onErrorReturn UserProfile(Int.MIN_VALUE)
                                }
                                .map { userProfile ->
                                    if (userProfile.isErrorReturn == 0) { //No exception
                                        userController.setUserProfile(userProfile)
                                    }
                                    return@map true
                                }
                    }.doOnSuccess {
                        if (it) {
                            Timber.d("Verify success >>> Saved temp register user as logged-in user.")
                        } else {
                            // Throwing inside doOnSuccess turns this success into an error, which
                            // reaches the fragment's error callback.
                            throw Throwable("Verify success but can't save temp register user as logged-in user.")
                        }
                    }
        }
    }
}
