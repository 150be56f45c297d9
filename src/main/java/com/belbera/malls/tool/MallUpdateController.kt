/*
 * Refreshes stored mall data when the device is online: it fetches the latest mall list, downloads
 * a newer offline package for the selected mall, updates pending wayfinding maps, and then saves
 * the list. The steps are chained with flatMap, so each one starts only after the previous one
 * emits, and all of them work from the same fetched list. While they run, progress is pushed to
 * one shared status subject, and START_DOWNLOAD is sent only when something actually needs
 * downloading. Map image and zip files that the database no longer references are deleted after a
 * map update.
 */
package com.belbera.malls.tool

import android.content.Context
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallUpdateController.UpdateStatus.COMPLETED
import com.belbera.malls.tool.MallUpdateController.UpdateStatus.ERROR
import com.belbera.malls.tool.MallUpdateController.UpdateStatus.START_DOWNLOAD
import com.belbera.malls.util.FileUtils
import com.belbera.malls.util.NetworkUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Being a singleton, every caller that injects this class shares one status subject, so a dialog
 * sees the statuses of a check started anywhere else.
 */
@Singleton
class MallUpdateController @Inject constructor(private val applicationContext: Context,
                                               private val mallDataController: MallDataController,
                                               private val mallMapController: MallMapController,
                                               private val mallSelectionController: MallSelectionController,
                                               private val offlineModeController: OfflineModeController,
                                               private val apiService: FortuneMallApiService,
                                               private val appDatabase: AppDatabase)
{
    /**
     * A new subscriber gets the last status first, so the update dialog, which subscribes after
     * START_DOWNLOAD, still sees a COMPLETED or ERROR sent before it was created.
     */
    private val updateStatusEvent: BehaviorSubject<UpdateStatus> = BehaviorSubject.create()
    /**
     * START_DOWNLOAD is sent before an offline package download or a map update. COMPLETED can be
     * sent twice in one run, once after the map cleanup and once after the list is saved. ERROR is
     * sent for a failure at any step.
     */
    enum class UpdateStatus
    {
        START_DOWNLOAD,
        COMPLETED,
        ERROR
    }

    /**
     * Exposed as a plain Observable, so callers can only listen and cannot push statuses.
     */
    fun updateStatusEvent() : Observable<UpdateStatus> = updateStatusEvent

    /**
     * 1. 檢查現在有沒有連上網路，有網路才會進行後續檢查版號流程
     * 2. 打 mall list API 取得所有場館最新資訊
     * 3. 若有目前已選場館，比對版號，若有更新則進行離線版下載，完成後寫入新版號
     * 4. 若有待更新的場館導覽資料，進行更新，完成後刪除無用點位圖、zip file
     * 5. 新場館版號寫入DB
     */
    fun checkMallUpdate() : Observable<Boolean>
    {
        // Network is checked only once, here. If the connection drops later, the failure arrives
        // through the chain's error path instead.
        return if(NetworkUtils.isNetworkAvailable(applicationContext))
        {
            mallDataController.fetchMallList()
                    .flatMapObservable { newMallList ->
                        checkSelectedMallOfflineContent(newMallList)
                                .flatMap {
                                    Timber.d("checkWayFindingContent")
                                    checkWayFindingContent(newMallList)
                                }
                                .flatMap {
                                    Timber.d("writeNewMallListToDatabase")
                                    writeNewMallListToDatabase(newMallList)
                                }
                                .map {
                                    updateStatusEvent.onNext(COMPLETED)
                                    it
                                }
                    }
                    .doOnError { error ->
                        Timber.e(error)
                        // doOnError only reports the error. The error still reaches the subscriber
                        // after ERROR is sent.
                        updateStatusEvent.onNext(ERROR)
                    }
        }
        else
        {
            Timber.d("No network available now >>> skip Mall update version checking process")
            // No status is sent on this path, so a listener waiting for COMPLETED receives nothing
            // from this call.
            return Observable.just(true)
        }
    }

    private fun checkSelectedMallOfflineContent(newMallList: List<Mall>) : Observable<Boolean>
    {
        Timber.d("Start checkSelectedMallOfflineContent")
        var result : Observable<Boolean>? = null
        // The selected mall is read at subscribe time, after the fetch, so it reflects the stored
        // version from before this update.
        val selectedMall = appDatabase.mallDao.findSelectedMall()
        if(selectedMall != null)
        {
            Timber.d("selectedMall ${selectedMall.version} | ${selectedMall.localWayFindingFilePath}") // DB原始資料
            // Versions are compared with null treated as 0: API 5 against stored 3 starts a
            // download, while null against null gives 0 > 0 and is skipped. If the list had two
            // entries with the same id, the later one would replace result.
            newMallList.forEach { newMall ->
                if(newMall.id == selectedMall.id)
                {
                    // 先找到選定場館，比對 API 回傳版號後若有更新，開始進行離線包更新流程
                    if((newMall.version?:0) > (selectedMall.version?:0))
                    {
                        updateStatusEvent.onNext(START_DOWNLOAD)
                        // The new version is written in doOnComplete, so it is stored only after
                        // the download completes. If the download fails, the old version stays,
                        // and the next check compares as newer again and retries.
                        result = offlineModeController.startDownloadProcess(newMall)
                        .doOnComplete {
                            // 寫入新版號
                            Timber.d("Update offline content success >>> pending write new mall version to selected mall row")
                            selectedMall.version = newMall.version
                            appDatabase.mallDao.insertMall(selectedMall)
                            Timber.d("Write new mall version to selected mall success")
                        }
                    }
                }
            }
        }

        // When there is no selected mall, no matching id, or no newer version, the step passes
        // through immediately.
        return result ?: Observable.just(true)
    }

    private fun checkWayFindingContent(newMallList: List<Mall>) : Observable<Boolean>
    {
        Timber.d("Start checkWayFindingContent")
        return mallMapController.getPendingUpdateMallMapList()
                .flatMap {
                    Timber.d("pendingUpdateMallMapList size ${it.size}")
                    if(it.isNotEmpty())
                    {
                        Timber.d("pendingUpdateMallMapList $it")
                        updateStatusEvent.onNext(START_DOWNLOAD)
                        // Cleanup runs only after the map update, so the database already lists
                        // the new files when it is compared against disk.
                        mallMapController.startMallMapUpdate(newMallList, it)
                                .flatMap { removeUnusedMapImage() }
                                .flatMap { removeUnusedZipFile() }
                                .doOnNext {
                                    updateStatusEvent.onNext(COMPLETED)
                                }
                    }
                    else
                    {
                        Observable.just(true)
                    }
                }
    }

    private fun writeNewMallListToDatabase(newMallList: List<Mall>) : Observable<Boolean>
    {
        // The work runs synchronously on the subscribing thread. The support status is updated per
        // mall only after the whole list is inserted.
        return Observable.create { emitter ->
            appDatabase.mallDao.insertMalls(newMallList)
            newMallList.forEach { mall ->
                mallSelectionController.updateSupportWayFindingStatus(mall)
            }
            emitter.onNext(true)
        }
    }

    private fun removeUnusedMapImage() : Observable<Boolean>
    {
        return Observable.create { emitter ->
            // 取出離線包照片資料夾資料
            val mapImageFiles = FileUtils.getMallMapImageDirectory(applicationContext).listFiles()
            // Absolute paths are collected so they can be compared as exact strings with the paths
            // stored in the database.
            val localFilePathList = ArrayList<String>()
            mapImageFiles.forEach { file ->
                localFilePathList.add(file.absolutePath)
            }

            // 對比DB資料，找出需要移除的照片資料後移除
            val dbPathList = appDatabase.getMallMapDao().findAllMallMap().map { mallMap -> mallMap.localFilePath }
            // A file is kept only if its exact path appears among the stored map paths. For
            // example, with a.png and b.png on disk and only a.png's path stored, b.png is
            // deleted.
            localFilePathList.forEach { localPath ->
                if(dbPathList.contains(localPath).not())
                {
                    Timber.d("pending remove $localPath")
                    FileUtils.deleteFile(File(localPath))
                }
            }
            emitter.onNext(true)
        }
    }

    private fun removeUnusedZipFile() : Observable<Boolean>
    {
        return Observable.create { emitter ->
            // 取出離線包zip資料夾資料
            val mapZipFiles = FileUtils.getMallMapZipsDirectory(applicationContext).listFiles()
            val localFilePathList = ArrayList<String>()
            mapZipFiles.forEach { file ->
                localFilePathList.add(file.absolutePath)
            }

            // 對比DB資料，找出需要移除的zip檔後移除
            val dbPathList = appDatabase.mallDao.findAllMall().map { mall -> mall.localWayFindingFilePath }
            // Each zip is matched against every mall's stored wayfinding file path, so a zip still
            // referenced by any mall survives.
            localFilePathList.forEach { localPath ->
                if(dbPathList.contains(localPath).not())
                {
                    Timber.d("pending remove $localPath")
                    FileUtils.deleteFile(File(localPath))
                }
            }
            // Emits true whether or not any file was deleted.
            emitter.onNext(true)
        }
    }
}
