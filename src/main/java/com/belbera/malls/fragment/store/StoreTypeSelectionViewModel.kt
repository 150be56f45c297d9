/*
 * Builds the store type list for a parent id, from the offline controller when offline and
 * otherwise from mallDataController. With an empty keyword it puts a placeholder entry first,
 * whose id is Int.MIN_VALUE and whose four name fields all hold the searchTypeHint string. With a
 * non-empty keyword it returns only entries whose English, traditional or simplified name contains
 * that keyword. The injected controllers are set up in init, and the context is used only to read
 * strings.
 */
package com.belbera.malls.fragment.store

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.StoreType
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.OfflineModeController
import io.reactivex.Single
import javax.inject.Inject

class StoreTypeSelectionViewModel : ViewModel() {

    @Inject
    lateinit var fortuneMallApiService: FortuneMallApiService
    @Inject
    lateinit var mallDataController: MallDataController
    @Inject
    lateinit var offlineModeController: OfflineModeController

    init {
        FortuneApplication.component.inject(this)
    }

    fun fetchStoreTypeList(context: Context, parentId: Int, searchKeyword: String): Single<List<StoreType>> {
        // The offline check runs when the Single is built, not when it is subscribed, so the
        // source is fixed at call time.
        return (if (offlineModeController.isOffline()) {
            offlineModeController.getStoreTypeList(parentId)
        } else {
            mallDataController.getStoreTypeList(parentId)
        }).map {
            (it.toMutableList()).apply {
                // Example: with keyword "" and three types you get four items, placeholder first;
                // with "caf" there is no placeholder and only names containing "caf", "Caf" and so
                // on remain.
                if (searchKeyword.isEmpty()) {
                    add(0, StoreType(
                            Int.MIN_VALUE,
                            context.getString(R.string.searchTypeHint),
                            context.getString(R.string.searchTypeHint),
                            context.getString(R.string.searchTypeHint),
                            context.getString(R.string.searchTypeHint)))
                }
            }
        }.map {
            filterKeyword(it, searchKeyword)
        }
    }

    private fun filterKeyword(resultList: List<StoreType>, searchKeyword: String): List<StoreType> {
        // An empty keyword passes the list through unchanged, placeholder included.
        return if (searchKeyword.isNotEmpty()) {
            // Null names count as empty strings, so they never match a non-empty keyword and never
            // throw.
            resultList.filter { (it.nameEn ?: "").contains(searchKeyword, ignoreCase = true) ||
                    (it.nameTc ?: "").contains(searchKeyword, ignoreCase = true) ||
                    (it.nameSc ?: "").contains(searchKeyword, ignoreCase = true) }
        } else {
            resultList
        }
    }
}
