/*
 * Keeps the app's chosen mall in memory and in the local database, and tells listeners when it
 * changes. The default mall is loaded or saved through the mall DAO inside Single.create, so the
 * database work runs only when a caller subscribes. A one-time mall can override it for display
 * without touching storage. Successful loads, saves and overrides push the mall to
 * selectedMallUpdateEvent, and the default mall's id is sent to the profile API only when it
 * differs from the last id sent successfully.
 */
package com.belbera.malls.tool

import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MallSelectionController @Inject constructor(
    private val database: AppDatabase,
    private val apiService: FortuneMallApiService
) {

    private var lastSubmittedMallId: Int? = null

    /**
     * PublishSubject emits only to current subscribers, so a screen that subscribes later must
     * read currentDisplayMall for the present value.
     */
    private val mutableSelectedMallUpdateEvent: PublishSubject<Mall> = PublishSubject.create()
    val selectedMallUpdateEvent: Observable<Mall> = mutableSelectedMallUpdateEvent

    var selectedDefaultMall: Mall? = null
        private set

    private var oneTimeMall: Mall? = null

    /**
     * request selected default mall
     */
    fun requestSelectedDefaultMall(): Single<Mall> {
        // Also caches the result in selectedDefaultMall, including null when no row is selected,
        // so isUserSelectedDefaultMall turns false in that case.
        return Single.create { emitter ->
            val mall = database.mallDao.findSelectedMall()
            Timber.d("requestSelectedDefaultMall %s", mall)
            this.selectedDefaultMall = mall
            if (mall != null) {
                mutableSelectedMallUpdateEvent.onNext(mall)
                emitter.onSuccess(mall)
            } else {
                emitter.onError(Throwable("No selected mall found."))
            }
        }
    }

    fun setSelectedDefaultMall(mall: Mall): Single<Boolean> {
        return Single.create { emitter ->
            database.mallDao.unSelectAllMall() // unselect all existing mall
            // A null id is looked up as 0; when no stored row matches, the passed mall itself is
            // marked selected and inserted.
            var existingMall = database.mallDao.findMallById(mall.id ?: 0)
            if (existingMall == null) {
                existingMall = mall
            }
            existingMall.selected = true
            // Only a positive insert result updates the cache, drops the one-time override and
            // emits; otherwise the caller gets false and both fields keep their values.
            if (database.mallDao.insertMall(existingMall) > 0) {
                this.selectedDefaultMall = existingMall
                this.oneTimeMall = null
                mutableSelectedMallUpdateEvent.onNext(existingMall)
                emitter.onSuccess(true)
            } else {
                emitter.onSuccess(false)
            }
        }
    }

    fun setOneTimeMall(mall: Mall) {
        oneTimeMall = mall
        mutableSelectedMallUpdateEvent.onNext(mall)
    }

    fun clearOneTimeMall() {
        Timber.d("clearOneTimeMall")
        oneTimeMall = null
    }


    val isUserSelectedDefaultMall: Boolean
        get() = selectedDefaultMall != null

    /**
     * A one-time mall wins over the default until clearOneTimeMall or a successful
     * setSelectedDefaultMall clears it; clearing does not emit an event.
     */
    val currentDisplayMall: Mall?
        get() = oneTimeMall ?: selectedDefaultMall

    fun updateSupportWayFindingStatus(mall: Mall) {
        // update the support wayfinding flag if the currentDisplayMall(selectedDefaultMall/oneTimeMall) id == mall id
        if (selectedDefaultMall != null) {
            if (selectedDefaultMall!!.id == mall.id) {
                selectedDefaultMall!!.isSupportWayFinding = mall.isSupportWayFinding
                selectedDefaultMall!!.localWayFindingFilePath = mall.localWayFindingFilePath
            }
        }
        if (oneTimeMall != null) {
            if (oneTimeMall!!.id == mall.id) {
                oneTimeMall!!.isSupportWayFinding = mall.isSupportWayFinding
                oneTimeMall!!.localWayFindingFilePath = mall.localWayFindingFilePath
            }
        }
    }

    /**
     * The default argument is read at call time. Example: after id 7 succeeds, a second call with
     * id 7 yields an error Single without a request, while id 8 calls the API; a failed request
     * leaves lastSubmittedMallId unchanged so the same id can be retried.
     */
    fun recordUserDefaultMall(defaultMall: Mall? = selectedDefaultMall): Single<Boolean> {
        // record user's default mall to server
        val defaultMallId = defaultMall?.id
        return if (defaultMallId != null ) {
            if (this.lastSubmittedMallId != defaultMallId) {
                this.apiService.updateProfile(defaultMallId = defaultMallId.toString())
                    .doOnSuccess {
                        Timber.d("Updated profile for defaultMallId %s", defaultMallId)
                        this.lastSubmittedMallId = defaultMallId // if failed saving, won't update this variable.
                    }
            } else {
                Single.error(Throwable("Same default mall id submitted before --> skipped"))
            }
        } else {
            Single.error(Throwable("No default mall id found."))
        }
    }

}
