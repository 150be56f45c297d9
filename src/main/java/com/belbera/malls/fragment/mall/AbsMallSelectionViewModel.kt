/*
 * Keeps a session cache of all malls plus a user-picked subset, and serves the cached or freshly
 * fetched list filtered by a search keyword. fetchMallList calls mallDataController only while the
 * cache is empty and stores its first successful result, so later calls with other keywords reuse
 * it. The picked subset is changed by toggling single malls or by replacing it wholesale, and
 * getUserSelectedMallList hands out that same backing list, so callers see later changes.
 */
package com.belbera.malls.fragment.mall

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataController
import io.reactivex.Single
import javax.inject.Inject

class AbsMallSelectionViewModel : ViewModel() {

    @Inject
    lateinit var mallDataController: MallDataController

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    private var mallList: List<Mall>? = null

    private val selectedMalls = mutableListOf<Mall>()

    fun getCachedMallList(): List<Mall>? = mallList

    fun getUserSelectedMallList(): List<Mall> = selectedMalls

    init {
        FortuneApplication.component.inject(this)
    }

    /**
     * Toggles membership using Mall equality, so calling twice with an equal mall leaves the list
     * as it was.
     */
    fun notifyUserSelectedMall(mall: Mall) {
        if (selectedMalls.contains(mall)) {
            selectedMalls.remove(mall)
        } else {
            selectedMalls.add(mall)
        }
    }

    fun setUserSelectedMallList(mall: List<Mall>) {
        this.selectedMalls.clear()
        this.selectedMalls.addAll(mall)
    }

    /**
     * Return the list of malls, depend on inner cached data and [searchKeyword].
     *
     * @param searchKeyword use to filter the return item list
     */
    fun fetchMallList(searchKeyword: String): Single<List<Mall>> {
        var request: Single<List<Mall>>? = null
        if (mallList != null) {
            request = Single.create { emitter ->
                emitter.onSuccess(mallList!!)
            }
        } else {
            request = mallDataController.fetchMallList()
                    .doOnSuccess { mallList = it }
        }
        return request
                .map { filterKeyword(it, searchKeyword) }
    }

    /**
     * Matches case-insensitively against nameEn, nameTc and nameSc, and a null name never matches;
     * e.g. keyword "abc" keeps a mall whose nameEn is "ABC Plaza". An empty keyword returns the
     * input list unchanged.
     */
    private fun filterKeyword(resultList: List<Mall>, searchKeyword: String): List<Mall> {
        // If the keyword is not empty, only return the mall which contains similar characters in name.
        if (searchKeyword.isNotEmpty()) {
            return resultList.filter { mall ->
                val nameEn = mall.nameEn ?: ""
                val nameTc = mall.nameTc ?: ""
                val nameSc = mall.nameSc ?: ""
                nameEn.contains(searchKeyword, ignoreCase = true) ||
                        nameTc.contains(searchKeyword, ignoreCase = true) ||
                        nameSc.contains(searchKeyword, ignoreCase = true)
            }
                    .toMutableList()
        } else {
            return resultList
        }
    }

}
