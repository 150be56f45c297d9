/*
 * Keeps mall map images and way-finding route files on the device in step with the server, and
 * looks up single routes inside the downloaded route JSON. checkMallMapUpdate runs two steps in
 * order: getPendingUpdateMallMapList compares the server's map list with the MallMap rows in the
 * database, and startMallMapUpdate turns the pending entries into MallMap rows with timestamped
 * file paths. It then downloads their images in parallel, replaces each affected mall's rows, and
 * fetches and unzips each mall's route zip. Each route JSON path is saved back on the Mall, and
 * the two lookup methods later read that file with a streaming Jackson parser.
 */
package com.belbera.malls.tool

import android.content.Context
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.belbera.malls.Constants
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallMap
import com.belbera.malls.model.MallMapApi
import com.belbera.malls.model.MallWayPath
import com.belbera.malls.model.WayFindingPathDetail
import com.belbera.malls.util.FileUtils
import com.belbera.malls.util.ZipUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class MallMapController @Inject constructor(
    val applicationContext: Context,
    val database: AppDatabase,
    val apiService: FortuneMallApiService,
    val mallDataController: MallDataController,
    val mallSelectionController: MallSelectionController
) {
    /**
     * Resolved lazily on first use; map images are written here under the names built in
     * convertToDatabaseMallMap.
     */
    private val destinationFilePath by lazy {
        FileUtils.getMallMapImageDirectory(applicationContext, false)
    }
    /**
     * Lazily resolved folder that holds both the downloaded route zips and the JSON files
     * extracted from them.
     */
    private val destinationZipsFilePath by lazy {
        FileUtils.getMallMapZipsDirectory(applicationContext, false)
    }
    /**
     * An anonymous TypeReference subclass keeps the nested generic type at runtime, so Jackson can
     * build List<List<WayFindingPathDetail>> despite type erasure.
     */
    private val pathNestListTypeReference =
        object : TypeReference<List<List<WayFindingPathDetail>>>() {}

    private val mapper by lazy {
        ObjectMapper()
            .registerModule(KotlinModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * Entry point: the pending list from step 1 feeds step 2, and the returned stream yields true
     * after every download, unzip and database write has gone through. A failed image download or
     * a missing route file reaches the subscriber as an error instead.
     */
    fun checkMallMapUpdate(mallList: List<Mall>): Observable<Boolean> {
        Timber.d("Start checkMallMapUpdate")
        return getPendingUpdateMallMapList()
            .flatMap { pendingUpdateMallMapApiList ->
                startMallMapUpdate(mallList, pendingUpdateMallMapApiList)
            }
    }

    // step 1
    fun getPendingUpdateMallMapList(): Observable<List<MallMapApi>> {
        // The database is read synchronously inside map, on whatever thread delivers the server
        // list.
        return mallDataController.fetchMallMapApiList()
            .toObservable()
            .map { mallMapApiList ->
                val resultList = mutableListOf<MallMapApi>()
                val currentMallMapList = getAllMallMapFromDatabase()
                mallMapApiList.forEach { mallMapApi ->
                    if (mallMapApi.maps.isNullOrEmpty().not()) {
                        // Matching is by mallId only, so the first stored row for the mall stands
                        // in for all of its floors.
                        val currentDatabaseMallMap = findMallMapInList(mallMapApi, currentMallMapList)
                        if (currentDatabaseMallMap == null) {
                            // no existing MallMap found for this specific mallId
                            resultList.add(mallMapApi)
                        } else {
                            // Null versions count as 0 on both sides, e.g. server 3 against local
                            // 2 is queued, while server null against local null is not.
                            if((mallMapApi.mapVersion ?: 0) > (currentDatabaseMallMap.version ?: 0)) {
                                // server has newer version
                                resultList.add(mallMapApi)
                            } else {
                                // check local way finding status then api to sync
                                if (currentDatabaseMallMap.isSupportWayFinding == 0 &&
                                    mallMapApi.isSupportWayFinding == Constants.MALL_IS_SUPPORT_WAY_FINDING) {
                                    // server is supporting way finding now
                                    resultList.add(mallMapApi)
                                }
                            }
                        }
                    }
                }
                return@map resultList
            }
    }

    // step 2
    fun startMallMapUpdate(mallList: List<Mall>, pendingUpdateMallMapApiList: List<MallMapApi>): Observable<Boolean> {
        // Conversion happens at subscription time, so the file names get their timestamps when the
        // update actually starts.
        return Observable.create<List<MallMap>> { emitter ->
            emitter.onNext(convertToDatabaseMallMap(pendingUpdateMallMapApiList))
        }   .flatMap { mallMapList ->
                downloadMapImage(mallMapList)
                    .map { downloaded ->
                        if (!downloaded) throw IOException("Map image download incomplete")
                        // The converted list is passed on unchanged so the next steps work on the
                        // same rows whose images were just saved.
                        mallMapList
                    }
            }
            .flatMap { mallMapList ->
                Timber.d("updateMallMapToDatabase")
                // Rows are written only after every image download has reported success, so the
                // database never points at a file from a failed batch.
                updateMallMapToDatabase(mallMapList)
                    .map {
                        mallMapList
                    }
            }
            .flatMap { mallMapList ->
                Timber.d("getCombinedMallWayPath")
                // Route fetching needs the Mall records to check way-finding support and to store
                // the JSON path on them.
                getCombinedMallWayPath(mallMapList, mallList)
            }
    }

    private fun getAllMallMapFromDatabase(): List<MallMap> {
        return database.getMallMapDao().findAllMallMap()
    }

    /**
     * Returns the first row with the same mallId, or null when the mall has no stored map yet.
     */
    private fun findMallMapInList(mallMapApi: MallMapApi, mallMapList: List<MallMap>): MallMap? {
        mallMapList.forEach {
            if (it.mallId == mallMapApi.mallId) {
                return it
            }
        }
        return null
    }

    /**
     * Builds one MallMap per image entry, copying the mall-level version, mapData and way-finding
     * flag into each of them.
     */
    private fun convertToDatabaseMallMap(pendingUpdateMallMapApiList: List<MallMapApi>): List<MallMap> {
        val pendingUpdateMallMapList = mutableListOf<MallMap>()
        pendingUpdateMallMapApiList.forEach { mallMapApi ->
            mallMapApi.maps?.let { mallMapImageApiList ->
                mallMapImageApiList.forEach { mallMapImageApi ->
                    val timestamp = "_${System.currentTimeMillis()}"
                    // The local path joins mall, phase and level ids with a millisecond suffix,
                    // e.g. mallId 5, phase 1, level 2 gives ".../mall_5_phase_1_level_2_<millis>".
                    // A new download therefore gets a fresh name instead of overwriting an
                    // existing file.
                    val mallMap = MallMap(
                        mallId = mallMapApi.mallId,
                        version = mallMapApi.mapVersion,
                        mapData = mallMapApi.mapData,
                        phaseId = mallMapImageApi.phaseId,
                        levelId = mallMapImageApi.levelId,
                        floor = mallMapImageApi.floor,
                        image = mallMapImageApi.image,
                        localFilePath = destinationFilePath.absolutePath + File.separator +
                                "mall_" + mallMapApi.mallId +
                                "_phase_" + mallMapImageApi.phaseId +
                                "_level_" + mallMapImageApi.levelId + timestamp,
                        isSupportWayFinding = mallMapApi.isSupportWayFinding
                    )
                    pendingUpdateMallMapList.add(mallMap)
                }
            }
        }
        return pendingUpdateMallMapList
    }

    /**
     * Rows without an image URL are skipped, and each remaining image downloads on its own new
     * thread.
     */
    private fun downloadMapImage(pendingUpdateMallMapList: List<MallMap>): Observable<Boolean> {
        val downloadObservableList = mutableListOf<Observable<Boolean>>()
        pendingUpdateMallMapList.forEach { mallMapApi ->
            mallMapApi.image?.let { imageUrl ->
                Timber.d("downloadMapImage mallMapApi.image %s", mallMapApi.image)
                // localFilePath is always set by convertToDatabaseMallMap, which makes the
                // non-null assertion hold for rows built there.
                val downloadObservable = downloadFile(
                    imageUrl,
                    File(mallMapApi.localFilePath!!)
                )
                    .toObservable()
                    .subscribeOn(Schedulers.newThread())
                downloadObservableList.add(downloadObservable)
            }
        }

        // Each source emits a single value, so combineLatest emits once, after every download has
        // finished, and yields false if any of them reported false.
        val combinedObservable = Observable.combineLatest(downloadObservableList) { results ->
            val combinedResult = results.none { it == false }
            Timber.d("downloadMapImage combinedObservable result received: $combinedResult")
            combinedResult
        }

        // combineLatest over an empty list would complete without emitting anything, so a batch
        // with no images reports true directly.
        return if (downloadObservableList.isNotEmpty()) combinedObservable else Observable.just(true)
    }

    /**
     * The Boolean result is whatever FileUtils.downloadFile returns after writing the response
     * body to the destination file.
     */
    private fun downloadFile(fileUrl: String, destinationFile: File): Single<Boolean> {
        return apiService.downloadFile(fileUrl).map { responseBody ->
            FileUtils.downloadFile(responseBody, destinationFile)
        }
    }

    private fun updateMallMapToDatabase(
        mallMapList: List<MallMap>
    ): Observable<Boolean> {
        // All stored rows for each affected mall are deleted before the insert, so floors the
        // server no longer lists disappear. Reversing the order would delete the rows that were
        // just inserted.
        return Observable.create { emitter ->
            mallMapList.forEach { mallMap ->
                mallMap.mallId?.let { mallId ->
                    database.getMallMapDao().deleteMallMap(mallId)
                }
            }
            database.getMallMapDao().insertMallMapList(mallMapList)
            emitter.onNext(true)
        }
    }

    private fun getCombinedMallWayPath(mallMapList: List<MallMap>, mallList: List<Mall>): Observable<Boolean> {
        val fetchMallWayPathObservableList = mutableListOf<Observable<Boolean>>()
        // Several MallMap rows share a mallId, one per floor, so this list makes sure each mall's
        // route zip is fetched once.
        val existingMallList = mutableListOf<Int?>()
        mallMapList.forEach { mallMap ->
            mallMap.mallId?.let { mallId ->
                if (existingMallList.contains(mallId)) {
                    // this mall id is already handled, don't add it again
                    return@let
                } else {
                    // mapData is copied from the same server entry into every row of a mall, so
                    // the first row seen for that mall is enough.
                    existingMallList.add(mallId)
                }

                val mall = findMallByMallId(mallId, mallList)
                Timber.d("getCombinedMallWayPath mall $mall")
                // A mall id with no matching Mall in the passed list gets no route data.
                if (mall == null) {
                    return@let
                }
                // Support is checked on the Mall record, and a fetch only happens when mapData
                // names a ".zip" file.
                if (mall.isSupportWayFinding == Constants.MALL_IS_SUPPORT_WAY_FINDING &&
                    mallMap.mapData != null &&
                    mallMap.mapData!!.endsWith(".zip")) {
                    // The zip and JSON names share the mall id and one timestamp, e.g.
                    // "12_<millis>.zip" and "12_<millis>.json".
                    val time = System.currentTimeMillis()
                    val zipDestinationFile = File(destinationZipsFilePath.absolutePath +
                            File.separator +
                            mall.id + "_" +
                            time +
                            ".zip"
                    )
                    val jsonDestinationFile = File(destinationZipsFilePath.absolutePath +
                            File.separator +
                            mall.id + "_" +
                            time +
                            ".json"
                    )

                    val fetchMallWayPathObservable = fetchMallWayPathFromServer(
                        mallId,
                        mallMap.mapData!!,
                        zipDestinationFile,
                        jsonDestinationFile)
                    .map {
                        Timber.d("jsonDestinationFile ${jsonDestinationFile.absolutePath}")
                        // The map row's way-finding flag is copied onto the Mall together with the
                        // JSON path, and the Mall is saved before the selection controller is
                        // told.
                        mall.isSupportWayFinding = mallMap.isSupportWayFinding
                        mall.localWayFindingFilePath = jsonDestinationFile.absolutePath
                        Timber.d("insert back mall to database")
                        database.mallDao.insertMall(mall)
                        mallSelectionController.updateSupportWayFindingStatus(mall)
                        // This step only yields true; a failed fetch arrives as an error from
                        // fetchMallWayPathFromServer instead.
                        true
                    }
                    .toObservable()
                    .subscribeOn(Schedulers.newThread())
                    fetchMallWayPathObservableList.add(fetchMallWayPathObservable)
                }
            }
        }

        return if (fetchMallWayPathObservableList.isNotEmpty()) {
            // zip waits for one value from every mall's fetch; since each yields true, the
            // combined result is true unless an upstream step errors.
            Observable.zip(
                fetchMallWayPathObservableList
            ) { results: Array<Any> ->
                results.none { it == false }
            }
        } else {
            // zip over an empty list would complete without emitting, so when no mall needs route
            // data the step reports true.
            Observable.just(true)
        }
    }

    /**
     * Rows with a null id never match, and the first Mall with the given id is returned.
     */
    private fun findMallByMallId(mallId: Int, mallList: List<Mall>): Mall? {
        mallList.forEach {
            if (it.id != null && mallId == it.id) {
                return it
            }
        }
        return null
    }

    private fun fetchMallWayPathFromServer(
        mallId: Int,
        mapDataZipPath: String,
        zipDestinationFile: File,
        jsonDestinationFile: File
    ): Single<File> {
        Timber.d("fetchMallWayPath zip file from server for mallId: $mallId")
        // The zip is extracted only when the download reports success, and it is deleted after
        // extraction whatever the unzip result.
        return downloadFile(mapDataZipPath, zipDestinationFile)
            .map { result ->
                Timber.d("fetchMallWayPath zip file from server result $result")
                if (result) {
                    val unzipResult = ZipUtils.extractZipFile(zipDestinationFile, jsonDestinationFile)
                    Timber.d("fetchMallWayPath unzipResult result $unzipResult")
                    FileUtils.deleteFile(zipDestinationFile)
                }
                // Success is judged by the extracted JSON existing, so a failed download or unzip
                // both end here with an IOException.
                if (!jsonDestinationFile.exists()) {
                    throw IOException("Way path file not available for mallId: $mallId")
                }
                jsonDestinationFile
            }
    }

    /**
     * Expects a top-level JSON array of objects with "from" and "path" fields, and reads it token
     * by token so the whole file is never loaded. Returns the first object whose "from" equals
     * targetFrom, or null when the inputs are empty, the file does not start with an array, or
     * nothing matches.
     */
    @Throws(JsonParseException::class, JsonMappingException::class)
    fun findMallWayPathByMallAndFrom(
        jsonSourceFilePath: String?,
        targetFrom: String?
    ): MallWayPath? {
        if (jsonSourceFilePath.isNullOrEmpty()) {
            Timber.w("No jsonSourceFilePath provided >>> return null directly")
            return null
        }
        if (targetFrom.isNullOrEmpty()) {
            Timber.w("No targetFrom provided >>> return null directly")
            return null
        }

        val jsonSourceFile = File(jsonSourceFilePath)
        val startTime = System.currentTimeMillis()
        var result: MallWayPath? = null
        Timber.d("start findMallWayPathByMallAndFrom from: $targetFrom")
        val jsonFactory = JsonFactory()
        // The parser is closed in the finally block even when parsing throws, and any exception
        // still reaches the caller.
        val parser: JsonParser = jsonFactory.createParser(jsonSourceFile)
        try {

        // Advance to the starting point of the object array
        if (parser.nextToken() == JsonToken.START_ARRAY) {
            // The label lets a match inside the field loop end the scan of the whole array at
            // once.
            outer@ while (parser.nextToken() != JsonToken.END_ARRAY) {
                // Check if the current token is the start of an object
                if (parser.currentToken() == JsonToken.START_OBJECT) {
                    var from: String? = null
                    var path: String? = null
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        // Handle fields of the object
                        val currentName = parser.currentName
                        // After this call the parser sits on the field's value, which is what the
                        // when branches and skipChildren act on.
                        parser.nextToken() // move to the value token
                        // Deserialize based on field and value
                        when (currentName) {
                            "from" -> {
                                from = parser.text
                                if (from != targetFrom) {
                                    // skipChildren passes over the value if it is an object or
                                    // array and does nothing for a scalar; the rest of this
                                    // object's fields are still read.
                                    parser.skipChildren()
                                    continue
                                }
                            }
                            "path" -> {
                                // For an array value this is only the bracket text, used as a
                                // marker that "path" has been reached; the real content is read by
                                // readValue.
                                path = parser.text
                            }
                        }
                        // A "from" that did not match still sets from, so when "path" arrives the
                        // else branch skips the path array without parsing it.
                        if (from != null && path != null) {
                            if (targetFrom == from) {
                                val mapper = ObjectMapper()
                                mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                                // Reads the value at the current token, which is the "path" array,
                                // into the nested detail lists.
                                val pathNestedList = mapper.readValue(parser, pathNestListTypeReference)
                                result = MallWayPath(
                                    storeFrom = from,
                                    pathDetailNestList = pathNestedList
                                )

                                break@outer
                            } else {
                                parser.skipChildren()
                            }
                        }
                    }
                }
            }
        }
        } finally {
            parser.close()
        }
        // Elapsed time in milliseconds is logged for the scan.
        val endTime = System.currentTimeMillis()
        Timber.d("End of findMallWayPathByMallAndFrom " + (endTime - startTime))
        return result
    }

    /**
     * Works like findMallWayPathByMallAndFrom but needs both "from" and "to" to match, and returns
     * the first object where they do, or null when any input is empty or nothing matches.
     */
    @Throws(IOException::class)
    fun findMallWayPathByMallAndFromAndTo(
        jsonSourceFilePath: String?,
        targetFrom: String?,
        targetTo: String?,
    ): MallWayPath? {
        if (jsonSourceFilePath.isNullOrEmpty()) {
            Timber.w("No jsonSourceFilePath provided >>> return null directly")
            return null
        }
        if (targetFrom.isNullOrEmpty()) {
            Timber.w("No targetFrom provided >>> return null directly")
            return null
        }
        if (targetTo.isNullOrEmpty()) {
            Timber.w("No targetTo provided >>> return null directly")
            return null
        }

        val jsonSourceFile = File(jsonSourceFilePath)

        val startTime = System.currentTimeMillis()
        var result: MallWayPath? = null
        Timber.d("start findMallWayPathByMallAndFromAndTo from: $targetFrom | to: $targetTo")
        val jsonFactory = JsonFactory()
        // The parser is closed in the finally block whether or not a match or an exception ends
        // the scan.
        val parser: JsonParser = jsonFactory.createParser(jsonSourceFile)
        try {

        // Advance to the starting point of the object array
        if (parser.nextToken() == JsonToken.START_ARRAY) {
            outer@ while (parser.nextToken() != JsonToken.END_ARRAY) {
                // Check if the current token is the start of an object
                if (parser.currentToken() == JsonToken.START_OBJECT) {
                    var from: String? = null
                    var to: String? = null
                    var path: String? = null
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        // Handle fields of the object
                        val currentName = parser.currentName
                        parser.nextToken() // move to the value token
                        // Deserialize based on field and value
                        when (currentName) {
                            "from" -> {
                                from = parser.text
                                // A "from" that does not match is kept, so the object is rejected
                                // once its "path" is reached.
                                if (from != targetFrom) {
                                    parser.skipChildren()
                                    continue
                                }
                            }
                            "to" -> {
                                to = parser.text
                                // For example, with targets A and C, the object
                                // {"from":"A","to":"B","path":[...]} fails here. Its path array is
                                // then skipped by the else branch below, and the scan moves on to
                                // the next object.
                                if (to != targetTo) {
                                    parser.skipChildren()
                                    continue
                                }
                            }
                            "path" -> {
                                path = parser.text
                            }
                        }
                        // All three fields must have been seen, and because the path is read at
                        // its own value, "from" and "to" have to come before "path" for a match.
                        if (from != null && to != null && path != null) {
                            if (targetFrom == from && targetTo == to) {
                                val mapper = ObjectMapper()
                                mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                                // Deserializes the "path" array the parser currently sits on into
                                // the nested list type.
                                val pathNestedList = mapper.readValue(parser, pathNestListTypeReference)
                                result = MallWayPath(
                                    storeFrom = from,
                                    storeTo = to,
                                    pathDetailNestList = pathNestedList
                                )
                                break@outer
                            } else {
                                parser.skipChildren()
                            }
                        }
                    }
                }
            }
        }
        } finally {
            parser.close()
        }
        // Elapsed milliseconds are logged for every call, including calls that find no match.
        val endTime = System.currentTimeMillis()
        Timber.d("End of findMallWayPathByMallAndFromAndTo " + (endTime - startTime))
        return result
    }

    private fun debugTesting(jsonSourceFile: File) {
    }
}
