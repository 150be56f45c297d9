/*
 * Stores map entries for each mall, inserted in bulk with REPLACE. Deleting and finding both
 * filter on the mall id column, so one mall's maps can be cleared and reloaded without touching
 * the maps of other malls.
 */
package com.belbera.malls.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.MallMap

@Dao
interface MallMapDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMallMapList(mallMapList: List<MallMap>)

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_MALL_MAP}")
    fun findAllMallMap(): List<MallMap>

    @Query("DELETE FROM ${AppDatabase.TABLE_NAME_MALL_MAP} WHERE ${MallMap.COLUMN_MALL_ID}=:mallId")
    fun deleteMallMap(mallId: Int)

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_MALL_MAP} WHERE ${MallMap.COLUMN_MALL_ID}=:mallId")
    fun findMallMapByMallId(mallId: Int): List<MallMap>

}
