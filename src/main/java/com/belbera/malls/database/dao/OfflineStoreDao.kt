/*
 * Keeps the offline copy of mall phases, levels, stores and store types. Stores live in three
 * tables, Sc, Tc and En, each with the same set of queries. Every store query filters on mall id
 * and can be narrowed to a phase, then to a level. Each group has a bulk REPLACE insert and a
 * delete that removes rows older than a given timestamp, so newly inserted rows with a later stamp
 * survive while older rows go.
 */
package com.belbera.malls.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.OfflineStoreEn
import com.belbera.malls.model.OfflineStoreSc
import com.belbera.malls.model.OfflineStoreTc
import com.belbera.malls.model.StoreType

@Dao
interface OfflineStoreDao {

    // region Phase
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhaseList(phaseList: List<MallPhase>)

    /**
     * Returns the phases of every mall; unlike the level and store queries, there is no mall
     * filter here.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_PHASE}")
    fun findAllPhase(): List<MallPhase>

    /**
     * Returns null when no phase has this id; LIMIT 1 keeps just one row if the id appears more
     * than once.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_PHASE} WHERE ${MallPhase.COLUMN_OFFLINE_STORE_PHASE_ID} = :id LIMIT 1")
    fun findPhaseById(id: Int): MallPhase?

    // Removes rows stored before the given timestamp
    @Query("DELETE FROM ${AppDatabase.TABLE_OFFLINE_PHASE} WHERE timestamp < :timestamp")
    fun deleteAllPhase(timestamp: Long)
    //endregion

    //region Level
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLevelList(levelList: List<MallLevel>)

    /**
     * Returns every level of one mall across all its phases.
     */
    @Query("SELECT * " +
            "FROM ${AppDatabase.TABLE_OFFLINE_LEVEL} " +
            "WHERE ${MallLevel.COLUMN_OFFLINE_STORE_LEVEL_MALL_ID} = :mallId")
    fun findAllLevel(mallId: Int): List<MallLevel>

    /**
     * Narrows findAllLevel to one phase; both ids must match, so a phase id from another mall
     * gives an empty list.
     */
    @Query("SELECT * " +
            "FROM ${AppDatabase.TABLE_OFFLINE_LEVEL} " +
            "WHERE " +
            "${MallLevel.COLUMN_OFFLINE_STORE_LEVEL_MALL_ID} = :mallId " +
            "AND ${MallLevel.COLUMN_OFFLINE_STORE_LEVEL_PHASE_ID} = :mallPhaseId")
    fun findAllLevelByPhaseId(mallId: Int, mallPhaseId: Int): List<MallLevel>

    /**
     * The comparison is strict, so rows stamped exactly at the given value stay. For example, with
     * rows at 100 and 200, a call with 200 removes only the row at 100.
     */
    @Query("DELETE " +
            "FROM ${AppDatabase.TABLE_OFFLINE_LEVEL} " +
            "WHERE timestamp < :timestamp")
    fun deleteAllLevel(timestamp: Long)
    //endregion

    //region OfflineStoreSc
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStoreScList(offlineStoreList: List<OfflineStoreSc>)

    /**
     * Same strict cutoff as the phase and level deletes, applied to the Sc store table.
     */
    @Query("DELETE FROM ${AppDatabase.TABLE_OFFLINE_STORE_SC} WHERE timestamp < :timestamp")
    fun deleteAllStoreSc(timestamp: Long)

    /**
     * Despite the "shopping" name, this has no category filter: it returns every Sc store of the
     * mall, restaurants included.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_SC} WHERE ${OfflineStoreSc.COLUMN_STORE_MALL_ID} = :mallId")
    fun findAllShoppingStoreSc(mallId: Int): List<OfflineStoreSc>

    /**
     * A restaurant here is a store flagged as food and beverage or with type id 0. The OR is in
     * parentheses so the mall filter applies to both branches; a store with the flag at 0 but type
     * id 0 is still returned.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_SC} WHERE ${OfflineStoreSc.COLUMN_STORE_MALL_ID} = :mallId AND (${OfflineStoreSc.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreSc.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreSc(mallId: Int): List<OfflineStoreSc>

    /**
     * Adds a phase filter to the mall filter; the two conditions are joined with AND, so a store
     * must match both.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_SC} WHERE ${OfflineStoreSc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreSc.COLUMN_STORE_PHASEID} = :phaseId")
    fun findAllShoppingStoreSc(mallId: Int, phaseId:Int): List<OfflineStoreSc>

    /**
     * Same restaurant test as the one-argument version, limited to one phase; the parentheses keep
     * the mall and phase filters on both OR branches.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_SC} WHERE ${OfflineStoreSc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreSc.COLUMN_STORE_PHASEID} = :phaseId AND (${OfflineStoreSc.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreSc.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreSc(mallId: Int, phaseId:Int): List<OfflineStoreSc>

    /**
     * Narrows to one level within a phase and mall. A level id that belongs to another phase
     * matches nothing, because all three conditions must hold.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_SC} WHERE ${OfflineStoreSc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreSc.COLUMN_STORE_PHASEID} = :phaseId AND ${OfflineStoreSc.COLUMN_STORE_LEVEL_ID} = :levelId")
    fun findAllShoppingStoreSc(mallId: Int, phaseId:Int, levelId:Int): List<OfflineStoreSc>

    /**
     * Restaurant test limited to mall, phase and level; dropping the parentheses would let any
     * type-id-0 store from any mall through.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_SC} WHERE ${OfflineStoreSc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreSc.COLUMN_STORE_PHASEID} = :phaseId AND ${OfflineStoreSc.COLUMN_STORE_LEVEL_ID} = :levelId AND (${OfflineStoreSc.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreSc.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreSc(mallId: Int, phaseId:Int, levelId:Int): List<OfflineStoreSc>
    //endregion

    //region OfflineStoreTc
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStoreTcList(offlineStoreList: List<OfflineStoreTc>)

    /**
     * Mirrors the Sc queries on the Tc table; column names come from OfflineStoreTc, so they
     * follow that entity's definitions.
     */
    @Query("DELETE FROM ${AppDatabase.TABLE_OFFLINE_STORE_TC} WHERE timestamp < :timestamp")
    fun deleteAllStoreTc(timestamp: Long)

    /**
     * Returns every Tc store of the mall, with no category filter.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TC} WHERE ${OfflineStoreTc.COLUMN_STORE_MALL_ID} = :mallId")
    fun findAllShoppingStoreTc(mallId: Int): List<OfflineStoreTc>

    /**
     * Tc restaurants: food-and-beverage flag 1 or type id 0, inside the mall filter.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TC} WHERE ${OfflineStoreTc.COLUMN_STORE_MALL_ID} = :mallId AND (${OfflineStoreTc.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreTc.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreTc(mallId: Int): List<OfflineStoreTc>

    /**
     * Tc stores of one phase of the mall.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TC} WHERE ${OfflineStoreTc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreTc.COLUMN_STORE_PHASEID} = :phaseId")
    fun findAllShoppingStoreTc(mallId: Int, phaseId:Int): List<OfflineStoreTc>

    /**
     * Tc restaurants within one phase.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TC} WHERE ${OfflineStoreTc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreTc.COLUMN_STORE_PHASEID} = :phaseId AND (${OfflineStoreTc.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreTc.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreTc(mallId: Int, phaseId:Int): List<OfflineStoreTc>

    /**
     * Tc stores of one level of one phase of the mall.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TC} WHERE ${OfflineStoreTc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreTc.COLUMN_STORE_PHASEID} = :phaseId AND ${OfflineStoreTc.COLUMN_STORE_LEVEL_ID} = :levelId")
    fun findAllShoppingStoreTc(mallId: Int, phaseId:Int, levelId:Int): List<OfflineStoreTc>

    /**
     * Tc restaurants within one level; all three ids must match.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TC} WHERE ${OfflineStoreTc.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreTc.COLUMN_STORE_PHASEID} = :phaseId AND ${OfflineStoreTc.COLUMN_STORE_LEVEL_ID} = :levelId AND (${OfflineStoreTc.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreTc.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreTc(mallId: Int, phaseId:Int, levelId:Int): List<OfflineStoreTc>
    //endregion

    //region OfflineStoreEn
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStoreEnList(offlineStoreList: List<OfflineStoreEn>)

    /**
     * Mirrors the Sc and Tc queries on the En table, with the same strict timestamp cutoff.
     */
    @Query("DELETE FROM ${AppDatabase.TABLE_OFFLINE_STORE_EN} WHERE timestamp < :timestamp")
    fun deleteAllStoreEn(timestamp: Long)

    /**
     * Returns every En store of the mall, with no category filter.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_EN} WHERE ${OfflineStoreEn.COLUMN_STORE_MALL_ID} = :mallId")
    fun findAllShoppingStoreEn(mallId: Int): List<OfflineStoreEn>

    /**
     * En restaurants: food-and-beverage flag 1 or type id 0, inside the mall filter.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_EN} WHERE ${OfflineStoreEn.COLUMN_STORE_MALL_ID} = :mallId AND (${OfflineStoreEn.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreEn.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreEn(mallId: Int): List<OfflineStoreEn>

    /**
     * En stores of one phase of the mall.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_EN} WHERE ${OfflineStoreEn.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreEn.COLUMN_STORE_PHASEID} = :phaseId")
    fun findAllShoppingStoreEn(mallId: Int, phaseId:Int): List<OfflineStoreEn>

    /**
     * En restaurants within one phase.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_EN} WHERE ${OfflineStoreEn.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreEn.COLUMN_STORE_PHASEID} = :phaseId AND (${OfflineStoreEn.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreEn.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreEn(mallId: Int, phaseId:Int): List<OfflineStoreEn>

    /**
     * En stores of one level of one phase of the mall.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_EN} WHERE ${OfflineStoreEn.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreEn.COLUMN_STORE_PHASEID} = :phaseId AND ${OfflineStoreEn.COLUMN_STORE_LEVEL_ID} = :levelId")
    fun findAllShoppingStoreEn(mallId: Int, phaseId:Int, levelId:Int): List<OfflineStoreEn>

    /**
     * En restaurants within one level; all three ids must match.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_EN} WHERE ${OfflineStoreEn.COLUMN_STORE_MALL_ID} = :mallId AND ${OfflineStoreEn.COLUMN_STORE_PHASEID} = :phaseId AND ${OfflineStoreEn.COLUMN_STORE_LEVEL_ID} = :levelId AND (${OfflineStoreEn.COLUMN_STORE_ISFOODANDBERVERAGE} = 1 OR ${OfflineStoreEn.COLUMN_STORE_TYPEID} = 0)")
    fun findAllRestaurantStoreEn(mallId: Int, phaseId:Int, levelId:Int): List<OfflineStoreEn>
    //endregion

    //region StoreType
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStoreTypeList(storeTypeList: List<StoreType>)

    /**
     * Store types use the same strict timestamp cutoff as the other tables.
     */
    @Query("DELETE FROM ${AppDatabase.TABLE_OFFLINE_STORE_TYPE} WHERE timestamp < :timestamp")
    fun deleteAllStoreType(timestamp: Long)

    /**
     * Shopping types are those with all three flags (food and beverage, service, entertainment) at
     * 0, so a type with any flag set is left out. This differs from the shopping store queries,
     * which apply no type filter.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TYPE} WHERE ${StoreType.COLUMN_OFFLINESTORE_TYPE_ISFOODANDBERVERAGE} = 0 AND ${StoreType.COLUMN_OFFLINESTORE_TYPE_ISSERVICE} = 0 AND ${StoreType.COLUMN_OFFLINESTORE_TYPE_ISENTERTAINMENT} = 0")
    fun findShoppingStoreType(): List<StoreType>

    /**
     * Only the food-and-beverage flag is checked, so a type that is also marked as service or
     * entertainment still counts as a restaurant type.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_OFFLINE_STORE_TYPE} WHERE ${StoreType.COLUMN_OFFLINESTORE_TYPE_ISFOODANDBERVERAGE} = 1")
    fun findRestaurantStoreType(): List<StoreType>
    //endregion
}
