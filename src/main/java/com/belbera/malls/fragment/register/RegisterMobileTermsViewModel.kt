/*
 * Holds the state of the phone-number and terms step of registration and sends the final register
 * call. The screen writes into the shared registerRequest and the two checkbox flags, then calls
 * checkNextAllowStatus, which publishes through isNextEnableLiveData whether every required input
 * passes. register posts that request with the OneSignal player id, and on success stores the
 * returned user and that id.
 */
package com.belbera.malls.fragment.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.model.RegisterRequest
import com.belbera.malls.model.User
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.NotificationController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.ValidationManager
import com.belbera.malls.util.OneSignalUtil
import io.reactivex.Single
import javax.inject.Inject

class RegisterMobileTermsViewModel : ViewModel() {

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var appDataController: AppDataController

    @Inject
    lateinit var notificationController: NotificationController

    @Inject
    lateinit var validationManager: ValidationManager

    var registerRequest: RegisterRequest? = null
    /**
     * Starts at 0, the first entry of the list from getPhoneCodeList, and is held here so the
     * choice outlasts recreation of the fragment's view.
     */
    var currentSelectedPhoneCodeListIndex: Int = 0
    var isPersonalInfoChecked: Boolean = false
    var isAcceptAckChecked: Boolean = false

    init {
        // Fills the @Inject fields, so it must run before any method here touches them.
        FortuneApplication.component.inject(this)
    }

    fun getPhoneCodeList(): Single<List<PhoneCode>> {
        return appDataController.getPhoneCodeList()
    }

    fun checkNextAllowStatus() {
        // The value is recomputed only when this is called, so the screen must call it after each
        // edit or checkbox change; assigning value needs the main thread.
        isNextEnableLiveData.value = registerRequest?.phoneArea != null && registerRequest!!.phoneArea!!.isNotEmpty() &&
                registerRequest?.phone != null && registerRequest!!.phone!!.isNotEmpty() &&
                checkEmailInput() && isPersonalInfoChecked && isAcceptAckChecked

    }

    // An empty or missing email is allowed; otherwise it has to be valid
    private fun checkEmailInput(): Boolean {
        return if (registerRequest?.email == null || registerRequest!!.email!!.isEmpty()) {
            true
        } else {
            val email = registerRequest?.email ?: ""
            validationManager.isValidEmail(email)
        }
    }


    val isNextEnableLiveData: MutableLiveData<Boolean> = MutableLiveData()


    fun register(): Single<User> {
        // Read once, so the id sent with the request is the same one saved on success.
        val oneSignalId = OneSignalUtil.getPlayerId()
        return if (registerRequest != null) {
            fortuneMallApiService.register(registerRequest!!, oneSignalId)
                    .doOnSuccess {
                        userController.tempRegisterUser = it
                        notificationController.savedOneSignalToken(oneSignalId)
                    }
        } else {
            // With no request the API is not called, and subscribers get this error instead.
            Single.error(Throwable("No register request."))
        }
    }

}
