/*
 * Declares the Room database holding malls, mall maps, offline phases, levels, stores and store
 * types, plus users and user home. The companion constants name the database file and the tables.
 * The DAO queries and the migrations build these names into their SQL, so renaming a constant
 * changes every query that uses it. Room's generated subclass implements each abstract DAO
 * accessor.
 */
package com.belbera.malls.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.belbera.malls.database.dao.MallDao
import com.belbera.malls.database.dao.MallMapDao
import com.belbera.malls.database.dao.OfflineStoreDao
import com.belbera.malls.database.dao.UserDao
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallMap
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.OfflineStoreEn
import com.belbera.malls.model.OfflineStoreSc
import com.belbera.malls.model.OfflineStoreTc
import com.belbera.malls.model.StoreType
import com.belbera.malls.model.User
import com.belbera.malls.model.UserHome

/**
 * exportSchema = false means no schema file is written. Version 3 must equal the end version of
 * the last migration in DatabaseModule, or Room will not find an upgrade path.
 */
@Database(
        entities = [Mall::class, MallMap::class, MallPhase::class, MallLevel::class,
                    User::class, UserHome::class,
                    OfflineStoreSc::class, OfflineStoreTc::class, OfflineStoreEn::class, StoreType::class],
        version = 3, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        const val DATABASE_NAME = "fortune_database"

        const val TABLE_NAME_MALL = "malls"
        const val MALL_SELECTED_COLUMN_NAME = "selected"

        const val TABLE_NAME_MALL_MAP = "mall_map"

        const val TABLE_OFFLINE_PHASE = "phase"

        const val TABLE_OFFLINE_LEVEL = "level"

        const val TABLE_OFFLINE_STORE_SC = "store_sc"
        const val TABLE_OFFLINE_STORE_TC = "store_tc"
        const val TABLE_OFFLINE_STORE_EN = "store_en"
        const val TABLE_OFFLINE_STORE_TYPE = "store_type"

        const val TABLE_NAME_USER = "users"
        const val TABLE_NAME_USER_HOME = "user_home"

    }

    abstract val mallDao: MallDao

    abstract fun getMallMapDao(): MallMapDao

    abstract val userDao: UserDao

    abstract val offlineStoreDao: OfflineStoreDao

}
