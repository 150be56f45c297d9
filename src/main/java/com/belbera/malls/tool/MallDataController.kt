/*
 * Caches the data behind mall pickers: the raw mall-list JSON, store types per parent id, one
 * phase list, and level lists per phase. Each is fetched from FortuneMallApiService or, for phases
 * and levels while offline, from OfflineModeController. Changing the selected mall or receiving
 * any offline-mode event bumps a version counter and drops the store type, phase and level caches.
 * Phase and level fetches compare against the version they started with, so a late response cannot
 * refill a cleared cache. BehaviorSubjects pass selections between screens, and replacing one only
 * affects callers that fetch the subject afterwards.
 */
package com.belbera.malls.tool

import android.content.Context

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallMapApi
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.StoreType
import com.belbera.malls.model.StoreTypeSelectResult
import com.belbera.malls.tool.extension.plusAssign

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MallDataController @Inject constructor(
    internal val applicationContext: Context,
    private val localizationController: LocalizationController,
    private val fortuneMallApiService: FortuneMallApiService,
    private val mallSelectionController: MallSelectionController,
    private val offlineModeController: OfflineModeController,
    private val appDatabase: AppDatabase
) {


    /**
     * Unknown JSON properties are ignored, so the same raw string can be parsed both as List<Mall>
     * and as List<MallMapApi>.
     */
    private var mapper: ObjectMapper = ObjectMapper()
            .registerModule(KotlinModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * clearMallData never resets this, so the raw mall list outlives mall changes and offline-mode
     * switches.
     */
    private var rawMallListResult: String? = null

    private var restaurantStoreTypeEvent: BehaviorSubject<StoreTypeSelectResult> = BehaviorSubject.create()

    private var couponUserSelectedMallListEvent: BehaviorSubject<List<Mall>> = BehaviorSubject.create()

    private var pointClaimSelectedMallListEvent: BehaviorSubject<List<Mall>> = BehaviorSubject.create()

    /**
     * Keyed by the parent id as a string, so parentId 12 is stored under "12".
     */
    private var storeTypeListMapping: MutableMap<String, List<StoreType>>? = mutableMapOf()

    private var mallPhaseList: List<MallPhase>? = null

    private var mallLevelMapping: MutableMap<Int, List<MallLevel>>? = mutableMapOf()

    private var currentMall: Mall? = null

    /**
     * Phase and level fetches read this before starting and cache their result only if it has not
     * changed by the time they succeed.
     */
    private var mallDataVersion: Int = 0

    private val mallListUpdatedPublishSubject: PublishSubject<Unit> = PublishSubject.create()

    private val mallPopupClickedPublishSubject: PublishSubject<FortuneActivity> = PublishSubject.create()

    var isPopupItemShown: Boolean = false

    /**
     * Mall selection is wired first so that currentMall holds the displayed mall before any event
     * arrives.
     */
    init {
        setupMallSelectionObservable()
        setupObservable()
    }

    /*
    Raw mall list, cached after the first fetch
     */
    private fun fetchRawMallList(): Single<String> {
        return if (rawMallListResult != null) {
            // Once a fetch has succeeded, both mall parsers reuse the cached string without
            // another network call.
            Single.create { it.onSuccess(rawMallListResult!!) }
        } else {
            fortuneMallApiService.fetchMallList()
                .doOnSuccess {
                    // The string is cached only on success, so a failed fetch is retried on the
                    // next call.
                    rawMallListResult = it
                    mallListUpdatedPublishSubject.onNext(Unit)
                }
        }
    }

    fun fetchMallList(): Single<List<Mall>> {
        return fetchRawMallList()
            .map { mapper.readValue<List<Mall>>(it) }
            .map { mallList ->
                mallList.forEach { mall ->
                    val mallDao = appDatabase.mallDao
                    // Overlays the locally stored selected flag and wayfinding file path onto each
                    // freshly parsed mall; a mall with a null id is looked up as id 0.
                    mallDao.findMallById(mall.id ?: 0)?.let {
                        mall.selected = it.selected
                        mall.localWayFindingFilePath = it.localWayFindingFilePath
                    }
                }
                mallList
            }
    }

    fun fetchMallMapApiList(): Single<List<MallMapApi>> {
        return fetchRawMallList()
                .map { mapper.readValue<List<MallMapApi>>(it) }
    }

    fun restaurantStoreTypeEvent(): Observable<StoreTypeSelectResult> {
        return restaurantStoreTypeEvent
    }

    /**
     * The fragment hash travels with the store type so that each listener can tell whether the
     * selection was made for its own request.
     */
    fun selectRestaurantStoreType(requestFragmentHash: Int, storeType: StoreType) {
        restaurantStoreTypeEvent.onNext(StoreTypeSelectResult(requestFragmentHash, storeType))
    }

    fun couponUserSelectedMallListEvent(): Observable<List<Mall>> {
        return couponUserSelectedMallListEvent
    }

    fun onCouponUserSelectedMallList(mallList: List<Mall>) {
        couponUserSelectedMallListEvent.onNext(mallList)
    }

    fun clearCouponUserSelectedMallList() {
        // Observers already subscribed stay on the old subject and get nothing further, while
        // later callers receive a subject with no replayed list.
        couponUserSelectedMallListEvent = BehaviorSubject.create()
    }

    fun pointClaimSelectedMallListEvent(): Observable<List<Mall>> {
        return pointClaimSelectedMallListEvent
    }

    fun onPointClaimSelectedMallListEvent(mallList: List<Mall>) {
        pointClaimSelectedMallListEvent.onNext(mallList)
    }

    fun clearPointClaimSelectedMallListEvent() {
        pointClaimSelectedMallListEvent = BehaviorSubject.create()
    }

    private fun setupObservable() {
        val disposable = CompositeDisposable()

        // A language change discards the last restaurant store type, because its replayed value
        // would carry text in the old language.
        disposable += localizationController.languageUpdateEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLanguageUpdated() }
    }

    private fun setupMallSelectionObservable() {
        currentMall = mallSelectionController.currentDisplayMall
        val disposable = CompositeDisposable()

        disposable += mallSelectionController.selectedMallUpdateEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only a different id clears the caches, so reselecting the same mall keeps them;
                // with no current mall, a mall with id 5 differs from null and clears.
                if (it.id != currentMall?.id) {
                    clearMallData()
                }
                currentMall = it
            }

        disposable += offlineModeController.offlineModeEnableEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Every emission clears the caches, whatever value it carries.
                clearMallData()
            }
    }

    /*
    Restaurant Store Type
     */
    private fun onLanguageUpdated() {
        restaurantStoreTypeEvent = BehaviorSubject.create()
    }

    /*
    Mall Phase/Level
     */
    private fun clearMallData() {
        Timber.d("clearMallData")
        // Bumping the version makes any phase or level request already in flight skip writing its
        // result.
        mallDataVersion++
        storeTypeListMapping = mutableMapOf()
        mallPhaseList = null
        mallLevelMapping = mutableMapOf()
        restaurantStoreTypeEvent = BehaviorSubject.create()
    }

    fun getStoreTypeList(parentId: Int): Single<List<StoreType>> {
        val storeTypeList: List<StoreType>? = storeTypeListMapping?.get(parentId.toString())
        Timber.d("storeTypeList %s", storeTypeList)

        // Single.create defers emission until subscription, but the cached list was captured when
        // this method was called.
        return if (storeTypeList != null) {
            Single.create {
                it.onSuccess(storeTypeList)
            }
        } else
            fortuneMallApiService.fetchStoreTypeList(parentId).doOnSuccess {
                storeTypeListMapping?.put(parentId.toString(), it)
            }
    }

    fun getMallPhaseList(mall: Mall): Single<List<MallPhase>> {
        // The version is captured before the request so that a clear during the request can be
        // detected in doOnSuccess.
        val version = mallDataVersion
        return if (mallPhaseList != null) {
            Single.create {
                it.onSuccess(mallPhaseList!!)
            }
        } else {
            (if (offlineModeController.isOffline()) offlineModeController.getOfflineMallPhaseList()
            else fortuneMallApiService.fetchPhaseList(mall)).map {
                val list = it.toMutableList()
                // Prepends a hint entry with id Int.MIN_VALUE and the hint text in all four text
                // fields, so three phases from the source become four items.
                list.add(0, MallPhase(Int.MIN_VALUE, applicationContext.getString(R.string.searchPhaseHint),
                    applicationContext.getString(R.string.searchPhaseHint),
                    applicationContext.getString(R.string.searchPhaseHint),
                    applicationContext.getString(R.string.searchPhaseHint)))
                list
            }
                .map { it.toList() }
                .doOnSuccess { if (version == mallDataVersion) mallPhaseList = it }
        }
    }

    fun getMallLevelList(mall: Mall, mallPhase: MallPhase?, isForceGetFullLevelList: Boolean = false): Single<List<MallLevel>> {
        /*
            If nothing is selected, we have default level list.
            If something is selected, let backend decide the option.
         */
        val mallLevelList: List<MallLevel>? = mallLevelMapping?.get(mallPhase?.id ?: -1)
        return if (mallLevelList != null) {
            Single.create { it.onSuccess(mallLevelList) }
        } else if (isForceGetFullLevelList) {
            getMallLevelListFromDataSource(mall, mallPhase)
        } else {
            getMallPhaseSize(mall)
                .flatMap {
                    // Phases [hint, A, B] give a size of 2, so with no phase chosen only the hint
                    // entry is returned; a mall with no real phases gets its full level list
                    // instead.
                    if (mallPhase == null && it != 0) {
                        Single.create<List<MallLevel>> {
                            it.onSuccess(listOf(MallLevel(Int.MIN_VALUE, applicationContext.getString(R.string.searchLevelHint),
                                applicationContext.getString(R.string.searchLevelHint),
                                applicationContext.getString(R.string.searchLevelHint),
                                applicationContext.getString(R.string.searchLevelHint))))
                        }
                    } else {
                        getMallLevelListFromDataSource(mall, mallPhase)
                    }
                }
        }
    }

    private fun getMallPhaseSize(mall: Mall): Single<Int> {
        return if (mallPhaseList != null) {
            // Subtracts one for the hint entry that getMallPhaseList prepends.
            Single.create<Int> { it.onSuccess(mallPhaseList!!.size - 1) }
        } else {
            getMallPhaseList(mall).map { it.size - 1 }
        }
    }

    private fun getMallLevelListFromDataSource(mall: Mall, mallPhase: MallPhase?) : Single<List<MallLevel>> {
        val version = mallDataVersion
        return (if (offlineModeController.isOffline()) offlineModeController.getOfflineMallLevelList(mall, mallPhase)
        else fortuneMallApiService.fetchLevelList(mall, mallPhase))
            .map {
                val list = it.toMutableList()
                // Like the phase list, the level list gets a leading hint entry with id
                // Int.MIN_VALUE.
                list.add(0, MallLevel(Int.MIN_VALUE, applicationContext.getString(R.string.searchLevelHint),
                    applicationContext.getString(R.string.searchLevelHint),
                    applicationContext.getString(R.string.searchLevelHint),
                    applicationContext.getString(R.string.searchLevelHint)))
                list
            }
            .map { it.toList() }
            .doOnSuccess { if (version == mallDataVersion) mallLevelMapping?.put(mallPhase?.id ?: -1, it) }
    }

    /**
     * Returns the subject itself, so callers can both emit popup clicks and observe them.
     */
    fun getMallPopupClickedPublishSubject(): PublishSubject<FortuneActivity> {
        return mallPopupClickedPublishSubject
    }
}
