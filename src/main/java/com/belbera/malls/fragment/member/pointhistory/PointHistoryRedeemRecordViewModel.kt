/*
 * Serves redeem history to a tabbed screen with the same cache-then-filter flow as the point
 * record model. Entries are matched on optimizedStatus rather than status. It also forwards
 * e-coupon QR checks to the API service, and keeps a field for a chosen e-coupon redeem entry.
 */
package com.belbera.malls.fragment.member.pointhistory

import androidx.lifecycle.ViewModel
import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.ECouponCheckResult
import com.belbera.malls.model.RedeemHistory
import io.reactivex.Single
import javax.inject.Inject

class PointHistoryRedeemRecordViewModel : ViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    /**
     * Null until a fetch succeeds or after clearListData; it is set in doOnSuccess, so an error
     * leaves it unset.
     */
    private var redeemHistoryList: List<RedeemHistory>? = null
    var selectedECouponRedeemHistory: RedeemHistory? = null
    /**
     * Starts at 1, which getRedeemHistoryStatus maps to the pending status.
     */
    var currentIndex = 1

    init {
        FortuneApplication.component.inject(this)
    }

    fun clearListData() {
        redeemHistoryList = null
    }

    fun getRedeemHistoryList(status: Int): Single<List<RedeemHistory>> {
        return if (redeemHistoryList != null) {
            Single.create { emitter -> emitter.onSuccess(filterStatusType(redeemHistoryList!!, status)) }
        } else {
            apiService.fetchRedeemHistory()
                .doOnSuccess { redeemHistoryList = it }
                .map { filterStatusType(it, status) }
        }
    }

    // A status of -1 keeps every entry.
    private fun filterStatusType(
        resultList: List<RedeemHistory>,
        status: Int
    ): List<RedeemHistory> {
        return if (status == Constants.REDEEM_HISTORY_ALL) {
            resultList
        } else {
            resultList.filter { it.optimizedStatus == status }
        }
    }

    fun eCouponCheck(eCouponId: Int, qrCodeData: String): Single<ECouponCheckResult> {
        return apiService.eCouponCheck(eCouponId, qrCodeData)
    }

    fun getRedeemHistoryStatus(currentTabIndex: Int): Int {
        // Only tabs 1 and 2 have their own status; tab 0 and any other index show every entry.
        return when (currentTabIndex) {
            1 -> Constants.REDEEM_HISTORY_TYPE_PENDING
            2 -> Constants.REDEEM_HISTORY_TYPE_REDEEMED
            else -> Constants.REDEEM_HISTORY_ALL
        }
    }
}
