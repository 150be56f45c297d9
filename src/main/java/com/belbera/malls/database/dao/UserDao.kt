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

    /**
     * REPLACE overwrites a user with the same key. The returned value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserHome(userHome: UserHome): Long

    @Query("DELETE FROM ${AppDatabase.TABLE_NAME_USER}")
    fun deleteAllUser()

    @Query("DELETE FROM ${AppDatabase.TABLE_NAME_USER_HOME}")
    fun deleteAllUserHome()

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_USER} LIMIT 1")
    fun findCurrentUser() : User?

    @Query("SELECT * FROM ${AppDatabase.TABLE_NAME_USER_HOME} LIMIT 1")
    fun findCurrentUserHome() : UserHome?

}
