/*
 * Keeps a persisted offline-mode flag and an offline copy of one mall's store directory in the
 * local database. Switching modes writes the flag to default shared preferences and pushes the new
 * value to subscribers. When a default mall is selected, it also resets the one-time mall, the
 * theme and the home tab. startDownloadProcess fetches store types, stores, phases and levels in
 * parallel and stamps every row with one shared timestamp. Only after all four inserts emit does
 * it call the DAO deletes with that timestamp. The query methods read those tables back in the
 * language the localization controller reports, as Store objects flagged as local.
 */
package com.belbera.malls.tool

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.belbera.malls.R
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.OfflineStoreEn
import com.belbera.malls.model.OfflineStoreSc
import com.belbera.malls.model.OfflineStoreTc
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreType
import com.belbera.malls.widget.rxjava.FlowableRetryWithDelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineModeController @Inject constructor(applicationContext: Context) {

    companion object {
        /**
         * Preference key for the offline flag; a missing entry reads as false, so a fresh install
         * starts online.
         */
        private const val OFFLINE_MODE_STATUS_KEY = "offline_mode_status_key"
        /**
         * Both retry values go to FlowableRetryWithDelay for each of the four fetches, with a
         * different tag string per fetch.
         */
        private const val RETRY_MAX_COUNT = 3
        private const val RETRY_DELAY_MILLIS: Long = 2
        /**
         * These keys are used twice: as the per-language sub-object names inside each downloaded
         * store entry, and as the values matched against localizationController.getLocalIdForApi()
         * when reading stores back.
         */
        private const val STORE_LANG_EN = "en"
        private const val STORE_LANG_TC = "tc"
        private const val STORE_LANG_SC = "sc"
    }

    /**
     * Carries the three per-language store lists from JSON parsing to insertStoreListToDatabase so
     * one Single can insert all of them together.
     */
    data class OfflineStoreHolder(
        val storeEnList: List<OfflineStoreEn>,
        val storeTcList: List<OfflineStoreTc>,
        val storeScList: List<OfflineStoreSc>
    )

    @Inject lateinit var apiService: FortuneMallApiService
    @Inject lateinit var database: AppDatabase
    @Inject lateinit var localizationController: LocalizationController
    @Inject lateinit var bottomNavigationController: BottomNavigationController
    @Inject lateinit var mallSelectionController: MallSelectionController
    @Inject lateinit var mallThemeController: MallThemeController

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    /**
     * A PublishSubject replays nothing, so a late subscriber only sees later toggles and must call
     * isOffline for the current state.
     */
    private val offlineModeEnableEvent : PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Unknown JSON properties are ignored so extra server fields don't fail parsing, and
     * KotlinModule lets Jackson build the Kotlin model classes.
     */
    private var mapper = ObjectMapper()
        .registerModule(KotlinModule())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    fun isOffline(): Boolean {
        return prefs.getBoolean(OFFLINE_MODE_STATUS_KEY, false)
    }

    fun enableOfflineMode() {
        // commit writes synchronously before onNext fires, so a subscriber that calls isOffline
        // inside its handler already sees true.
        prefs.edit().putBoolean(OFFLINE_MODE_STATUS_KEY, true).commit()
        offlineModeEnableEvent.onNext(true)
        // With no default mall only the flag and event change; otherwise the same mall becomes the
        // one-time mall, drives the theme and the home tab is shown.
        mallSelectionController.selectedDefaultMall?.let {
            mallSelectionController.setOneTimeMall(it)
            mallThemeController.setSelectedMall(it)
            bottomNavigationController.selectTab(R.id.home)
        }

        Timber.d("Offline mode enabled.")
    }

    /**
     * Same steps as enableOfflineMode with false; it is reached only through switchMode.
     */
    private fun disableOfflineMode() {
        prefs.edit().putBoolean(OFFLINE_MODE_STATUS_KEY, false).commit()
        offlineModeEnableEvent.onNext(false)
        mallSelectionController.selectedDefaultMall?.let {
            mallSelectionController.setOneTimeMall(it)
            mallThemeController.setSelectedMall(it)
            bottomNavigationController.selectTab(R.id.home)
        }

        Timber.d("Offline mode disabled.")
    }

    /**
     * Clears the flag and notifies subscribers but, unlike disableOfflineMode, leaves the one-time
     * mall, theme and tab as they are.
     */
    fun onOneTimeMallChange() {
        prefs.edit().putBoolean(OFFLINE_MODE_STATUS_KEY, false).commit()
        offlineModeEnableEvent.onNext(false)
    }

    /**
     * Reads the persisted flag, so each call flips whatever was last committed.
     */
    fun switchMode(){
        if(this.isOffline()){
            disableOfflineMode()
        } else {
            enableOfflineMode()
        }
    }

    /**
     * Exposed as Observable so callers can subscribe but cannot push values into the subject.
     */
    fun offlineModeEnableEvent(): Observable<Boolean> {
        return offlineModeEnableEvent
    }

    fun startDownloadProcess(mall: Mall): Observable<Boolean> {
        // One timestamp is shared by every row inserted in this run and by the delete step, which
        // is how this run's rows are told apart from older ones.
        val timestamp = System.currentTimeMillis()
        val downloadProcess = downloadOfflineContent(mall, timestamp)
            .flatMap { downloadResult ->
                if(downloadResult) {
                    // The delete step only starts after the zipped downloads emit, so if any fetch
                    // or insert errors the error reaches the caller and the delete step is
                    // skipped.
                    return@flatMap deleteOfflineDataFromDatabase(timestamp).toObservable()
                } else {
                    return@flatMap Observable.just(downloadResult)
                }
            }
            .doOnComplete { Timber.d("DownloadProcess completed") }
        return downloadProcess
    }

    private fun downloadOfflineContent(mall: Mall, timestamp: Long): Observable<Boolean> {
        // Each fetch-and-insert chain is subscribed on its own new thread, so the four requests
        // and inserts run concurrently.
        val storeTypeDownload = downloadStoreTypeListContent(timestamp).toObservable()
            .subscribeOn(Schedulers.newThread())
        val storeDownload = downloadStoreListContent(mall, timestamp).toObservable()
            .subscribeOn(Schedulers.newThread())
        val phaseDownload = downloadPhaseListContent(mall, timestamp).toObservable()
            .subscribeOn(Schedulers.newThread())
        val levelDownload = downloadLevelListContent(mall, timestamp).toObservable()
            .subscribeOn(Schedulers.newThread())

        // zip emits once all four sources have emitted and ANDs their results. An error from any
        // source ends the whole stream with that error.
        return Observable.zip<Boolean, Boolean, Boolean, Boolean, Boolean>(
            storeTypeDownload, storeDownload, phaseDownload, levelDownload, Function4 { storeTypeList, storeList, mallPhaseList, mallLevelList ->
                storeTypeList && storeList && mallPhaseList && mallLevelList
            }
        )
    }

    private fun downloadStoreTypeListContent(timestamp: Long): Single<Boolean> {
        // The raw fetch is retried through FlowableRetryWithDelay before the list is stamped and
        // inserted.
        return apiService.fetchStoreTypeList()
            .retryWhen(FlowableRetryWithDelay("StoreTypeList", RETRY_MAX_COUNT, RETRY_DELAY_MILLIS))
            .flatMap { storeTypeList ->
                return@flatMap insertStoreTypeToDatabase(storeTypeList, timestamp)
            }
    }

    private fun downloadStoreListContent(mall: Mall, timestamp: Long): Single<Boolean> {
        // Each array element holds en, tc and sc sub-objects; each is turned back into a JSON
        // string and parsed by Jackson into its language type, so one element adds one store to
        // each of the three lists.
        return apiService.fetchStoreOfflineList(mall)
            .retryWhen(FlowableRetryWithDelay("StoreList", RETRY_MAX_COUNT, RETRY_DELAY_MILLIS))
            .map { storeArrayList ->
                val storeEnList = mutableListOf<OfflineStoreEn>()
                val storeTcList = mutableListOf<OfflineStoreTc>()
                val storeScList = mutableListOf<OfflineStoreSc>()

                // List positions follow the array, so the n-th element lands at index n-1 in each
                // language list. A parse exception inside map turns into an error of this Single.
                for(i in 0 until storeArrayList.length()) {
                    storeArrayList.getJSONObject(i).getJSONObject(STORE_LANG_EN)?.let {
                        val json = it.toString()
                        val storeEn = mapper.readValue<OfflineStoreEn>(json, object : TypeReference<OfflineStoreEn>() {})
                        storeEnList.add(storeEn)
                    }
                    storeArrayList.getJSONObject(i).getJSONObject(STORE_LANG_TC)?.let {
                        val json = it.toString()
                        val storeTc = mapper.readValue<OfflineStoreTc>(json, object : TypeReference<OfflineStoreTc>() {})
                        storeTcList.add(storeTc)
                    }
                    storeArrayList.getJSONObject(i).getJSONObject(STORE_LANG_SC)?.let {
                        val json = it.toString()
                        val storeSc = mapper.readValue<OfflineStoreSc>(json, object : TypeReference<OfflineStoreSc>() {})
                        storeScList.add(storeSc)
                    }
                }
                // The holder is handed to flatMap so the insert runs as the next step of the same
                // chain.
                return@map OfflineStoreHolder(storeEnList, storeTcList, storeScList)
            }
            .flatMap { offlineStoreList ->
                return@flatMap insertStoreListToDatabase(offlineStoreList, timestamp)
            }
    }

    private fun downloadPhaseListContent(mall: Mall, timestamp: Long): Single<Boolean> {
        // Phases and levels are fetched per mall, like stores; store types are fetched without a
        // mall.
        return apiService.fetchPhaseList(mall)
            .retryWhen(FlowableRetryWithDelay("downloadPhaseListContent", RETRY_MAX_COUNT, RETRY_DELAY_MILLIS))
            .flatMap { phaseList ->
                return@flatMap insertMallPhaseToDatabase(phaseList, timestamp)
            }
    }

    private fun downloadLevelListContent(mall: Mall, timestamp: Long): Single<Boolean> {
        return apiService.fetchLevelList(mall)
            .retryWhen(FlowableRetryWithDelay("downloadLevelListContent", RETRY_MAX_COUNT, RETRY_DELAY_MILLIS))
            .flatMap { levelList ->
                return@flatMap insertMallLevelToDatabase(levelList, timestamp)
            }
    }

    private fun deleteOfflineDataFromDatabase(timestamp: Long): Single<Boolean> {
        // Runs the six DAO deletes one after another with the run's timestamp, matching the
        // "Delete non timestamp" log line, then reports success.
        return Single.create<Boolean> { emitter ->
            Timber.d("Delete non timestamp $timestamp data")
            database.offlineStoreDao.apply {
                deleteAllStoreType(timestamp)
                deleteAllStoreEn(timestamp)
                deleteAllStoreTc(timestamp)
                deleteAllStoreSc(timestamp)
                deleteAllPhase(timestamp)
                deleteAllLevel(timestamp)
            }

            emitter.onSuccess(true)
        }
    }

    private fun insertStoreTypeToDatabase(storeTypeList: List<StoreType>, timestamp: Long): Single<Boolean> {
        // Stamps each store type with the run timestamp and a 1-based position before the batch
        // insert.
        return Single.create<Boolean> { emitter ->
            storeTypeList.forEachIndexed { index, storeType ->
                storeType.databaseTimestamp = timestamp
                // databaseOrder keeps the server order as a 1-based number: a list of three types
                // gets 1, 2 and 3.
                storeType.databaseOrder = (index + 1).toLong()
            }

            database.offlineStoreDao.apply {
                insertStoreTypeList(storeTypeList)
            }

            emitter.onSuccess(true)
        }
    }

    private fun insertStoreListToDatabase(holder: OfflineStoreHolder, timestamp: Long): Single<Boolean> {
        // Each language list is numbered on its own from 1, so the store at index 4 gets order 5
        // in the en, tc and sc tables alike.
        return Single.create<Boolean> { emitter ->
            holder.storeEnList.forEachIndexed { index, store ->
                store.databaseTimestamp = timestamp
                store.databaseOrder = (1 + index).toLong()
            }
            holder.storeTcList.forEachIndexed { index, store ->
                store.databaseTimestamp = timestamp
                store.databaseOrder = (1 + index).toLong()
            }
            holder.storeScList.forEachIndexed { index, store ->
                store.databaseTimestamp = timestamp
                store.databaseOrder = (1 + index).toLong()
            }

            database.offlineStoreDao.apply {
                insertStoreEnList(holder.storeEnList)
                insertStoreTcList(holder.storeTcList)
                insertStoreScList(holder.storeScList)
            }

            emitter.onSuccess(true)
        }
    }

    private fun insertMallPhaseToDatabase(phaseList: List<MallPhase>, timestamp: Long): Single<Boolean> {
        // Phases get the same timestamp and 1-based order stamping as the other tables before the
        // batch insert.
        return Single.create<Boolean> { emitter ->
            phaseList.forEachIndexed { index, phase ->
                phase.databaseTimestamp = timestamp
                phase.databaseOrder = (1 + index).toLong()
            }
            database.offlineStoreDao.apply {
                insertPhaseList(phaseList)
            }

            emitter.onSuccess(true)
        }
    }

    private fun insertMallLevelToDatabase(levelList: List<MallLevel>, timestamp: Long): Single<Boolean> {
        // Levels are stamped the same way; the stored order matches the order the API returned
        // them in.
        return Single.create<Boolean> { emitter ->
            levelList.forEachIndexed { index, level ->
                level.databaseTimestamp = timestamp
                level.databaseOrder = (1 + index).toLong()
            }
            database.offlineStoreDao.apply {
                insertLevelList(levelList)
            }

            emitter.onSuccess(true)
        }
    }

    /**
     * The DAO query runs when the Single is subscribed, on the subscriber's thread; this method
     * sets no scheduler.
     */
    fun getStoreTypeList(parentId: Int?): Single<List<StoreType>> {
        Timber.d("--> getStoreTypeList")
        Timber.d("--> parentId: $parentId")
        return Single.create<List<StoreType>> { emitter ->
            val resultList = when(parentId) {
                2 -> {
                    database.offlineStoreDao.findRestaurantStoreType()
                }
                else -> {
                    database.offlineStoreDao.findShoppingStoreType()
                }
            }

            emitter.onSuccess(resultList)
        }
    }

    /**
     * Picks the store table for the current API language id. The optional filters narrow the DAO
     * query, and keyword is applied afterwards in memory.
     */
    fun getOfflineStore(storeGroupId: Int? = null, mall: Mall, keyword: String? = null,
                        phaseId: Int? = null, levelId: Int? = null):Single<List<Store>> {
        Timber.d("--> getOfflineStore")
        Timber.d("--> storeGroupId: $storeGroupId, mall id: ${mall.id}, keyword: $keyword, phaseId: $phaseId, levelId: $levelId")
        return when(localizationController.getLocalIdForApi()) {
            STORE_LANG_EN -> {
                getStoreEnListFromDatabase(storeGroupId, mall, keyword, phaseId, levelId)
            }
            STORE_LANG_TC -> {
                getStoreTcListFromDatabase(storeGroupId, mall, keyword, phaseId, levelId)
            }
            STORE_LANG_SC -> {
                getStoreScListFromDatabase(storeGroupId, mall, keyword, phaseId, levelId)
            }

            else -> {
                // A language id other than en, tc or sc yields an empty list instead of an error.
                Single.create<List<Store>> { emitter ->
                    emitter.onSuccess(listOf())
                }
            }
        }
    }

    /**
     * Builds the English result: group choice, then phase and level narrowing, then conversion and
     * keyword filtering, all when subscribed.
     */
    private fun getStoreEnListFromDatabase(storeGroupId: Int? = null, mall: Mall, keyword: String? = null,
                                           phaseId: Int? = null, levelId: Int? = null): Single<List<Store>> {
        return Single.create<List<Store>> { emitter ->
            if(mall.id != null) {
                val storeEnList: List<OfflineStoreEn>

                // Here storeGroupId 1 means shopping; null and every other value fall to
                // restaurant, which differs from getStoreTypeList, where 2 selects restaurant.
                when(storeGroupId) {
                    1 -> {
                        storeEnList =
                            when {
                                // Level narrows only together with phase: levelId 7 with a null
                                // phaseId runs the mall-only query, and levelId is not used.
                                phaseId != null && levelId != null -> {
                                    database.offlineStoreDao.findAllShoppingStoreEn(mall.id, phaseId, levelId)
                                }

                                phaseId != null -> {
                                    database.offlineStoreDao.findAllShoppingStoreEn(mall.id, phaseId)
                                }

                                else -> {
                                    database.offlineStoreDao.findAllShoppingStoreEn(mall.id)
                                }
                            }

                    }
                    else -> {
                        storeEnList =
                            when {
                                phaseId != null && levelId != null -> {
                                    database.offlineStoreDao.findAllRestaurantStoreEn(mall.id, phaseId, levelId)
                                }

                                phaseId != null -> {
                                    database.offlineStoreDao.findAllRestaurantStoreEn(mall.id, phaseId)
                                }

                                else -> {
                                    database.offlineStoreDao.findAllRestaurantStoreEn(mall.id)
                                }
                            }
                    }
                }

                // Each conversion does its own phase lookup, so N stores cost N extra DAO queries
                // on the same thread.
                val convertedStoreList = storeEnList.map { convertOfflineStoreEnToStore(it, mall) }

                // Keyword filtering happens after conversion, on the name copied into all three
                // name fields.
                emitter.onSuccess(filterKeyword(convertedStoreList, keyword))
            } else {
                emitter.onSuccess(listOf())
            }
        }
    }

    /**
     * Same branch structure as the English variant, against the Traditional Chinese tables and
     * converter.
     */
    private fun getStoreTcListFromDatabase(storeGroupId: Int? = null, mall: Mall, keyword: String? = null,
                                           phaseId: Int? = null, levelId: Int? = null): Single<List<Store>> {
        return Single.create<List<Store>> { emitter ->
            if(mall.id != null) {
                val storeTcList: List<OfflineStoreTc>

                when(storeGroupId) {
                    1 -> {
                        storeTcList =
                            when {
                                phaseId != null && levelId != null -> {
                                    database.offlineStoreDao.findAllShoppingStoreTc(mall.id, phaseId, levelId)
                                }
                                phaseId != null -> {
                                    database.offlineStoreDao.findAllShoppingStoreTc(mall.id, phaseId)
                                }
                                else -> {
                                    database.offlineStoreDao.findAllShoppingStoreTc(mall.id)
                                }
                            }
                    }
                    else -> {
                        storeTcList =
                            when {
                                phaseId != null && levelId != null -> {
                                    database.offlineStoreDao.findAllRestaurantStoreTc(mall.id, phaseId, levelId)
                                }
                                phaseId != null -> {
                                    database.offlineStoreDao.findAllRestaurantStoreTc(mall.id, phaseId)
                                }
                                else -> {
                                    database.offlineStoreDao.findAllRestaurantStoreTc(mall.id)
                                }
                            }
                    }
                }

                val convertedStoreList = storeTcList.map { convertOfflineStoreTcToStore(it, mall) }

                emitter.onSuccess(filterKeyword(convertedStoreList, keyword))
            } else {
                emitter.onSuccess(listOf())
            }
        }
    }

    /**
     * Same branch structure as the English variant, against the Simplified Chinese tables and
     * converter.
     */
    private fun getStoreScListFromDatabase(storeGroupId: Int? = null, mall: Mall, keyword: String? = null,
                                           phaseId: Int? = null, levelId: Int? = null): Single<List<Store>> {
        return Single.create<List<Store>> { emitter ->
            if(mall.id != null) {
                val storeScList: List<OfflineStoreSc>

                when(storeGroupId) {
                    1 -> {
                        storeScList =
                            when {
                                phaseId != null && levelId != null -> {
                                    database.offlineStoreDao.findAllShoppingStoreSc(mall.id, phaseId, levelId)
                                }
                                phaseId != null -> {
                                    database.offlineStoreDao.findAllShoppingStoreSc(mall.id, phaseId)
                                }
                                else -> {
                                    database.offlineStoreDao.findAllShoppingStoreSc(mall.id)
                                }
                            }
                    }
                    else -> {
                        storeScList =
                            when {
                                phaseId != null && levelId != null -> {
                                    database.offlineStoreDao.findAllRestaurantStoreSc(mall.id, phaseId, levelId)
                                }
                                phaseId != null -> {
                                    database.offlineStoreDao.findAllRestaurantStoreSc(mall.id, phaseId)
                                }
                                else -> {
                                    database.offlineStoreDao.findAllRestaurantStoreSc(mall.id)
                                }
                            }
                    }
                }

                val convertedStoreList = storeScList.map { convertOfflineStoreScToStore(it, mall) }

                emitter.onSuccess(filterKeyword(convertedStoreList, keyword))
            } else {
                emitter.onSuccess(listOf())
            }
        }
    }

    /**
     * Returns every stored phase; no mall id is passed to the query.
     */
    fun getOfflineMallPhaseList():Single<List<MallPhase>> {
        Timber.d("--> getOfflineMallPhaseList")
        return Single.create<List<MallPhase>> { emitter ->
            val resultList = database.offlineStoreDao.findAllPhase()
            emitter.onSuccess(resultList)
        }
    }

    /**
     * Lists the mall's levels, narrowed to one phase when a phase with an id is given.
     */
    fun getOfflineMallLevelList(mall: Mall, mallPhase: MallPhase?):Single<List<MallLevel>> {
        Timber.d("--> getOfflineMallLevelList")
        Timber.d("--> mall id: ${mall.id}, mallPhase: ${mallPhase?.id}")
        return Single.create<List<MallLevel>> { emitter ->
            val resultList =
                if(mallPhase != null && mallPhase.id != null) {
                    // A null mall id is passed to the DAO as -1.
                    database.offlineStoreDao.findAllLevelByPhaseId(mall.id ?: -1, mallPhase.id)
                } else {
                    // A null phase, or a phase without an id, falls back to all levels of the
                    // mall.
                    database.offlineStoreDao.findAllLevel(mall.id ?: -1)
                }
            emitter.onSuccess(resultList)
        }
    }

    /**
     * A null keyword returns the list unchanged. Otherwise the match ignores case across the three
     * name fields, so "TEA" keeps "Milk Tea House". An empty string is contained in every name, so
     * every store is kept.
     */
    private fun filterKeyword(resultList: List<Store>, keyword: String?): List<Store> {
        return if(keyword != null) {
            return resultList.filter {
                (it.nameEn ?: "").contains(keyword, true) ||
                        (it.nameTc ?: "").contains(keyword, true) ||
                        (it.nameSc ?: "").contains(keyword, true)
            }
        } else {
            resultList
        }
    }

    /**
     * Maps a cached English row onto Store, filling mall from the argument and mallPhase from a
     * DAO lookup, and sets isFromLocalDatabase to true.
     */
    private fun convertOfflineStoreEnToStore(offlineStoreEn: OfflineStoreEn, mall: Mall): Store {
        // A null phaseId is looked up as 0.
        val phase = database.offlineStoreDao.findPhaseById(offlineStoreEn.phaseId ?: 0)

        return Store(
            id = offlineStoreEn.id,
            name = offlineStoreEn.name,
            nameEn = offlineStoreEn.name,
            nameTc = offlineStoreEn.name,
            nameSc = offlineStoreEn.name,
            location = offlineStoreEn.location,
            displayUnit = offlineStoreEn.displayUnit,
            operationHour = offlineStoreEn.operationHour,
            phone = offlineStoreEn.phone,
            storeGroupId = offlineStoreEn.storeGroupId,
            storeTypeId = offlineStoreEn.storeTypeId,
            storeLocationCode = offlineStoreEn.storeLocationCode,
            image = offlineStoreEn.image,
            logo = offlineStoreEn.logo,
            type = offlineStoreEn.type,
            mallId = offlineStoreEn.mallId,
            phaseId = offlineStoreEn.phaseId,
            levelId = offlineStoreEn.levelId,
            mall = mall,
            mallPhase = phase,
            isFromLocalDatabase = true,
            floor = offlineStoreEn.floor,
            x = offlineStoreEn.x,
            y = offlineStoreEn.y,
            url = offlineStoreEn.url
        )
    }

    /**
     * Same mapping for Traditional Chinese rows: the row's single name fills all three name fields
     * and phaseId null is looked up as 0.
     */
    private fun convertOfflineStoreTcToStore(offlineStoreTc: OfflineStoreTc, mall: Mall): Store {
        val phase = database.offlineStoreDao.findPhaseById(offlineStoreTc.phaseId ?: 0)

        return Store(
            id = offlineStoreTc.id,
            name = offlineStoreTc.name,
            nameEn = offlineStoreTc.name,
            nameTc = offlineStoreTc.name,
            nameSc = offlineStoreTc.name,
            location = offlineStoreTc.location,
            displayUnit = offlineStoreTc.displayUnit,
            operationHour = offlineStoreTc.operationHour,
            phone = offlineStoreTc.phone,
            storeGroupId = offlineStoreTc.storeGroupId,
            storeTypeId = offlineStoreTc.storeTypeId,
            storeLocationCode = offlineStoreTc.storeLocationCode,
            image = offlineStoreTc.image,
            logo = offlineStoreTc.logo,
            type = offlineStoreTc.type,
            mallId = offlineStoreTc.mallId,
            phaseId = offlineStoreTc.phaseId,
            levelId = offlineStoreTc.levelId,
            mall = mall,
            mallPhase = phase,
            isFromLocalDatabase = true,
            floor = offlineStoreTc.floor,
            x = offlineStoreTc.x,
            y = offlineStoreTc.y,
            url = offlineStoreTc.url
        )
    }

    /**
     * Same mapping for Simplified Chinese rows, with the phase fetched by the row's phaseId, or 0
     * when that is null.
     */
    private fun convertOfflineStoreScToStore(offlineStoreSc: OfflineStoreSc, mall: Mall): Store {
        val phase = database.offlineStoreDao.findPhaseById(offlineStoreSc.phaseId ?: 0)

        return Store(
            id = offlineStoreSc.id,
            name = offlineStoreSc.name,
            nameEn = offlineStoreSc.name,
            nameTc = offlineStoreSc.name,
            nameSc = offlineStoreSc.name,
            location = offlineStoreSc.location,
            displayUnit = offlineStoreSc.displayUnit,
            operationHour = offlineStoreSc.operationHour,
            phone = offlineStoreSc.phone,
            storeGroupId = offlineStoreSc.storeGroupId,
            storeTypeId = offlineStoreSc.storeTypeId,
            storeLocationCode = offlineStoreSc.storeLocationCode,
            image = offlineStoreSc.image,
            logo = offlineStoreSc.logo,
            type = offlineStoreSc.type,
            mallId = offlineStoreSc.mallId,
            phaseId = offlineStoreSc.phaseId,
            levelId = offlineStoreSc.levelId,
            mall = mall,
            mallPhase = phase,
            isFromLocalDatabase = true,
            floor = offlineStoreSc.floor,
            x = offlineStoreSc.x,
            y = offlineStoreSc.y,
            url = offlineStoreSc.url
        )
    }
}
