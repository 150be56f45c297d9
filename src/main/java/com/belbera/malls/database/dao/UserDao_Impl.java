/*
 * Keeps the signed-in user and that user's home summary as rows in the `users` and `user_home`
 * tables of a Room database. Each table has its own upsert adapter and its own shared "delete
 * every row" statement, all built in the constructor over one database handle. Inserts and deletes
 * each run in a separate transaction, so one failed call leaves that table unchanged. Reads fetch
 * a single row with `LIMIT 1` and map it to an object, returning null when the table is empty.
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

import com.belbera.malls.model.User;
import com.belbera.malls.model.UserHome;

public final class UserDao_Impl implements UserDao {
  /**
   * Handle used by all four statements and by every transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter for `User` rows.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Upsert adapter for `UserHome` rows.
   */
  private final EntityInsertionAdapter<UserHome> __insertionAdapterOfUserHome;

  /**
   * Shared statement that empties `users`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

  /**
   * Shared statement that empties `user_home`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserHome;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Unlike the mall map insert, there is no `nullif` here: a null id is bound as NULL, and
        // any other id replaces a row with the same key.
        return "INSERT OR REPLACE INTO `users` (`id`,`message`,`apiToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getApiToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApiToken());
        }
      }
    };
    this.__insertionAdapterOfUserHome = new EntityInsertionAdapter<UserHome>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_home` (`isErrorReturn`,`id`,`nameEn`,`nameCn`,`profilePic`,`points`,`cardId`,`expireDate`,`unreadMsg`,`referralCode`,`referralMessage`,`remainPromotionCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHome value) {
        // `isErrorReturn` is a primitive and is always bound. The other eleven fields bind NULL
        // when absent, in placeholder order.
        stmt.bindLong(1, value.isErrorReturn());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getNameCn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameCn());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfilePic());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPoints());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardId());
        }
        if (value.getExpireDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpireDate());
        }
        if (value.getUnreadMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUnreadMsg());
        }
        if (value.getReferralCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReferralCode());
        }
        if (value.getReferralMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReferralMessage());
        }
        if (value.getRemainPromotionCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRemainPromotionCount());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in `users` is removed.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserHome = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Likewise removes every row in `user_home`.
        final String _query = "DELETE FROM user_home";
        return _query;
      }
    };
  }

  @Override
  public long insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted or replacing row. The transaction
      // commits only if the insert did not throw.
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUserHome(final UserHome userHome) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as `insertUser`, for the home summary row.
      final long _result = __insertionAdapterOfUserHome.insertAndReturnId(userHome);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUser() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction begins and returned in `finally` after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUser.release(_stmt);
    }
  }

  @Override
  public void deleteAllUserHome() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, run, and release order as `deleteAllUser`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserHome.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even if the delete failed, so the statement stays available for reuse.
      __preparedStmtOfDeleteAllUserHome.release(_stmt);
    }
  }

  @Override
  public User findCurrentUser() {
    // With no ORDER BY, this returns whichever row SQLite yields first.
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "apiToken");
      final User _result;
      // `moveToFirst` is false on an empty table, which makes the method return null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // A NULL id stays null, because `getInt` cannot express NULL.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpApiToken;
        _tmpApiToken = _cursor.getString(_cursorIndexOfApiToken);
        // Field order matches the `users` column order in the insert.
        _result = new User(_tmpId,_tmpMessage,_tmpApiToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserHome findCurrentUserHome() {
    // Single-row read of the home summary, with the same null-on-empty rule as `findCurrentUser`.
    final String _sql = "SELECT * FROM user_home LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsErrorReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isErrorReturn");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCn");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfUnreadMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMsg");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
      final int _cursorIndexOfReferralMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "referralMessage");
      final int _cursorIndexOfRemainPromotionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remainPromotionCount");
      final UserHome _result;
      if(_cursor.moveToFirst()) {
        final int _tmpIsErrorReturn;
        // `isErrorReturn` is read without a NULL check to match the primitive constructor
        // parameter.
        _tmpIsErrorReturn = _cursor.getInt(_cursorIndexOfIsErrorReturn);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpNameEn;
        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        final String _tmpNameCn;
        _tmpNameCn = _cursor.getString(_cursorIndexOfNameCn);
        final String _tmpProfilePic;
        _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
        final Integer _tmpPoints;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        }
        final String _tmpCardId;
        _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        final String _tmpExpireDate;
        _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        final Integer _tmpUnreadMsg;
        if (_cursor.isNull(_cursorIndexOfUnreadMsg)) {
          _tmpUnreadMsg = null;
        } else {
          _tmpUnreadMsg = _cursor.getInt(_cursorIndexOfUnreadMsg);
        }
        final String _tmpReferralCode;
        _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
        final String _tmpReferralMessage;
        _tmpReferralMessage = _cursor.getString(_cursorIndexOfReferralMessage);
        final Integer _tmpRemainPromotionCount;
        if (_cursor.isNull(_cursorIndexOfRemainPromotionCount)) {
          _tmpRemainPromotionCount = null;
        } else {
          _tmpRemainPromotionCount = _cursor.getInt(_cursorIndexOfRemainPromotionCount);
        }
        // Arguments follow the twelve-column order used by the `user_home` insert.
        _result = new UserHome(_tmpIsErrorReturn,_tmpId,_tmpNameEn,_tmpNameCn,_tmpProfilePic,_tmpPoints,_tmpCardId,_tmpExpireDate,_tmpUnreadMsg,_tmpReferralCode,_tmpReferralMessage,_tmpRemainPromotionCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and empty paths, and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
