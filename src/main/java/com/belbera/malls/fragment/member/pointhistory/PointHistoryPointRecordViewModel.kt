/*
 * Serves point history entries to a tabbed screen. The first successful fetch from the API service
 * is cached in memory, and later calls filter that cached list by status instead of fetching
 * again. Callers map a tab index to a status code, then pass that code to the list getter.
 * clearListData drops the cache, so the next request fetches again.
 */
package com.belbera.malls.fragment.member.pointhistory

import androidx.lifecycle.ViewModel
import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.PointHistory
import com.belbera.malls.model.PointRegisteredApi
import io.reactivex.Single
import javax.inject.Inject

class PointHistoryPointRecordViewModel : ViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    /**
     * Null until a fetch succeeds or after clearListData; a failed fetch leaves it null, so the
     * next call retries.
     */
    private var pointHistoryList: List<PointHistory>? = null
    var currentIndex = 0

    init {
        FortuneApplication.component.inject(this)
    }

    fun clearListData() {
        pointHistoryList = null
    }

    fun getPointHistoryList(status: Int): Single<List<PointHistory>> {
        return if (pointHistoryList != null) {
            // The cached branch also returns a Single, and its filtering runs on subscription.
            Single.create { emitter -> emitter.onSuccess(filterStatusType(pointHistoryList!!, status)) }
        } else {
            apiService.fetchPointHistory()
                .doOnSuccess { pointHistoryList = it }
                .map { filterStatusType(it, status) }
        }
    }

    // A status of -1 keeps every entry.
    private fun filterStatusType(
        resultList: List<PointHistory>,
        status: Int
    ): List<PointHistory> {
        return if (status == Constants.POINT_HISTORY_ALL) {
            resultList
        } else {
            resultList.filter { it.status == status }
        }
    }

    fun getPointRegisteredItem(pointHistory: PointHistory): Single<PointRegisteredApi.PointRegisteredItem> {
        return apiService.fetchPointRegisteredItem(pointHistory.pointRegisterId)
    }

    fun getPointHistoryStatus(currentTabIndex: Int): Int {
        // Any index outside 0 to 4 falls back to all entries.
        return when (currentTabIndex) {
            0 -> Constants.POINT_HISTORY_ALL
            1 -> Constants.POINT_HISTORY_TYPE_PROCESSING
            2 -> Constants.POINT_HISTORY_TYPE_SUCCESS
            3 -> Constants.POINT_HISTORY_TYPE_NON_SUCCESS
            4 -> Constants.POINT_HISTORY_TYPE_REDEEMED
            else -> Constants.POINT_HISTORY_ALL
        }
    }
}
