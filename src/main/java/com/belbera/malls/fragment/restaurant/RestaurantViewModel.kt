/*
 * Holds the search state for a store or restaurant list: it builds the form item for a store
 * group, records the chosen type, phase and level on both itself and that form item, and loads
 * stores from the offline controller or the API. The first successful load is kept unfiltered, so
 * later calls only re-filter it by store type until clearListData drops it.
 * createInitialSearchFormItem must run before any setter, because searchFormItem is lateinit and
 * each setter writes to it.
 */
package com.belbera.malls.fragment.restaurant

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.fragment.common.BaseViewModel
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.SearchFormItem
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreType
import com.belbera.malls.tool.OfflineModeController

import io.reactivex.Single

import javax.inject.Inject

class RestaurantViewModel : BaseViewModel() {

    @Inject
    lateinit var apiService: FortuneMallApiService

    @Inject
    lateinit var offlineModeController: OfflineModeController

    /**
     * Raw, unfiltered result of the last load; while it is non-null, getStoreList reuses it and
     * ignores the keyword, phase and level arguments.
     */
    private var storeList: List<Store>? = null
    private var _lastDisplayStoreList: List<Store>? = null
    val lastDisplayStoreList: List<Store>
        get() = _lastDisplayStoreList ?: emptyList()

    lateinit var searchFormItem: SearchFormItem
        private set

    var selectedStoreType: StoreType? = null
        private set
    var selectedMallPhase: MallPhase? = null
        private set
    var selectedMallLevel: MallLevel? = null
        private set

    init {
        // Injection runs at construction, so apiService and offlineModeController are ready before
        // any getStoreList call.
        FortuneApplication.component.inject(this)
    }

    fun createInitialSearchFormItem(storeGroupId: Int) {
        // Only group id 1 picks the shopping icon and title; any other value, such as 0 or 2,
        // picks the restaurant ones.
        searchFormItem = if (storeGroupId == 1) {
            //is shopping
            SearchFormItem(
                R.drawable.menu_icon_bag,
                R.string.shoppingGuideTitle
            )
        } else {
            //is restaurant
            SearchFormItem(
                R.drawable.menu_icon_restaurant,
                R.string.findRestaurantTitle
            )
        }
    }

    fun setSelectedTypeText(storeType: StoreType) {
        // Int.MIN_VALUE marks the "all types" entry
        if (storeType.id == Int.MIN_VALUE) {
            // The sentinel type is never stored, so "all types" is kept as null on both the view
            // model and the form item.
            selectedStoreType = null
            searchFormItem.selectedStoreType = null
        } else {
            selectedStoreType = storeType
            searchFormItem.selectedStoreType = storeType
        }
    }

    fun setSelectedPhase(
        mallPhase: MallPhase?,
        index: Int
    ) {
        selectedMallPhase = mallPhase
        // The form item keeps both the list index and the phase object, and a null phase is stored
        // as given.
        searchFormItem.selectedPhaseIndex = index
        searchFormItem.selectedMallPhase = mallPhase
    }

    fun setSelectedLevel(
        mallLevel: MallLevel?,
        index: Int
    ) {
        selectedMallLevel = mallLevel
        searchFormItem.selectedLevelIndex = index
        searchFormItem.selectedMallLevel = mallLevel
    }

    fun clearListData() {
        storeList = null
        _lastDisplayStoreList = null
    }

    fun clearSearchFormData(storeGroupId: Int) {
        // This replaces the form item, so selections held on the old one are dropped, and the
        // fields below are reset to match.
        createInitialSearchFormItem(storeGroupId)
        selectedStoreType = null
        selectedMallPhase = null
        selectedMallLevel = null
    }

    fun getStoreList(
        storeGroupId: Int,
        mall: Mall,
        keyword: String?,
        storeType: StoreType?,
        phaseId: Int?,
        levelId: Int?
    ): Single<List<Store>> {
        return if (storeList != null) {
            // Wrapped in Single.create so filtering and the _lastDisplayStoreList update run when
            // the caller subscribes, not when this method is called.
            Single.create { emitter ->
                val list = filterStoreType(storeList!!, storeType)
                _lastDisplayStoreList = list
                emitter.onSuccess(list)
            }
        } else {
            val req = if (offlineModeController.isOffline()) {
                offlineModeController.getOfflineStore(storeGroupId, mall, keyword, phaseId, levelId)
            } else {
                apiService.fetchStoreList(storeGroupId, mall, keyword, phaseId, levelId)
            }
            // The unfiltered list is cached before filtering, so a later call with another
            // storeType needs no new request; on error, nothing is cached.
            return req.doOnSuccess { list ->
                storeList = list
            }.map { list ->
                val filteredList = filterStoreType(list, storeType)
                _lastDisplayStoreList = filteredList
                filteredList
            }
        }
    }

    private fun filterStoreType(resultList: List<Store>, storeType: StoreType?): List<Store> {
        return if (storeType != null) {
            // A type with a null id matches no store and yields an empty list, while a null type
            // returns everything; for example, type id 5 keeps only stores whose storeTypeId is 5.
            resultList.filter { store ->
                storeType.id != null && store.storeTypeId == storeType.id
            }
        } else {
            resultList
        }
    }
}
