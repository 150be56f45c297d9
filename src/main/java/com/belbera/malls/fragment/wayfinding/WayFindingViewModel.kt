/*
 * Holds the wayfinding screen's state and runs the route lookups behind it. getMallMapList fills
 * in store coordinates from stored path data and caches the mall's maps, which
 * findCurrentDisplayMallMap then searches, so it returns null until that Single has completed.
 * findWayFindingPathData finds the path between two stores, moves both stores onto the path's end
 * points, and picks the maps for the floors each segment starts on. Two chained steps then attach
 * the phases and levels that match those maps. All injected controllers are set in init before any
 * method runs.
 */
package com.belbera.malls.fragment.wayfinding

import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallMap
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.Store
import com.belbera.malls.model.WayFindingInfoHolder
import com.belbera.malls.model.WayFindingPathDataHolder
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallMapController
import com.belbera.malls.tool.MallSelectionController
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class WayFindingViewModel : ViewModel() {

    @Inject
    lateinit var mallDataController: MallDataController

    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * When set, this decides the displayed map by mall and level id, ahead of either selected
     * store.
     */
    var currentWayFindingInfoHolder: WayFindingInfoHolder? = null

    var selectedFromStore: Store? = null

    var selectedToStore: Store? = null

    var selectedPhaseIndex = 0

    @Inject
    lateinit var mallMapController: MallMapController
    @Inject
    lateinit var mallSelectionController: MallSelectionController

    /**
     * Filled only by getMallMapList; findCurrentDisplayMallMap reads it.
     */
    private var currentMallMapList: List<MallMap>? = null

    init {
        // Injection must happen here, because every method below reads a lateinit field, and
        // reading one unset throws.
        FortuneApplication.component.inject(this)
    }

    fun getPhaseList(mall: Mall): Single<List<MallPhase>> {
        return mallDataController.getMallPhaseList(mall)
    }

    fun getLevelList(
        mall: Mall,
        mallPhase: MallPhase?,
        isForceGetFullLevelList: Boolean = false
    ): Single<List<MallLevel>> {
        return mallDataController.getMallLevelList(
            mall,
            mallPhase,
            isForceGetFullLevelList
        )
    }

    /**
     * The body runs on subscription, on the subscriber's scheduler, and always emits true; an
     * exception thrown inside reaches the subscriber as onError. The stores are changed in place.
     */
    fun getMallMapList(mall: Mall, fromStore: Store?, toStore: Store?): Single<Boolean> {
        return Single.create { emitter ->
            if (fromStore != null) assignWayFindingXYPoint(mall, fromStore)
            if (toStore != null) assignWayFindingXYPoint(mall, toStore)
            // A mall without an id is looked up with -1.
            currentMallMapList = appDatabase.getMallMapDao().findMallMapByMallId(mall.id ?: -1)
            emitter.onSuccess(true)
        }
    }

    /**
     * Checks in a fixed order: the info holder's mall and level, then the destination store's
     * floor, then the origin store's floor. The first cached map that matches wins. For example,
     * with no info holder, a destination on floor "2" and cached maps on "1" and "2", the second
     * map is returned.
     */
    fun findCurrentDisplayMallMap(): MallMap? {
        if (currentWayFindingInfoHolder != null) {
            currentMallMapList?.forEach { m ->
                if (m.mallId == currentWayFindingInfoHolder?.mall?.id
                    && m.levelId == currentWayFindingInfoHolder?.mallLevel?.id
                ) {
                    return m
                }
            }
        } else if (selectedToStore != null) {
            currentMallMapList?.forEach { m ->
                if (m.floor == selectedToStore!!.floor) {
                    return m
                }
            }
        } else if (selectedFromStore != null) {
            currentMallMapList?.forEach { m ->
                if (m.floor == selectedFromStore!!.floor) {
                    return m
                }
            }
        }
        return null
    }

    fun findWayFindingPathData(mall: Mall, fromStore: Store, toStore: Store): Single<WayFindingPathDataHolder> {
        return Single.create<WayFindingPathDataHolder> { emitter ->
            Timber.d("findWayFindingPathData from: ${fromStore.storeLocationCode} | to: ${toStore.storeLocationCode}")

            val mallWayPath = findWayFindPathDataFromDatabase(mall, fromStore, toStore)

            if (mallWayPath != null) {
                Timber.d("mallWayPath found $mallWayPath")
                // A path with no segment list ends the Single with an IllegalStateException
                // instead.
                mallWayPath.pathDetailNestList?.let { pathDetailNestList ->
                    Timber.d("mallWayPath pathDetailNestList found")
                    // This local list shadows the cached field and leaves the cache unchanged.
                    val currentMallMapList = appDatabase.getMallMapDao().findMallMapByMallId(mall.id ?: -1)
                    // Maps whose floor matches the first point of each path segment
                    val optimizedMallMapList = arrayListOf<MallMap>()
                    // Every map on the floor of a segment's first point is added once per segment.
                    // Segments starting on floors A, B and A therefore give A's map twice, in path
                    // order.
                    pathDetailNestList.forEach { pathDetailListInResult ->
                        if (pathDetailListInResult.isNotEmpty()) {
                            val firstPoint = pathDetailListInResult.first()
                            currentMallMapList.forEach { mallMapInDb ->
                                if (!firstPoint.floor.isNullOrEmpty()
                                    && !mallMapInDb.floor.isNullOrEmpty()
                                    && firstPoint.floor == mallMapInDb.floor) {
                                    optimizedMallMapList.add(mallMapInDb)
                                }
                            }
                        }
                    }
                    // The origin store takes the first point of the first segment, and the
                    // destination takes the last point of the last segment. These objects are the
                    // caller's, so the caller sees the new values.
                    if (pathDetailNestList.isNotEmpty()) {
                        if (pathDetailNestList.first().isNotEmpty()) {
                            fromStore.apply {
                                floor = pathDetailNestList.first().first().floor
                                x = pathDetailNestList.first().first().x
                                y = pathDetailNestList.first().first().y
                            }
                        }
                    }
                    if (pathDetailNestList.isNotEmpty()) {
                        if (pathDetailNestList.last().isNotEmpty()) {
                            toStore.apply {
                                floor = pathDetailNestList.last().last().floor
                                x = pathDetailNestList.last().last().x
                                y = pathDetailNestList.last().last().y
                            }
                        }
                    }
                    Timber.d("fromStore ${fromStore.floor} | ${fromStore.x} | ${fromStore.y}")
                    Timber.d("toStore ${toStore.floor} | ${toStore.x} | ${toStore.y}")
                    emitter.onSuccess(
                        WayFindingPathDataHolder(fromStore, toStore, pathDetailNestList, optimizedMallMapList)
                    )
                } ?: emitter.onError(IllegalStateException("mallWayPath has no pathDetailNestList"))
            } else {
                Timber.w("No mallWayPath found")
                emitter.onError(IllegalStateException("No mallWayPath found"))
            }
        }.flatMap { wayFindingPathDataHolder ->
            getPhaseList(mall).map { phaseWithLevelResp ->
                val phaseList = arrayListOf<MallPhase>()
                // Phases follow map order, so a map listed twice gives its phase twice, and a map
                // with no matching phase is skipped.
                wayFindingPathDataHolder.optimizedMallMapList.forEach { mallMap ->
                    phaseWithLevelResp.forEach { phase ->
                        if (mallMap.phaseId == phase.id) {
                            phaseList.add(phase)
                        }
                    }
                }
                wayFindingPathDataHolder.optimizedMallPhaseList = phaseList
                return@map wayFindingPathDataHolder
            }
        }.flatMap { wayFindingPathDataHolder ->
            getLevelList(mall, null, true).map { mallLevelList ->
                val levelList = arrayListOf<MallLevel>()
                // Levels are requested with no phase and the force flag set, then kept in the same
                // map order as the phases.
                wayFindingPathDataHolder.optimizedMallMapList.forEach { mallMap ->
                    mallLevelList.forEach { mallLevel ->
                        if (mallMap.levelId == mallLevel.id) {
                            levelList.add(mallLevel)
                        }
                    }
                }
                wayFindingPathDataHolder.optimizedMallLevelList = levelList
                return@map wayFindingPathDataHolder
            }
        }
    }

    /**
     * The path is looked up by the mall's local wayfinding file path and the two location codes; a
     * null result becomes the "No mallWayPath found" error.
     */
    private fun findWayFindPathDataFromDatabase(mall: Mall, fromStore: Store, toStore: Store) =
        mallMapController.findMallWayPathByMallAndFromAndTo(
            mall.localWayFindingFilePath,
            fromStore.storeLocationCode,
            toStore.storeLocationCode
        )

    /**
     * Uses a path that starts at the store and copies its first point into the store. If there is
     * no path, or its first segment is empty, the store is left as it was.
     */
    private fun assignWayFindingXYPoint(mall: Mall, store: Store) {
        val mallWayPath = mallMapController.findMallWayPathByMallAndFrom(
            mall.localWayFindingFilePath,
            store.storeLocationCode
        )
        mallWayPath?.pathDetailNestList?.let { pathDetailNestList ->
            Timber.d("mallWayPath %s", mallWayPath)
            if (pathDetailNestList.isNotEmpty()) {
                if (pathDetailNestList.first().isNotEmpty()) {
                    store.apply {
                        x = pathDetailNestList.first().first().x
                        y = pathDetailNestList.first().first().y
                        floor = pathDetailNestList.first().first().floor
                    }
                }
            }
        }
    }
}
