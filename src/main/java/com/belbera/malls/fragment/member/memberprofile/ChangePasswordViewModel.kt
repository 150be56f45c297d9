/*
 * Passes password change requests straight to the injected API service and returns its Single
 * unchanged.
 */
package com.belbera.malls.fragment.member.memberprofile

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import io.reactivex.Single
import javax.inject.Inject

class ChangePasswordViewModel : ViewModel() {
    @Inject
    lateinit var apiService: FortuneMallApiService


    init {
        // Injection in init means apiService is set before changePassword can be called.
        FortuneApplication.component.inject(this)
    }

    fun changePassword(currentPassword: String, newPassword: String): Single<Boolean> {
        return apiService.changePassword(currentPassword, newPassword)
    }
}
