/*
 * Holds the state of the forgot-password form and sends the reset request. The caller sets
 * phoneCode and phone. checkNextAllowStatus then publishes whether the next step may be enabled,
 * and startForgotPassword submits those two values. Dependencies are injected in init, so they
 * exist before any method runs.
 */
package com.belbera.malls.fragment.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.AppDataController
import io.reactivex.Single
import javax.inject.Inject

class ForgotPasswordViewModel : ViewModel() {
    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    @Inject
    lateinit var appDataController: AppDataController

    @Inject
    lateinit var appCacheController: AppCacheController

    val isNextEnableLiveData = MutableLiveData<Boolean>()

    var currentSelectedPhoneCodeListIndex: Int = 0
    var phoneCode: PhoneCode? = null
    var phone: String? = null

    init {
        FortuneApplication.component.inject(this)
    }

    fun getPhoneCodeList(): Single<List<PhoneCode>> {
        return appDataController.getPhoneCodeList()
    }

    fun checkNextAllowStatus() {
        // True only when a code is chosen and the phone has text. A null phone and an empty phone
        // both give false.
        isNextEnableLiveData.value = phoneCode != null && !phone.isNullOrEmpty()
    }

    fun startForgotPassword(): Single<Boolean> {
        return fortuneMallApiService.forgotPassword(phoneCode, phone)
                .doOnSuccess { success ->
                    if (success && phoneCode != null && phone != null) {
                        // The reset state is recorded only on a true reply with both fields set.
                        // LoginViewModel later checks it through isInForgotPasswordState.
                        appCacheController.setForgotPasswordState(phoneCode!!, phone!!)
                    }
                }
    }

}
