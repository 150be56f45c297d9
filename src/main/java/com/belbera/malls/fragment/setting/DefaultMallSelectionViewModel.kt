/*
 * Supplies the mall list for choosing a default mall, filtered by a search keyword. The first call
 * fetches the list from MallDataController and keeps it in mallList once the fetch succeeds. Later
 * calls filter that cached list instead of fetching again. Filtering matches the keyword, ignoring
 * case, against nameEn, nameTc and nameSc.
 */
package com.belbera.malls.fragment.setting

import androidx.lifecycle.ViewModel

import com.belbera.malls.FortuneApplication
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataController

import io.reactivex.Single

import javax.inject.Inject

/**
 * View model for selecting the default mall.
 *
 */
class DefaultMallSelectionViewModel : ViewModel() {

    init {
        FortuneApplication.component.inject(this)
    }

    private var mallList: List<Mall>? = null

    @Inject
    lateinit var mallDataController: MallDataController

    fun fetchMallList(searchKeyword: String): Single<List<Mall>> {
        // Cache hit: filtering is deferred until the Single is subscribed, and the result is still
        // delivered as a Single.
        return if (mallList != null) {
            Single.create { emitter ->
                emitter.onSuccess(filterKeyword(mallList!!, searchKeyword))
            }
        } else {
            // The list is cached only on success, so a failed fetch leaves mallList null and the
            // next call fetches again.
            mallDataController.fetchMallList()
                    .doOnSuccess { list -> mallList = list }
                    .map {
                        return@map filterKeyword(it, searchKeyword)
                    }
        }
    }

    private fun filterKeyword(resultList: List<Mall>, searchKeyword: String): List<Mall> {
        // An empty keyword returns the full list; a null name becomes "" and so never matches a
        // non-empty keyword.
        if (searchKeyword.isNotEmpty()) {
            return resultList.filter { (it.nameEn ?: "").contains(searchKeyword, true) ||
                    (it.nameTc ?: "").contains(searchKeyword, true) ||
                    (it.nameSc ?: "").contains(searchKeyword, true)
            }
        }
        return resultList
    }
}
