/*
 * Stores and reads mall map rows in the `mall_map` table of a Room database, converting between
 * `MallMap` objects and SQLite rows. Writes go through a reusable insert adapter and a shared
 * delete statement, both built once in the constructor and bound to the same database handle. Each
 * write runs inside its own transaction, so a failure leaves the table as it was before the call.
 * The two read methods run the same row-to-object mapping, one over the whole table and one
 * filtered by mall id.
 */
package com.belbera.malls.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbera.malls.model.MallMap;

import java.util.ArrayList;
import java.util.List;

public final class MallMapDao_Impl implements MallMapDao {
  /**
   * Database handle shared by every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the upsert for `MallMap` objects, so callers never write SQL for inserts.
   */
  private final EntityInsertionAdapter<MallMap> __insertionAdapterOfMallMap;

  /**
   * One compiled delete-by-mall statement, handed out by `acquire` and given back by `release` on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMallMap;

  public MallMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMallMap = new EntityInsertionAdapter<MallMap>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes an id of 0 as NULL and any other id as given. `OR REPLACE` makes a
        // row whose key already exists overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `mall_map` (`id`,`mallId`,`version`,`mapData`,`phaseId`,`levelId`,`floor`,`image`,`localFilePath`,`isSupportWayFinding`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MallMap value) {
        // The id is a primitive and is always bound. Every other field is nullable and binds SQL
        // NULL when absent, keeping the ten placeholders in the column order of the query.
        stmt.bindLong(1, value.getId());
        if (value.getMallId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMallId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVersion());
        }
        if (value.getMapData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMapData());
        }
        if (value.getPhaseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPhaseId());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelId());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFloor());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalFilePath());
        }
        if (value.isSupportWayFinding() == null) {
          stmt.bindNull(10);
        } else {
          // The way-finding flag is a nullable integer stored as a number, not as a boolean.
          // `findAllMallMap` and `findMallMapByMallId` read it back with `getInt`.
          stmt.bindLong(10, value.isSupportWayFinding());
        }
      }
    };
    this.__preparedStmtOfDeleteMallMap = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `=` never matches NULL, so rows with no mall id are never deleted here.
        final String _query = "DELETE FROM mall_map WHERE mallId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMallMapList(final List<MallMap> mallMapList) {
    // Fails fast if blocking database work is attempted from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item in the list is written inside one transaction. If any item throws,
      // `setTransactionSuccessful` is skipped and all of the list's writes are rolled back. An
      // empty list commits an empty transaction.
      __insertionAdapterOfMallMap.insert(mallMapList);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when the success flag was set. Otherwise it rolls back, and it runs even when
      // an exception is propagating.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMallMap(final int mallId) {
    __db.assertNotSuspendingTransaction();
    // Reuses the shared compiled statement instead of compiling the delete on every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMallMap.acquire();
    int _argIndex = 1;
    // Binds the single placeholder. For example, `mallId` 7 runs `DELETE FROM mall_map WHERE
    // mallId = 7`.
    _stmt.bindLong(_argIndex, mallId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse only after the transaction has ended, including when the
      // delete threw.
      __preparedStmtOfDeleteMallMap.release(_stmt);
    }
  }

  @Override
  public List<MallMap> findAllMallMap() {
    final String _sql = "SELECT * FROM mall_map";
    // Borrows a pooled query object with zero arguments. It must be released in the `finally`
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // `SELECT *` does not matter. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMapData = CursorUtil.getColumnIndexOrThrow(_cursor, "mapData");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfIsSupportWayFinding = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportWayFinding");
      // Pre-sized to the row count. An empty table yields an empty list, not null.
      final List<MallMap> _result = new ArrayList<MallMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MallMap _item;
        final int _tmpId;
        // The id is read without a NULL check because `MallMap` takes it as a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMallId;
        // `getInt` cannot report NULL, so each nullable integer column is checked first and kept
        // as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpMapData;
        // Text columns are read without a NULL check and passed on as the cursor returns them.
        _tmpMapData = _cursor.getString(_cursorIndexOfMapData);
        final Integer _tmpPhaseId;
        if (_cursor.isNull(_cursorIndexOfPhaseId)) {
          _tmpPhaseId = null;
        } else {
          _tmpPhaseId = _cursor.getInt(_cursorIndexOfPhaseId);
        }
        final Integer _tmpLevelId;
        if (_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevelId = null;
        } else {
          _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        final Integer _tmpIsSupportWayFinding;
        if (_cursor.isNull(_cursorIndexOfIsSupportWayFinding)) {
          _tmpIsSupportWayFinding = null;
        } else {
          _tmpIsSupportWayFinding = _cursor.getInt(_cursorIndexOfIsSupportWayFinding);
        }
        // Constructor arguments follow the same column order as the insert query.
        _item = new MallMap(_tmpId,_tmpMallId,_tmpVersion,_tmpMapData,_tmpPhaseId,_tmpLevelId,_tmpFloor,_tmpImage,_tmpLocalFilePath,_tmpIsSupportWayFinding);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MallMap> findMallMapByMallId(final int mallId) {
    final String _sql = "SELECT * FROM mall_map WHERE mallId = ?";
    // Pooled query with one argument slot for the mall id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For example, `mallId` 3 returns only the rows stored with mall id 3, or an empty list if
    // none match.
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMapData = CursorUtil.getColumnIndexOrThrow(_cursor, "mapData");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfIsSupportWayFinding = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportWayFinding");
      // The mapping below is the same as in `findAllMallMap`. Change both together when a column
      // is added.
      final List<MallMap> _result = new ArrayList<MallMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MallMap _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpMapData;
        _tmpMapData = _cursor.getString(_cursorIndexOfMapData);
        final Integer _tmpPhaseId;
        if (_cursor.isNull(_cursorIndexOfPhaseId)) {
          _tmpPhaseId = null;
        } else {
          _tmpPhaseId = _cursor.getInt(_cursorIndexOfPhaseId);
        }
        final Integer _tmpLevelId;
        if (_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevelId = null;
        } else {
          _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        final Integer _tmpIsSupportWayFinding;
        if (_cursor.isNull(_cursorIndexOfIsSupportWayFinding)) {
          _tmpIsSupportWayFinding = null;
        } else {
          _tmpIsSupportWayFinding = _cursor.getInt(_cursorIndexOfIsSupportWayFinding);
        }
        // Each matching row becomes one `MallMap` in cursor order.
        _item = new MallMap(_tmpId,_tmpMallId,_tmpVersion,_tmpMapData,_tmpPhaseId,_tmpLevelId,_tmpFloor,_tmpImage,_tmpLocalFilePath,_tmpIsSupportWayFinding);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing here lets the next call reuse the query object.
      _statement.release();
    }
  }
}
