/*
 * Tracks how many units of one redeemed e-coupon the user selects, and drives the minus, plus and
 * next buttons from that count. setRedeemHistoryData must run first, because the lateinit record
 * it stores is read by both click handlers, the button update and both API calls. The selected
 * count goes into the shop code check, onShopCodeCheckResultValid keeps the accepted shop code,
 * and eCouponUse later sends that code with the same record id and count.
 */
package com.belbera.malls.fragment.member.ecoupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.ECouponCheckResult
import com.belbera.malls.model.ECouponUseResult
import com.belbera.malls.model.RedeemHistory
import io.reactivex.Single
import javax.inject.Inject

class ECouponDetailViewModel : ViewModel() {

    private lateinit var redeemHistory: RedeemHistory

    var verifiedShopCode: String? = null

    @Inject lateinit var apiService: FortuneMallApiService

    init {
        FortuneApplication.component.inject(this)
    }

    val selectedQuantity = MutableLiveData<Int>().apply { value = 0 }
    val selectedQuantityMinusBtnEnable = MutableLiveData<Boolean>()
    val selectedQuantityPlusBtnEnable = MutableLiveData<Boolean>()
    val nextBtnEnable = MutableLiveData<Boolean>()

    fun setRedeemHistoryData(redeemHistory: RedeemHistory) {
        this.redeemHistory = redeemHistory
        // The count starts at 1 only when today's allowance is positive; otherwise it stays 0 and
        // both buttons end disabled (allowance 0: 0 > 1 and 0 < 0 are both false).
        if ((redeemHistory.allowedToUseTodayQty ?: 0) > 0) {
            selectedQuantity.value = 1
        }
        setQuantityBtnStatus()
    }

    fun onSelectQuantityMinusClicked() {
        selectedQuantity.value = selectedQuantity.value?.minus(1)
        setQuantityBtnStatus()
    }

    fun onSelectQuantityPlusClicked() {
        selectedQuantity.value = selectedQuantity.value?.plus(1)
        setQuantityBtnStatus()
    }

    private fun setQuantityBtnStatus() {
        val currentSelectedQuantity = (selectedQuantity.value ?: 0)
        val allowedToUseTodayQty = redeemHistory.allowedToUseTodayQty ?: 0
        if (currentSelectedQuantity == 0) {
            selectedQuantityMinusBtnEnable.value = false
            selectedQuantityPlusBtnEnable.value = false
        }
        // Minus turns off at 1 and plus turns off at the allowance, which keeps the count within
        // 1..allowance; with allowance 3, count 1 gives minus off and plus on, and count 3 gives
        // minus on and plus off.
        selectedQuantityMinusBtnEnable.value = currentSelectedQuantity > 1
        selectedQuantityPlusBtnEnable.value = currentSelectedQuantity < allowedToUseTodayQty
    }

    fun eCouponShopCodeCheck(qrCodeData: String, shopCode: String): Single<ECouponCheckResult> {
        val id = redeemHistory.id ?: 0
        return apiService.eCouponShopCodeCheck(id, qrCodeData, selectedQuantity.value ?: 0, shopCode)
    }

    /**
     * Only a positive count enables next, but the shop code is stored either way.
     */
    fun onShopCodeCheckResultValid(shopCode: String) {
        if ((selectedQuantity.value ?: 0) > 0) {
            nextBtnEnable.value = true
        }
        verifiedShopCode = shopCode
    }

    fun eCouponUse(qrCodeData: String): Single<ECouponUseResult> {
        val id = redeemHistory.id ?: 0
        return apiService.eCouponUse(id, qrCodeData, selectedQuantity.value ?: 0, verifiedShopCode ?: "")
    }


}
