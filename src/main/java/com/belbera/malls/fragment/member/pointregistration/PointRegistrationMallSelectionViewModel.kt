/*
 * Supplies the malls that support point registration and tracks which ones the user picked. The
 * first fetch loads from MallDataController, keeps only the supported malls and caches them; later
 * fetches filter the cache by keyword without a network call.
 */
package com.belbera.malls.fragment.member.pointregistration

import androidx.lifecycle.ViewModel
import com.belbera.malls.Constants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataController
import io.reactivex.Single
import javax.inject.Inject

class PointRegistrationMallSelectionViewModel : ViewModel() {

    /**
     * Stays null until the first fetch succeeds, so a failed fetch is retried on the next call.
     */
    private var mallList: List<Mall>? = null
    private val userSelectedMallList: MutableList<Mall> = mutableListOf()

    @Inject
    lateinit var mallDataController: MallDataController

    init {
        FortuneApplication.component.inject(this)
    }

    fun notifyUserSelectedMall(mall: Mall) {
        if (userSelectedMallList.contains(mall)) userSelectedMallList.remove(mall)
        else userSelectedMallList.add(mall)
    }

    /**
     * Returns the live mutable list, not a copy, so holders see later toggles.
     */
    fun getUserSelectedMallList() = userSelectedMallList

    fun fetchMallList(searchKeyword: String): Single<List<Mall>> {
        // On a cache hit, the cached list is filtered when the Single is subscribed.
        return if (mallList != null) Single.create {
            it.onSuccess(filterKeyword(mallList!!, searchKeyword))
        } else mallDataController.fetchMallList()
            .map { it.filter { it.isSupportPointRegister == Constants.MALL_IS_SUPPORT_POINT_REGISTER } }
            .doOnSuccess { mallList = it }
            .map { it -> filterKeyword(it, searchKeyword) }
    }

    private fun filterKeyword(resultList: List<Mall>, searchKeyword: String): List<Mall> =
        if (searchKeyword.isNotEmpty())
            /**
             * Case-insensitive match on any of the three names, with null names treated as empty;
             * for example, "MALL" matches "City Mall".
             */
            resultList.filter { (it.nameEn ?: "").contains(searchKeyword, true) ||
                    (it.nameTc ?: "").contains(searchKeyword, true) || (it.nameSc ?: "").contains(searchKeyword, true)
            }
        else resultList

}
