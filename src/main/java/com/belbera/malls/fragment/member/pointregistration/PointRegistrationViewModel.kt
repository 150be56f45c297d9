/*
 * Holds the in-progress point registration form across screens and decides whether the user may
 * continue. Screens fill pointRegistrationRequest, then call checkNextAllowStatus, which publishes
 * the result through isNextEnableLiveData. Mall choices pass through a BehaviorSubject that
 * replays the latest list to new subscribers; resetting replaces that subject, so observers must
 * subscribe again.
 */
package com.belbera.malls.fragment.member.pointregistration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.model.Mall
import com.belbera.malls.model.PointRegisteredApi
import com.belbera.malls.model.PointRegistrationRequest
import com.belbera.malls.tool.MallDataController

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class PointRegistrationViewModel : ViewModel() {

    @Inject
    lateinit var mallDataController: MallDataController

    init {
        FortuneApplication.component.inject(this)
    }

    var pointRegisteredItem: PointRegisteredApi.PointRegisteredItem? = null
    var pointRegistrationRequest = PointRegistrationRequest()

    /**
     * Replaced rather than cleared on reset, so earlier subscribers stop receiving lists.
     */
    private var userSelectedMallListEvent: BehaviorSubject<List<Mall>> = BehaviorSubject.create()
    val isNextEnableLiveData: LiveData<Boolean>
        get() = isNextEnableMutable

    private val isNextEnableMutable = MutableLiveData<Boolean>()

    var receiptDateSelectedIndex: Int? = null

    fun userSelectedMallListEvent(): Observable<List<Mall>> = userSelectedMallListEvent
    fun onUserSelectedMallList(mallList: List<Mall>) = userSelectedMallListEvent.onNext(mallList)

    fun onResetClicked() {
        receiptDateSelectedIndex = null
        pointRegistrationRequest = PointRegistrationRequest()
        userSelectedMallListEvent = BehaviorSubject.create()
    }

    fun checkNextAllowStatus() {

        with(pointRegistrationRequest) {

            // A missing storeId, an out-of-range amount, no receipt image, no electronic receipt
            // image or unaccepted terms each keep Next disabled.
            val isAllFilled =
                (mallId != null &&
                        storeId != null &&
                        receiptDate != null &&
                        isWithinAmountAcceptedRange() &&
                        receiptImageUriList.isNullOrEmpty().not() &&
                        electReceiptImageUriList.isNullOrEmpty().not() &&
                        isTermsAccepted)

            isNextEnableMutable.value = isAllFilled
        }
    }

    // The WA mall only has a lower bound; other malls accept amounts in [100, 3000)
    fun isWithinAmountAcceptedRange(): Boolean {
        // A null amount fails; an amount at or above RECEIPT_AMOUNT_MAX passes only when the WA
        // mall is selected.
        val amount = pointRegistrationRequest.value

        return if (amount == null) {
            false
        } else {
            when {

                amount >= Constants.RECEIPT_AMOUNT_MIN && isWAMallSelected() -> true

                amount >= Constants.RECEIPT_AMOUNT_MIN && amount < Constants.RECEIPT_AMOUNT_MAX -> true

                else -> false
            }
        }

    }

    /**
     * True when no receipt image has been added yet, whether the list is null or empty.
     */
    fun isFirstReceiptImage(): Boolean {
        return with(pointRegistrationRequest.receiptImageUriList) {
            this == null || isEmpty()
        }
    }

    fun isFirstElectReceiptImage(): Boolean {
        return with(pointRegistrationRequest.electReceiptImageUriList) {
            this == null || isEmpty()
        }
    }




    /**
     * Same resetting as onResetClicked; both leave pointRegisteredItem untouched.
     */
    fun clearCachedData() {

        receiptDateSelectedIndex = null

        userSelectedMallListEvent = BehaviorSubject.create()

        pointRegistrationRequest = PointRegistrationRequest()
    }


    /**
     * Filters the full mall list, so the result is empty when no mall has this id.
     */
    fun getUserSelectedMallById(mallId: Int): Single<List<Mall>> {
        return mallDataController.fetchMallList().map { mallList ->
            mallList.filter { it.id == mallId }
        }
    }

    /**
     * A null mallId is never treated as the WA mall.
     */
    fun isWAMallSelected(): Boolean =
        pointRegistrationRequest.mallId != null && pointRegistrationRequest.mallId == getWAMallId()

    private fun getWAMallId() = 18

}
