/*
 * Holds point-claim state and loads gifts and e-coupons, caching the result until it is cleared.
 * Dependencies are injected in the init block, so they are ready before any method runs. Callers
 * set the selected malls first; with no usable selection, the load falls back to the full mall
 * list filtered by way-finding support.
 */
package com.belbera.malls.fragment.member.pointclaim

import androidx.lifecycle.ViewModel
import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Gift
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import io.reactivex.Single
import javax.inject.Inject

class PointClaimViewModel : ViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    @Inject
    lateinit var mallDataController: MallDataController

    /**
     * Cached result of the last successful fetch; null means the next call goes to the network
     * again.
     */
    private var giftList: List<Gift>? = null
    var userSelectedMallList: List<Mall>? = null
        private set

    init {
        FortuneApplication.component.inject(this)
    }

    fun setSelectedMallList(mallList: List<Mall>) {
        this.userSelectedMallList = mallList
    }

    fun clearListData() {
        giftList = null
    }

    fun getGiftAndECouponList(): Single<List<Gift>> {
        return if (giftList != null) {
            // Serves the cached list without a network call.
            Single.create { emitter -> emitter.onSuccess(giftList!!) }
        } else {
            val malls = userSelectedMallList
            // An empty selection is treated like no selection and takes the fallback branch below.
            if (malls != null && malls.isNotEmpty()) {
                apiService.fetchGiftAndECouponList(malls).doOnSuccess { giftList = it }
            } else {
                // No selection: use every mall that supports way finding
                mallDataController.fetchMallList()
                        .map { mallList: List<Mall> ->
                            mallList.filter { it.isSupportWayFinding == Constants.MALL_IS_SUPPORT_WAY_FINDING }
                        }
                        .flatMap { filteredMallList ->
                            apiService.fetchGiftAndECouponList(filteredMallList).doOnSuccess { giftList = it }
                        }
            }
        }
    }
}
