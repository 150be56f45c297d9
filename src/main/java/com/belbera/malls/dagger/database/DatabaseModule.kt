/*
 * Builds the single Room AppDatabase and registers the migrations that bring older on-device
 * databases up to version 3. Each migration only adds integer columns to the mall table, so
 * existing rows keep their data and get 0 in the new columns.
 */
package com.belbera.malls.dagger.database

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.belbera.malls.database.AppDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ${AppDatabase.TABLE_NAME_MALL} ADD COLUMN isSupportPointRegister INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE ${AppDatabase.TABLE_NAME_MALL} ADD COLUMN isSupportGiftRedeem INTEGER DEFAULT 0")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ${AppDatabase.TABLE_NAME_MALL} ADD COLUMN isFoodCourtSystemEnabled INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE ${AppDatabase.TABLE_NAME_MALL} ADD COLUMN isCarParkSystemEnabled INTEGER DEFAULT 0")
        }
    }

    /**
     * Both migrations must be registered so a version-1 database can go 1→2→3; without a step,
     * Room cannot open the older file, and no destructive fallback is set here.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
            context: Context
    ) = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .build()

}
