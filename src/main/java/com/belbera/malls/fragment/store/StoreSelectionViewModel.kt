/*
 * Keeps the store-picker state for two page types, point registration and way finding. The last
 * type passed to setPageType decides which keyword stream and which selected-store LiveData each
 * call reads or writes. The full store list is loaded once, from offline storage or the API, and
 * cached after the include filter. Each fresh load emits on dataUpdateEvent. Later queries filter
 * that cache by store group and keyword in memory without loading again.
 */
package com.belbera.malls.fragment.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbera.malls.ApiConstants
import com.belbera.malls.FortuneApplication
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.Mall
import com.belbera.malls.model.Store
import com.belbera.malls.tool.OfflineModeController
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class StoreSelectionViewModel : ViewModel() {

    companion object {
        const val STORE_SELECTION_PAGE_POINT_REGISTRATION = 1
        const val STORE_SELECTION_PAGE_WAY_FINDING = 2
    }

    @Inject
    lateinit var apiService: FortuneMallApiService
    @Inject
    lateinit var offlineModeController: OfflineModeController

    /**
     * A PublishSubject sends only to current subscribers, so a subscriber that arrives after a
     * load does not see that load's event.
     */
    private val dataUpdateEventSubject = PublishSubject.create<Unit>()

    val dataUpdateEvent: Observable<Unit>
        get() = dataUpdateEventSubject

    /**
     * A BehaviorSubject replays the latest keyword to new subscribers. It is a var because
     * clearKeywordEvent swaps in a new subject, and anyone still holding the old one stops getting
     * keywords until they read keywordEvent again.
     */
    private var pointRegistrationKeywordEvent = BehaviorSubject.create<String>()
    private var wayFindingKeywordEvent = BehaviorSubject.create<String>()

    /**
     * The getter runs on each access, so set the page type before subscribing. Any type other than
     * the two constants falls back to the point-registration stream.
     */
    val keywordEvent: Observable<String>
        get() = when (lastSelectionPageType) {
            StoreSelectionViewModel.STORE_SELECTION_PAGE_POINT_REGISTRATION -> pointRegistrationKeywordEvent
            StoreSelectionViewModel.STORE_SELECTION_PAGE_WAY_FINDING -> wayFindingKeywordEvent
            else -> pointRegistrationKeywordEvent
        }

    private val pointRegistrationSelectedStore = MutableLiveData<Store>()

    private val wayFindingSelectedStore = MutableLiveData<Store>()

    /**
     * Injection must finish before getFullStoreList runs, because that method reads apiService and
     * offlineModeController.
     */
    init {
        FortuneApplication.component.inject(this)
    }

    fun getPointRegistrationSelectedStoreLiveData(): LiveData<Store> = pointRegistrationSelectedStore

    fun getWayFindingSelectedStoreLiveData(): LiveData<Store> = wayFindingSelectedStore

    /**
     * A null value means nothing is loaded yet. Once set, it already holds only the stores that
     * passed isStoreItemIncludeToList during the load.
     */
    private var fullStoreList: List<Store>? = null

    private var lastSelectionPageType = STORE_SELECTION_PAGE_POINT_REGISTRATION

    fun setPageType(storeSelectionPageType: Int) {
        this.lastSelectionPageType = storeSelectionPageType
    }

    /**
     * If the page type matches neither constant, the keyword is dropped.
     */
    fun onKeywordInput(keyword: String) {
        when (lastSelectionPageType) {
            StoreSelectionViewModel.STORE_SELECTION_PAGE_POINT_REGISTRATION -> pointRegistrationKeywordEvent.onNext(keyword)
            StoreSelectionViewModel.STORE_SELECTION_PAGE_WAY_FINDING -> wayFindingKeywordEvent.onNext(keyword)
        }
    }

    fun setSelectedStore(store: Store) {
        when (lastSelectionPageType) {
            StoreSelectionViewModel.STORE_SELECTION_PAGE_POINT_REGISTRATION -> pointRegistrationSelectedStore.value = store
            StoreSelectionViewModel.STORE_SELECTION_PAGE_WAY_FINDING -> wayFindingSelectedStore.value = store
        }
    }

    /**
     * The subject is replaced instead of sent an empty value, so new subscribers get no replayed
     * keyword.
     */
    fun clearKeywordEvent() {
        when (lastSelectionPageType) {
            StoreSelectionViewModel.STORE_SELECTION_PAGE_POINT_REGISTRATION -> pointRegistrationKeywordEvent = BehaviorSubject.create()
            StoreSelectionViewModel.STORE_SELECTION_PAGE_WAY_FINDING -> wayFindingKeywordEvent = BehaviorSubject.create()
        }
    }

    fun clearSelectedStore() {
        when (lastSelectionPageType) {
            StoreSelectionViewModel.STORE_SELECTION_PAGE_POINT_REGISTRATION -> pointRegistrationSelectedStore.value = null
            StoreSelectionViewModel.STORE_SELECTION_PAGE_WAY_FINDING -> wayFindingSelectedStore.value = null
        }
    }

    fun clearListData() {
        fullStoreList = null
    }

    /**
     * This runs synchronously and returns an empty list when nothing is cached.
     */
    fun getInitialStoreListByType(storeType: Int, keyword: String?): List<Store> {
        (fullStoreList ?: listOf())
                .filter { isStoreItemIncludeToList(it) }
                .let {
                    return filterStore(it, storeType, keyword)
                }
    }

    /**
     * On a cache hit, no data-update event is sent. The include filter runs again with the current
     * flags, so a flag set after the load can narrow the list, but stores removed at load time
     * cannot come back.
     */
    fun getFullStoreList(mall: Mall, isSupportOfflineData: Boolean): Single<List<Store>> {
        return if (fullStoreList != null) {
            Single.create<List<Store>> { emitter ->
                fullStoreList!!.toList()
                        .filter { isStoreItemIncludeToList(it) }
                        .also { emitter.onSuccess(it) }
            }
        } else {
            (if (isSupportOfflineData && offlineModeController.isOffline()) {
                // The offline source is used only when the caller allows offline data and the
                // controller reports offline mode. Otherwise the API is called.
                offlineModeController.getOfflineStore(
                        storeGroupId = null,
                        mall = mall,
                        keyword = null,
                        phaseId = null,
                        levelId = null
                )
            } else {
                apiService.fetchStoreList(
                        storeGroupId = null,
                        mall = mall,
                        keyword = null,
                        phaseId = null,
                        levelId = null
                )
            })
                    .doOnSuccess { resultList ->
                        fullStoreList = resultList.filter { isStoreItemIncludeToList(it) }
                        // The event is sent after the cache is written, so subscribers that query
                        // straight away see the new list.
                        dataUpdateEventSubject.onNext(Unit)
                    }
        }
    }

    /**
     * The cache is read when this is called, but filterStore runs when the Single is subscribed.
     * The result is empty if nothing has been loaded.
     */
    fun getStoreListByType(storeType: Int, keyword: String?): Single<List<Store>> {
        fullStoreList
                ?.filter { isStoreItemIncludeToList(it) }
                ?.let { listWithoutStoreWithoutQr ->

                    return Single.create { it.onSuccess(filterStore(listWithoutStoreWithoutQr, storeType, keyword)) }
                }

        return Single.create { it.onSuccess(listOf()) }
    }

    // A store group id of -1000 matches every group
    private fun filterStore(resultList: List<Store>, storeGroupId: Int, keyword: String?): List<Store> {
        return resultList
                .filter { if (storeGroupId != ApiConstants.REQUEST_ALL_TYPE_VALUE) it.storeGroupId == storeGroupId else true }
                .filter { isMatchKeyword(it, keyword) }
    }

    /**
     * An empty keyword matches every store. Otherwise the keyword is a case-insensitive substring
     * match against the English, TC and SC names, with a missing name treated as empty. For
     * example, "cafe" matches a nameEn of "The CAFE".
     */
    private fun isMatchKeyword(store: Store, keyword: String?): Boolean {
        if (keyword?.isEmpty() == true) {
            return true
        }
        if ((store.nameEn ?: "").contains(keyword!!, true)) {
            return true
        }
        if ((store.nameTc ?: "").contains(keyword, true)) {
            return true
        }
        if ((store.nameSc ?: "").contains(keyword, true)) {
            return true
        }
        return false
    }

    private var isEnablePointRegisterFilter: Boolean = false

    private var isWayFindingStoreSelection: Boolean = false

    fun setEnablePointRegisterFilter(isEnablePointRegisterFilter: Boolean) {
        this.isEnablePointRegisterFilter = isEnablePointRegisterFilter
    }

    fun setIsWayFindingStoreSelection(isWayFindingStoreSelection: Boolean) {
        this.isWayFindingStoreSelection = isWayFindingStoreSelection
    }

    /**
     * The point-register filter takes precedence. With both flags true, only stores where
     * pointRegisterEnabled == 1 are kept, and isIncludeInWayFinding is ignored.
     */
    private fun isStoreItemIncludeToList(store: Store): Boolean {
        if (isEnablePointRegisterFilter) {
            return store.pointRegisterEnabled == 1
        } else if (isWayFindingStoreSelection) {
            return store.isIncludeInWayFinding
        }
        return true
    }

}
