/*
 * Holds coupon search state: the search form, the malls the user chose, and the last coupon list
 * fetched, which also serves as a cache. Dependencies are injected from the application component
 * while the object is being built. createInitialSearchFormItem must be called before
 * setSelectedMallList or getCouponList, because both read the lateinit searchFormItem.
 * getCouponList returns the cached list if there is one; otherwise it loads all malls, fetches
 * coupons for the chosen malls or for every mall, and stores the result.
 */
package com.belbera.malls.fragment.coupon

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.common.BaseViewModel
import com.belbera.malls.model.Coupon
import com.belbera.malls.model.Mall
import com.belbera.malls.model.SearchFormItem
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import io.reactivex.Single
import javax.inject.Inject

class CouponViewModel : BaseViewModel() {

    /**
     * This block runs before the property initializers below. Only the lateinit injected fields
     * are set here, so those initializers do not overwrite them.
     */
    init {
        FortuneApplication.component.inject(this)
    }

    @Inject
    lateinit var apiService: FortuneMallApiService

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    @Inject
    lateinit var mallDataController: MallDataController

    lateinit var searchFormItem: SearchFormItem
        private set

    var userSelectedMallList: List<Mall>? = null
        private set

    /**
     * Null means nothing is cached; clearListData resets it so the next getCouponList call fetches
     * again.
     */
    internal var couponList: List<Coupon>? = null

    /**
     * Set from the size of the full mall list on each network fetch; it is not updated when the
     * cached list is returned.
     */
    var mallListSize: Int = 0

    fun createInitialSearchFormItem() {
        searchFormItem = SearchFormItem(
            R.drawable.menu_icon_gift,
            R.string.promotionTitle
        )
    }

    fun setSelectedMallList(mallList: List<Mall>) {
        this.userSelectedMallList = mallList
        // Keeps the form's selection in step with userSelectedMallList.
        searchFormItem.apply {
            this.selectedMallList = mallList
        }
    }

    fun clearListData() {
        this.couponList = null
    }

    fun clearSearchFormData() {
        // The new form item drops the keyword and selection. couponList is left as is, so callers
        // must also call clearListData to force a refetch.
        createInitialSearchFormItem()
        userSelectedMallList = null
    }

    fun getLastDisplayCouponList(): List<Coupon> {
        return couponList ?: emptyList()
    }

    fun getCouponList(): Single<List<Coupon>> {
        return if (couponList != null) {
            // Served from the cache without any request.
            Single.create { it.onSuccess(couponList!!) }
        } else {
            // A null or empty selection yields null here, so the elvis branch below fetches
            // coupons for every mall. For example, a selection of 0 malls is treated as all malls.
            userSelectedMallList?.takeIf {
                it.isNotEmpty()
            }?.let { selectedMallList ->
                mallDataController.fetchMallList().flatMap {
                    mallListSize = it.size
                    apiService.fetchCouponList(
                        selectedMallList,
                        keyword = searchFormItem.keyword
                    ).doOnSuccess { couponList = it }
                }
            } ?: mallDataController.fetchMallList().flatMap {
                mallListSize = it.size
                apiService.fetchCouponList(it, keyword = searchFormItem.keyword)
                    .doOnSuccess { couponList = it }
            }
        }
    }
}
