/*
 * Stores and reads Mall rows in the malls table through an androidx Room database, as the
 * implementation of MallDao. The constructor builds three reusable statements once: an INSERT OR
 * REPLACE adapter that binds all seventeen Mall fields, an UPDATE that clears every selected flag,
 * and a DELETE of all rows. Each write method runs its statement inside a database transaction and
 * marks it successful only if execution returns without throwing. Each read method runs a SELECT,
 * looks up every column index by name, and turns rows into Mall objects with the same per-column
 * null handling. Selection state lives only in the selected column: findSelectedMall reads it,
 * unSelectAllMall clears it on every row, and within this class only an insert can set it back to
 * 1.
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

import com.belbera.malls.model.Mall;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the database handle and three statement helpers, all created once in the
 * constructor and shared by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class MallDao_Impl implements MallDao {
  /**
   * Every method first runs Room's suspending-transaction check on this handle. Writes open and
   * close their transactions on it, and queries run through it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert methods. Because the SQL is INSERT OR REPLACE, a new row that conflicts
   * with an existing row on a unique or primary key replaces that row instead of failing the
   * insert.
   */
  private final EntityInsertionAdapter<Mall> __insertionAdapterOfMall;

  /**
   * Shared and reusable: each use must acquire the statement and then release it, as
   * unSelectAllMall does in its finally block.
   */
  private final SharedSQLiteStatement __unSelectAllMallStatement;

  private final SharedSQLiteStatement __deleteAllMallStatement;

  /**
   * Only builds the statement helpers and runs no SQL. Each helper supplies its SQL text through
   * createQuery when the statement is first compiled.
   */
  public MallDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMall = new EntityInsertionAdapter<Mall>(__db) {
      @Override
      public String createQuery() {
        // The seventeen ? placeholders map by position to the column list, and bind below fills
        // them by the same numbers. Column 7 is theme, column 12 is selected, and so on. Adding or
        // reordering a column means changing the column list, the placeholder count and every bind
        // index together.
        return "INSERT OR REPLACE INTO `malls` (`id`,`name`,`nameEn`,`nameTc`,`nameSc`,`logo`,`theme`,`version`,`mapVersion`,`isSupportWayFinding`,`mapData`,`selected`,`localWayFindingFilePath`,`isSupportPointRegister`,`isSupportGiftRedeem`,`isFoodCourtSystemEnabled`,`isCarParkSystemEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mall value) {
        // Each nullable field follows one pattern. A null getter result binds SQL NULL, and any
        // other value binds at that column's position. Null therefore stays distinct from 0 or an
        // empty string in the stored row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getNameTc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameTc());
        }
        if (value.getNameSc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameSc());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTheme());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVersion());
        }
        if (value.getMapVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMapVersion());
        }
        // The way-finding flag is bound with bindLong and read back with getInt into an Integer.
        // It is stored as a number, not a boolean. It can be NULL, 0 or any other value, and later
        // reads keep all three cases apart.
        if (value.isSupportWayFinding() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isSupportWayFinding());
        }
        if (value.getMapData() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMapData());
        }
        // selected is a primitive boolean, so it is always stored as exactly 1 or 0 and never as
        // NULL. That is what lets findSelectedMall match it with a plain selected = 1.
        final int _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getLocalWayFindingFilePath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalWayFindingFilePath());
        }
        // The point-register, gift-redeem, food-court and car-park values use the same nullable
        // numeric binding as way-finding. A null value is stored as NULL instead of being turned
        // into 0.
        if (value.isSupportPointRegister() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isSupportPointRegister());
        }
        if (value.isSupportGiftRedeem() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.isSupportGiftRedeem());
        }
        if (value.isFoodCourtSystemEnabled() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.isFoodCourtSystemEnabled());
        }
        if (value.isCarParkSystemEnabled() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.isCarParkSystemEnabled());
        }
      }
    };
    this.__unSelectAllMallStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the statement clears the flag on every row, including rows
        // that were already 0.
        final String _query = "UPDATE malls SET selected = 0";
        return _query;
      }
    };
    this.__deleteAllMallStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row in malls and has no filter.
        final String _query = "DELETE FROM malls";
        return _query;
      }
    };
  }

  @Override
  public long insertMall(final Mall mall) {
    // Room checks that this blocking call is not made inside a suspending transaction. The check
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped. endTransaction in the
    // finally block then rolls the insert back instead of committing it.
    __db.beginTransaction();
    try {
      // Returns the row ID that the insert reports for the stored row, or -1 when no row was
      // inserted. With REPLACE, a conflicting old row is removed and the new row is written.
      long _result = __insertionAdapterOfMall.insertAndReturnId(mall);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMalls(final List<Mall> malls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All malls in the list are written inside one transaction. A failure on any element rolls
      // back the whole batch. An empty list writes nothing and still commits the empty
      // transaction.
      __insertionAdapterOfMall.insert(malls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int unSelectAllMall() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. In the finally block it is
    // released only after endTransaction, so it is returned to the helper even when the update
    // throws.
    final SupportSQLiteStatement _stmt = __unSelectAllMallStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows the UPDATE matched, not the number whose value changed. Three
      // malls with one of them selected give 3, because every row matches.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __unSelectAllMallStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllMall() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllMallStatement.acquire();
    __db.beginTransaction();
    try {
      // The row count from the delete is ignored, so callers cannot learn how many malls were
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllMallStatement.release(_stmt);
    }
  }

  @Override
  public List<Mall> findAllMall() {
    final String _sql = "SELECT * FROM malls";
    // Takes a pooled query object with zero bind arguments. The finally block must release it back
    // to the pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as the query returns it rather than a copied one, and null
    // supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The seventeen column indexes are resolved by name once, before the row loop. A result that
      // lacks any of these columns throws at this point instead of reading from the wrong
      // position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMapVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mapVersion");
      final int _cursorIndexOfIsSupportWayFinding = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportWayFinding");
      final int _cursorIndexOfMapData = CursorUtil.getColumnIndexOrThrow(_cursor, "mapData");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfLocalWayFindingFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localWayFindingFilePath");
      final int _cursorIndexOfIsSupportPointRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportPointRegister");
      final int _cursorIndexOfIsSupportGiftRedeem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGiftRedeem");
      final int _cursorIndexOfIsFoodCourtSystemEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFoodCourtSystemEnabled");
      final int _cursorIndexOfIsCarParkSystemEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarParkSystemEnabled");
      // The list capacity is set to the cursor's row count. An empty table gives an empty list,
      // not null.
      final List<Mall> _result = new ArrayList<Mall>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mall _item;
        final Integer _tmpId;
        // Integer-backed fields check isNull before getInt, because getInt alone cannot tell a
        // NULL column from a stored 0. Reading it without the check would turn a missing id or
        // version into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        // String columns are read straight from the cursor with no isNull branch, unlike the
        // Integer fields.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEn;
        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        final String _tmpNameTc;
        _tmpNameTc = _cursor.getString(_cursorIndexOfNameTc);
        final String _tmpNameSc;
        _tmpNameSc = _cursor.getString(_cursorIndexOfNameSc);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final Integer _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final Integer _tmpMapVersion;
        if (_cursor.isNull(_cursorIndexOfMapVersion)) {
          _tmpMapVersion = null;
        } else {
          _tmpMapVersion = _cursor.getInt(_cursorIndexOfMapVersion);
        }
        final Integer _tmpIsSupportWayFinding;
        if (_cursor.isNull(_cursorIndexOfIsSupportWayFinding)) {
          _tmpIsSupportWayFinding = null;
        } else {
          _tmpIsSupportWayFinding = _cursor.getInt(_cursorIndexOfIsSupportWayFinding);
        }
        final String _tmpMapData;
        _tmpMapData = _cursor.getString(_cursorIndexOfMapData);
        final boolean _tmpSelected;
        final int _tmp;
        // selected has no null branch. Any nonzero stored value becomes true and 0 becomes false,
        // which matches the 1 or 0 that bind writes.
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final String _tmpLocalWayFindingFilePath;
        _tmpLocalWayFindingFilePath = _cursor.getString(_cursorIndexOfLocalWayFindingFilePath);
        final Integer _tmpIsSupportPointRegister;
        if (_cursor.isNull(_cursorIndexOfIsSupportPointRegister)) {
          _tmpIsSupportPointRegister = null;
        } else {
          _tmpIsSupportPointRegister = _cursor.getInt(_cursorIndexOfIsSupportPointRegister);
        }
        final Integer _tmpIsSupportGiftRedeem;
        if (_cursor.isNull(_cursorIndexOfIsSupportGiftRedeem)) {
          _tmpIsSupportGiftRedeem = null;
        } else {
          _tmpIsSupportGiftRedeem = _cursor.getInt(_cursorIndexOfIsSupportGiftRedeem);
        }
        final Integer _tmpIsFoodCourtSystemEnabled;
        if (_cursor.isNull(_cursorIndexOfIsFoodCourtSystemEnabled)) {
          _tmpIsFoodCourtSystemEnabled = null;
        } else {
          _tmpIsFoodCourtSystemEnabled = _cursor.getInt(_cursorIndexOfIsFoodCourtSystemEnabled);
        }
        final Integer _tmpIsCarParkSystemEnabled;
        if (_cursor.isNull(_cursorIndexOfIsCarParkSystemEnabled)) {
          _tmpIsCarParkSystemEnabled = null;
        } else {
          _tmpIsCarParkSystemEnabled = _cursor.getInt(_cursorIndexOfIsCarParkSystemEnabled);
        }
        // The arguments are positional and must follow the order of the Mall constructor's
        // parameters. Swapping two values of the same type, such as nameTc and nameSc, would
        // compile and silently mix up the fields.
        _item = new Mall(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpLogo,_tmpTheme,_tmpVersion,_tmpMapVersion,_tmpIsSupportWayFinding,_tmpMapData,_tmpSelected,_tmpLocalWayFindingFilePath,_tmpIsSupportPointRegister,_tmpIsSupportGiftRedeem,_tmpIsFoodCourtSystemEnabled,_tmpIsCarParkSystemEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Mall findMallById(final int mallId) {
    // id is matched by a bound parameter and LIMIT 1 caps the result at one row, so at most one
    // Mall is built.
    final String _sql = "SELECT * FROM malls WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1. The int mallId is widened to long for bindLong, so every int
    // value can be bound.
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMapVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mapVersion");
      final int _cursorIndexOfIsSupportWayFinding = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportWayFinding");
      final int _cursorIndexOfMapData = CursorUtil.getColumnIndexOrThrow(_cursor, "mapData");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfLocalWayFindingFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localWayFindingFilePath");
      final int _cursorIndexOfIsSupportPointRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportPointRegister");
      final int _cursorIndexOfIsSupportGiftRedeem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGiftRedeem");
      final int _cursorIndexOfIsFoodCourtSystemEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFoodCourtSystemEnabled");
      final int _cursorIndexOfIsCarParkSystemEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarParkSystemEnabled");
      final Mall _result;
      // moveToFirst is false when no row has this id. In that case the method returns null instead
      // of throwing, and callers must handle null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEn;
        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        final String _tmpNameTc;
        _tmpNameTc = _cursor.getString(_cursorIndexOfNameTc);
        final String _tmpNameSc;
        _tmpNameSc = _cursor.getString(_cursorIndexOfNameSc);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final Integer _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final Integer _tmpMapVersion;
        if (_cursor.isNull(_cursorIndexOfMapVersion)) {
          _tmpMapVersion = null;
        } else {
          _tmpMapVersion = _cursor.getInt(_cursorIndexOfMapVersion);
        }
        final Integer _tmpIsSupportWayFinding;
        if (_cursor.isNull(_cursorIndexOfIsSupportWayFinding)) {
          _tmpIsSupportWayFinding = null;
        } else {
          _tmpIsSupportWayFinding = _cursor.getInt(_cursorIndexOfIsSupportWayFinding);
        }
        final String _tmpMapData;
        _tmpMapData = _cursor.getString(_cursorIndexOfMapData);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final String _tmpLocalWayFindingFilePath;
        _tmpLocalWayFindingFilePath = _cursor.getString(_cursorIndexOfLocalWayFindingFilePath);
        final Integer _tmpIsSupportPointRegister;
        if (_cursor.isNull(_cursorIndexOfIsSupportPointRegister)) {
          _tmpIsSupportPointRegister = null;
        } else {
          _tmpIsSupportPointRegister = _cursor.getInt(_cursorIndexOfIsSupportPointRegister);
        }
        final Integer _tmpIsSupportGiftRedeem;
        if (_cursor.isNull(_cursorIndexOfIsSupportGiftRedeem)) {
          _tmpIsSupportGiftRedeem = null;
        } else {
          _tmpIsSupportGiftRedeem = _cursor.getInt(_cursorIndexOfIsSupportGiftRedeem);
        }
        final Integer _tmpIsFoodCourtSystemEnabled;
        if (_cursor.isNull(_cursorIndexOfIsFoodCourtSystemEnabled)) {
          _tmpIsFoodCourtSystemEnabled = null;
        } else {
          _tmpIsFoodCourtSystemEnabled = _cursor.getInt(_cursorIndexOfIsFoodCourtSystemEnabled);
        }
        final Integer _tmpIsCarParkSystemEnabled;
        if (_cursor.isNull(_cursorIndexOfIsCarParkSystemEnabled)) {
          _tmpIsCarParkSystemEnabled = null;
        } else {
          _tmpIsCarParkSystemEnabled = _cursor.getInt(_cursorIndexOfIsCarParkSystemEnabled);
        }
        // Built with the same column-to-argument order as in findAllMall. A change to the Mall
        // constructor must be reflected in all three read methods.
        _result = new Mall(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpLogo,_tmpTheme,_tmpVersion,_tmpMapVersion,_tmpIsSupportWayFinding,_tmpMapData,_tmpSelected,_tmpLocalWayFindingFilePath,_tmpIsSupportPointRegister,_tmpIsSupportGiftRedeem,_tmpIsFoodCourtSystemEnabled,_tmpIsCarParkSystemEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both run in finally, so a
      // failure while reading a column still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Mall findSelectedMall() {
    // Only rows that bind stored as true match selected = 1. If several rows are selected, LIMIT 1
    // with no ORDER BY returns one of them, and this query does not fix which.
    final String _sql = "SELECT * FROM malls WHERE selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same suspending-transaction check is made before the query runs. Unlike the writes, this
    // read opens no explicit transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMapVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mapVersion");
      final int _cursorIndexOfIsSupportWayFinding = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportWayFinding");
      final int _cursorIndexOfMapData = CursorUtil.getColumnIndexOrThrow(_cursor, "mapData");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfLocalWayFindingFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localWayFindingFilePath");
      final int _cursorIndexOfIsSupportPointRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportPointRegister");
      final int _cursorIndexOfIsSupportGiftRedeem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGiftRedeem");
      final int _cursorIndexOfIsFoodCourtSystemEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFoodCourtSystemEnabled");
      final int _cursorIndexOfIsCarParkSystemEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarParkSystemEnabled");
      final Mall _result;
      // With no row selected, for example right after unSelectAllMall or on an empty table, the
      // method returns null rather than a default mall.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEn;
        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        final String _tmpNameTc;
        _tmpNameTc = _cursor.getString(_cursorIndexOfNameTc);
        final String _tmpNameSc;
        _tmpNameSc = _cursor.getString(_cursorIndexOfNameSc);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final Integer _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final Integer _tmpMapVersion;
        if (_cursor.isNull(_cursorIndexOfMapVersion)) {
          _tmpMapVersion = null;
        } else {
          _tmpMapVersion = _cursor.getInt(_cursorIndexOfMapVersion);
        }
        final Integer _tmpIsSupportWayFinding;
        if (_cursor.isNull(_cursorIndexOfIsSupportWayFinding)) {
          _tmpIsSupportWayFinding = null;
        } else {
          _tmpIsSupportWayFinding = _cursor.getInt(_cursorIndexOfIsSupportWayFinding);
        }
        final String _tmpMapData;
        _tmpMapData = _cursor.getString(_cursorIndexOfMapData);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final String _tmpLocalWayFindingFilePath;
        _tmpLocalWayFindingFilePath = _cursor.getString(_cursorIndexOfLocalWayFindingFilePath);
        final Integer _tmpIsSupportPointRegister;
        if (_cursor.isNull(_cursorIndexOfIsSupportPointRegister)) {
          _tmpIsSupportPointRegister = null;
        } else {
          _tmpIsSupportPointRegister = _cursor.getInt(_cursorIndexOfIsSupportPointRegister);
        }
        final Integer _tmpIsSupportGiftRedeem;
        if (_cursor.isNull(_cursorIndexOfIsSupportGiftRedeem)) {
          _tmpIsSupportGiftRedeem = null;
        } else {
          _tmpIsSupportGiftRedeem = _cursor.getInt(_cursorIndexOfIsSupportGiftRedeem);
        }
        final Integer _tmpIsFoodCourtSystemEnabled;
        if (_cursor.isNull(_cursorIndexOfIsFoodCourtSystemEnabled)) {
          _tmpIsFoodCourtSystemEnabled = null;
        } else {
          _tmpIsFoodCourtSystemEnabled = _cursor.getInt(_cursorIndexOfIsFoodCourtSystemEnabled);
        }
        final Integer _tmpIsCarParkSystemEnabled;
        if (_cursor.isNull(_cursorIndexOfIsCarParkSystemEnabled)) {
          _tmpIsCarParkSystemEnabled = null;
        } else {
          _tmpIsCarParkSystemEnabled = _cursor.getInt(_cursorIndexOfIsCarParkSystemEnabled);
        }
        // Even when the row is found through the selected filter, _tmpSelected is still read from
        // the cursor rather than assumed to be true.
        _result = new Mall(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpLogo,_tmpTheme,_tmpVersion,_tmpMapVersion,_tmpIsSupportWayFinding,_tmpMapData,_tmpSelected,_tmpLocalWayFindingFilePath,_tmpIsSupportPointRegister,_tmpIsSupportGiftRedeem,_tmpIsFoodCourtSystemEnabled,_tmpIsCarParkSystemEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the zero-argument query to its pool on
      // both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
