/*
 * Holds user and user-home rows. Both inserts replace a row with the same key and return its row
 * id, and each delete empties its whole table.
 */
package com.belbera.malls.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.User
import com.belbera.malls.model.UserHome

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserHome(userHome: UserHome): Long

    @Query("DELETE FROM ${AppDatabase.TABLE_NAME_USER}")
    fun deleteAllUser()

    @Query("DELETE FROM ${AppDatabase.TABLE_NAME_USER_HOME}")
    fun deleteAllUserHome()

    /**
     * Skips rows with isTemp = 1, and also rows where isTemp is NULL, since NULL != 1 is not true
     * in SQL. With several matches, LIMIT 1 picks one row in no defined order.
     */
    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_USER} WHERE isTemp != 1 LIMIT 1")
    fun findCurrentUser() : User?

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_USER_HOME} LIMIT 1")
    fun findCurrentUserHome() : UserHome?

}
