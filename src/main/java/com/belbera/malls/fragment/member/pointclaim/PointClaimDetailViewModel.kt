/*
 * Caches one gift's detail and the quantity the user picked. getGiftDetail and getECouponDetail
 * share the same cache field, so whichever succeeds first is returned by both until clearListData
 * empties it. Quantity stays null until it is set or stepped.
 */
package com.belbera.malls.fragment.member.pointclaim

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Gift
import io.reactivex.Single
import javax.inject.Inject

class PointClaimDetailViewModel : ViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    private var giftDetail: Gift? = null
    private var userSelectedQuantity: Int? = null
    fun getUserSelectedQuantity(): Int? = userSelectedQuantity

    init {
        FortuneApplication.component.inject(this)
    }

    fun setUserSelectedQuantity(quantity: Int) {
        userSelectedQuantity = quantity
    }

    fun clearUserSelectedQuantity() {
        userSelectedQuantity = null
    }

    fun addUserSelectedQuantity() {
        // A null quantity starts at 1; otherwise it goes up by one, so 3 becomes 4.
        userSelectedQuantity = userSelectedQuantity?.plus(1) ?: 1
    }

    fun minusUserSelectedQuantity() {
        // A null quantity also becomes 1. There is no lower bound, so 1 becomes 0 and then -1.
        userSelectedQuantity = userSelectedQuantity?.minus(1) ?: 1
    }

    fun clearListData() {
        giftDetail = null
    }

    /*
        兌換禮品API Call
     */
    fun getGiftDetail(gift: Gift): Single<Gift> {

        // On a cache hit, a Single emits the stored gift without any network call, regardless of
        // the gift argument.
        return if (giftDetail != null) {
            Single.create {
                it.onSuccess(giftDetail!!)
            }
        } else
            apiService.fetchGiftDetail(gift)
                .doOnSuccess {
                    giftDetail = it
                }
    }

    /*
        E Coupon API Call
     */
    fun getECouponDetail(gift: Gift): Single<Gift> {

        // Uses the same cache as getGiftDetail, so a gift detail cached earlier is returned here
        // too.
        return if (giftDetail != null) {
            Single.create {
                it.onSuccess(giftDetail!!)
            }
        } else
            apiService.fetchECouponDetail(gift)
                .doOnSuccess {
                    giftDetail = it
                }
    }

}
