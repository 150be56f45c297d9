/*
 * Supplies mall lists filtered by a search keyword. It fetches from MallDataController only while
 * mallList is null and caches the unfiltered result there. Later calls filter the cached list
 * without fetching again. A failed fetch leaves the cache null, so the next call tries again.
 */
package com.belbera.malls.fragment.mall

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataController
import io.reactivex.Single
import javax.inject.Inject

class OneTimeMallSelectionViewModel : ViewModel() {

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService
    @Inject
    lateinit var mallDataController: MallDataController

    init {
        FortuneApplication.component.inject(this)
    }

    private var mallList: List<Mall>? = null

    fun fetchMallList(searchKeyword: String) : Single<List<Mall>> {
        // The cache is checked when this method is called, not on subscribe. So two calls made
        // before the first fetch succeeds will both fetch.
        return if (mallList != null) {
            Single.create<List<Mall>> {
                it.onSuccess(filterKeyword(mallList!!, searchKeyword))
            }
        } else {
            mallDataController.fetchMallList()
                .doOnSuccess { mallList = it }
                .map { filterKeyword(it, searchKeyword) }
        }
    }

    private fun filterKeyword(resultList: List<Mall>, searchKeyword: String) : List<Mall> {
        // Matching is a case-insensitive substring test on any of the three names. A null name
        // counts as empty, so it never matches a non-empty keyword. For example, "har" matches a
        // nameEn of "Harbour".
        return if (searchKeyword.isNotEmpty()) {
            resultList.filter {
                (it.nameEn ?: "").contains(searchKeyword, true) ||
                (it.nameTc ?: "").contains(searchKeyword, true) ||
                (it.nameSc ?: "").contains(searchKeyword, true)
            }
        } else {
            resultList
        }
    }
}
