/*
 * Loads a mall's activity list once, caches it, and publishes two keyword-filtered views of it as
 * LiveData. Callers subscribe to getFullFortuneActivities, whose true result only means the cache
 * is filled, and then call setupLiveData to push the lists. onKeywordInput re-filters the same
 * cache, and clearListData drops it so the next fetch goes back to the API.
 */
package com.belbera.malls.fragment.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.Mall
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class EventSharedViewModel : ViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    /**
     * Null means not fetched yet or cleared; an empty list is still a cached result and is not
     * fetched again.
     */
    private var fullActivityList: List<FortuneActivity>? = null

    private val _allFortuneActivitiesLiveData = MutableLiveData<List<FortuneActivity>>()
    private val _monthlyFortuneActivitiesLiveData = MutableLiveData<List<FortuneActivity>>()

    private var _keyword: String? = null
    val keyword: String?
        get() = _keyword

    init {
        FortuneApplication.component.inject(this)
        // Starting both streams with empty lists means observers see an empty list, not null,
        // before any fetch.
        _allFortuneActivitiesLiveData.value = emptyList()
        _monthlyFortuneActivitiesLiveData.value = emptyList()
    }

    fun onKeywordInput(keyword: String) {
        _keyword = keyword
        setupLiveData()
    }

    fun clearListData() {
        Timber.d("event fortuneActivities clear")
        fullActivityList = null
        _allFortuneActivitiesLiveData.value = emptyList()
        _monthlyFortuneActivitiesLiveData.value = emptyList()
    }

    fun clearSearchKeyword() {
        // Only the stored keyword is reset; the published lists stay filtered until setupLiveData
        // runs again.
        _keyword = null
    }

    val allFortuneActivitiesLiveData: LiveData<List<FortuneActivity>>
        get() = _allFortuneActivitiesLiveData

    val monthlyFortuneActivitiesLiveData: LiveData<List<FortuneActivity>>
        get() = _monthlyFortuneActivitiesLiveData

    fun getFullFortuneActivities(mall: Mall, fromIdentify: String): Single<Boolean> {
        var fetchList =
            if (fullActivityList != null) {
                Single.create<List<FortuneActivity>> { emitter ->
                    emitter.onSuccess(fullActivityList!!)
                }
            } else {
                // doOnSuccess fills the cache only when the request succeeds, so a failed request
                // leaves it null and the next call asks the API again.
                apiService.fetchActivityList(mall, fromIdentify = fromIdentify)
                    .doOnSuccess {
                        fullActivityList = it
                    }
            }
        return fetchList
            .map {
                true
            }
    }

    fun setupLiveData() {
        if (fullActivityList != null) {
            // A null type goes into both lists: for types null, 0 and 1, this list gets null and
            // 1, and the monthly list gets null and 0.
            val allList = fullActivityList!!.filter { it.type == null || it.type != 0 }
            _allFortuneActivitiesLiveData.value = filterFortuneActivity(allList, keyword)
            val monthlyList = fullActivityList!!.filter { it.type == null || it.type != 1 }
            _monthlyFortuneActivitiesLiveData.value = filterFortuneActivity(monthlyList, keyword)
        } else {
            _allFortuneActivitiesLiveData.value = emptyList()
            _monthlyFortuneActivitiesLiveData.value = emptyList()
        }
    }

    private fun filterFortuneActivity(
        resultList: List<FortuneActivity>,
        keyword: String?
    ): List<FortuneActivity> {
        // A null or empty keyword returns the list unchanged; otherwise names are matched ignoring
        // case, and activities with a null name are dropped.
        if (!keyword.isNullOrEmpty()) {
            return resultList.filter { activity ->
                activity.name?.contains(keyword, true) ?: false
            }
        }
        return resultList
    }
}
