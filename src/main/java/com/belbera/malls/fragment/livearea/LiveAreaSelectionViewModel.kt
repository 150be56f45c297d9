/*
 * Loads live areas from the API once and keeps them for later searches. It returns them flattened
 * as each parent followed by its children. A non-empty keyword narrows the result to the children
 * whose English, Traditional or Simplified name contains it, ignoring case.
 */
package com.belbera.malls.fragment.livearea

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.LiveArea
import io.reactivex.Single
import javax.inject.Inject

class LiveAreaSelectionViewModel : ViewModel() {
    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService

    /**
     * Stays null until a fetch succeeds, so a failed call is retried on the next request.
     */
    private var liveAreaList: List<LiveArea>? = null
    var profileSelectedLiveAreaChild: LiveArea.LiveAreaChild? = null

    init {
        FortuneApplication.component.inject(this)
    }

    fun clearListData() {
        // Resets only the selection; the cached list is kept.
        profileSelectedLiveAreaChild = null
    }

    fun fetchLiveAreaList(searchKeyword: String): Single<List<Any>> {
        // On a cache hit the filter runs when the Single is subscribed, on the caller's
        // subscribeOn scheduler.
        return if (liveAreaList != null) {
            Single.create<List<Any>> { emitter ->
                emitter.onSuccess(liveAreaList!!.filterKeyword(searchKeyword))
            }
        } else {
            // The full list is cached in doOnSuccess before map filters it, so later keywords
            // search all areas.
            fortuneMallApiService.fetchLiveArea()
                    .doOnSuccess { result ->
                        liveAreaList = result
                    }
                    .map { result ->
                        result.filterKeyword(searchKeyword) as List<Any>
                    }
        }
    }

    /**
     * Example: "kow" matches a child named "Kowloon City". Parents and children with all three
     * names null are always dropped when the keyword is non-empty.
     */
    private fun List<LiveArea>.filterKeyword(searchKeyword: String) =
            if (searchKeyword.isNotEmpty()) {
                flatLiveAreaList(this).filter { liveAreaComponent ->
                    (liveAreaComponent as? LiveArea.LiveAreaChild)?.let {
                        listOf(it.nameEn, it.nameTc, it.nameSc).any { name ->
                            name?.contains(searchKeyword, true) == true
                        }
                    } ?: false
                }
            } else {
                flatLiveAreaList(this)
            }

    /**
     * [A with a1, a2; B with null childList] gives [A, a1, a2, B].
     */
    private fun flatLiveAreaList(resultList: List<LiveArea>) =
            mutableListOf<Any>().also { list ->
                resultList.forEach { result ->
                    list.add(result)
                    result.childList?.forEach { child ->
                        list.add(child)
                    }
                }
            }
}
