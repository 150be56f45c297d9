/*
 * Stores Mall rows and tracks the chosen mall through the selected column. unSelectAllMall sets
 * that column to 0 on every row and returns the number of rows it updated. findSelectedMall
 * returns null when no row is set and only the first row when several are.
 */
package com.belbera.malls.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall

@Dao
interface MallDao {

    /**
     * With REPLACE, a mall whose primary key already exists overwrites the old row; the Long
     * returned is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMall(mall: Mall): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMalls(malls: List<Mall>)

    @Query("DELETE FROM ${AppDatabase.TABLE_NAME_MALL}")
    fun deleteAllMall()

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_MALL} WHERE id = :mallId LIMIT 1")
    fun findMallById(mallId: Int) : Mall?

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_MALL}")
    fun findAllMall() : List<Mall>

    @Query("UPDATE ${AppDatabase.TABLE_NAME_MALL} SET ${AppDatabase.MALL_SELECTED_COLUMN_NAME} = 0")
    fun unSelectAllMall() : Int

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_MALL} WHERE ${AppDatabase.MALL_SELECTED_COLUMN_NAME} = 1")
    fun findSelectedMall() : Mall?

}
