/*
 * Opens and manages the app's Room database of malls, maps, phases, levels, users and three store
 * tables. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and opens the
 * schema at version 3, and createInvalidationTracker watches the same TABLES list that
 * clearAllTables empties. The four DAO getters share this instance and create each DAO lazily on
 * first use.
 */
package com.belbera.malls.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belbera.malls.database.dao.MallDao;
import com.belbera.malls.database.dao.MallDao_Impl;
import com.belbera.malls.database.dao.MallMapDao;
import com.belbera.malls.database.dao.MallMapDao_Impl;
import com.belbera.malls.database.dao.OfflineStoreDao;
import com.belbera.malls.database.dao.OfflineStoreDao_Impl;
import com.belbera.malls.database.dao.UserDao;
import com.belbera.malls.database.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in the form Room 2.3 generates. The schema is not validated against the entities
 * (onValidateSchema accepts the tables as found), so the identity hash is a fixed string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // One list drives dropping, clearing and change tracking, so a table added to createAllTables
  // must be added here too or it survives drops and clears and goes untracked; room_master_table
  // is left out, so clearing keeps the stored identity.
  private static final String[] TABLES = {"malls", "mall_map", "phase", "level", "users", "user_home", "store_sc", "store_tc", "store_en", "store_type"};

  // Shared by store_sc, store_tc and store_en so the three tables keep identical columns; the
  // leading space lets it follow the quoted table name.
  private static final String STORE_COLUMNS = " (`id` INTEGER, `name` TEXT, `location` TEXT, `operationHour` TEXT, `phone` TEXT, `storeTypeId` INTEGER, `storeLocationCode` TEXT, `image` TEXT, `logo` TEXT, `type` TEXT, `storeGroupId` INTEGER, `displayUnit` TEXT, `mallId` INTEGER, `phaseId` INTEGER, `levelId` INTEGER, `databaseTimestamp` INTEGER, `databaseOrder` INTEGER, `floor` TEXT, `x` REAL, `y` REAL, `url` TEXT, PRIMARY KEY(`id`))";

  // Volatile so the unlocked null check in the getter sees a fully built DAO published by another
  // thread.
  private volatile MallDao _mallDao;

  private volatile MallMapDao _mallMapDao;

  private volatile UserDao _userDao;

  private volatile OfflineStoreDao _offlineStoreDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version; when a stored database has another version, RoomOpenHelper looks
    // for migrations in the configuration and, failing that, either drops and recreates the tables
    // or throws, as the configuration allows.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // selected is NOT NULL with no default, so every insert must supply it; the four feature
        // flags default to 0 when left out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `malls` (`id` INTEGER, `name` TEXT, `nameEn` TEXT, `nameTc` TEXT, `nameSc` TEXT, `logo` TEXT, `theme` INTEGER, `version` INTEGER, `mapVersion` INTEGER, `isSupportWayFinding` INTEGER, `mapData` TEXT, `selected` INTEGER NOT NULL, `localWayFindingFilePath` TEXT, `isSupportPointRegister` INTEGER DEFAULT 0, `isSupportGiftRedeem` INTEGER DEFAULT 0, `isFoodCourtSystemEnabled` INTEGER DEFAULT 0, `isCarParkSystemEnabled` INTEGER DEFAULT 0, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mall_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mallId` INTEGER, `version` INTEGER, `mapData` TEXT, `phaseId` INTEGER, `levelId` INTEGER, `floor` TEXT, `image` TEXT, `localFilePath` TEXT, `isSupportWayFinding` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phase` (`id` INTEGER, `name` TEXT, `nameEn` TEXT, `nameTc` TEXT, `nameSc` TEXT, `mallId` TEXT, `databaseTimestamp` INTEGER, `databaseOrder` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level` (`id` INTEGER, `name` TEXT, `nameEn` TEXT, `nameTc` TEXT, `nameSc` TEXT, `mallId` TEXT, `mallPhaseId` TEXT, `databaseTimestamp` INTEGER, `databaseOrder` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER, `message` TEXT, `apiToken` TEXT, PRIMARY KEY(`id`))");
        // isErrorReturn is NOT NULL without a default, so inserts into user_home must set it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_home` (`isErrorReturn` INTEGER NOT NULL, `id` INTEGER, `nameEn` TEXT, `nameCn` TEXT, `profilePic` TEXT, `points` INTEGER, `cardId` TEXT, `expireDate` TEXT, `unreadMsg` INTEGER, `referralCode` TEXT, `referralMessage` TEXT, `remainPromotionCount` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_sc`" + STORE_COLUMNS);
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_tc`" + STORE_COLUMNS);
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_en`" + STORE_COLUMNS);
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_type` (`id` INTEGER, `name` TEXT, `nameEn` TEXT, `nameTc` TEXT, `nameSc` TEXT, `parentId` TEXT, `databaseTimestamp` INTEGER, `databaseOrder` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity string; on each open RoomOpenHelper compares it with the one
        // passed to the constructor and refuses to open on a mismatch, so both strings must change
        // together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fortune_database_v3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // Callbacks hear of the destructive migration after the tables are dropped and before they
        // are recreated, so they see an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the database counts as open before the tracker is set up and
        // the callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Because validation always passes, a table whose columns differ from the entities shows
        // up only when a DAO query fails.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fortune_database_v3", "");
    // configuration.name is used as given; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only TABLES is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so a failure part way leaves every table as it was.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Run after the transaction ends, the checkpoint writes the deletes into the main file
      // before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller already holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the common path reads the volatile field without a lock, and only the
  // first callers synchronize, so one DAO is built per database; the other three getters follow
  // the same pattern.
  @Override
  public MallDao getMallDao() {
    if (_mallDao != null) {
      return _mallDao;
    } else {
      synchronized(this) {
        if(_mallDao == null) {
          _mallDao = new MallDao_Impl(this);
        }
        return _mallDao;
      }
    }
  }

  @Override
  public MallMapDao getMallMapDao() {
    if (_mallMapDao != null) {
      return _mallMapDao;
    } else {
      synchronized(this) {
        if(_mallMapDao == null) {
          _mallMapDao = new MallMapDao_Impl(this);
        }
        return _mallMapDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public OfflineStoreDao getOfflineStoreDao() {
    if (_offlineStoreDao != null) {
      return _offlineStoreDao;
    } else {
      synchronized(this) {
        if(_offlineStoreDao == null) {
          _offlineStoreDao = new OfflineStoreDao_Impl(this);
        }
        return _offlineStoreDao;
      }
    }
  }
}
