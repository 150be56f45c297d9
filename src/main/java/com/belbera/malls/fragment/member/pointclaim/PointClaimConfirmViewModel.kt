/*
 * Keeps the phone number typed on the confirm screen and turns a redeem request into a Single from
 * the injected API service. Both redeem methods apply the same rule: with no phone set, they
 * return an error Single carrying a string-resource message and never call the API.
 */
package com.belbera.malls.fragment.member.pointclaim

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Gift
import io.reactivex.Single
import javax.inject.Inject

class PointClaimConfirmViewModel : ViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    /**
     * Written by the fragment on each text change. An empty string passes the null check in the
     * redeem methods.
     */
    var phone: String? = null

    init {
        FortuneApplication.component.inject(this)
    }

    fun giftRedeem(context: Context, gift: Gift, quantity: Int): Single<Boolean> {

        // Copied to a local so the null check can smart-cast a mutable property.
        val phoneCache = phone

        return if (phoneCache != null) {
            apiService.giftRedeem(gift, quantity, phoneCache)
        } else {
            Single.error(Throwable(context.resources.getString(R.string.pointClaimConfirmPhoneTitle)))
        }
    }

    fun eCouponRedeem(context: Context, gift: Gift, quantity: Int): Single<Boolean> {

        val phoneCache = phone

        return if (phoneCache != null) {
            apiService.eCouponRedeem(gift, quantity, phoneCache)
        } else {
            Single.error(Throwable(context.resources.getString(R.string.pointClaimConfirmPhoneTitle)))
        }
    }

}
