/*
 * Keeps an offline copy of mall data in six SQLite tables through Room: store_type, the three
 * parallel store tables store_en, store_tc and store_sc, and the phase and level tables. Each
 * insert method writes a whole list in one transaction through an INSERT OR REPLACE adapter, so a
 * row that collides on a unique key is replaced. Each deleteAll method removes every row whose
 * databaseTimestamp differs from the stamp it is given. Writing a batch with a new stamp and then
 * deleting by that stamp therefore leaves only that batch. Reads bind their arguments into pooled
 * queries, map each cursor row into a model object and sort by databaseOrder.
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

import com.belbera.malls.model.MallLevel;
import com.belbera.malls.model.MallPhase;
import com.belbera.malls.model.OfflineStoreEn;
import com.belbera.malls.model.OfflineStoreSc;
import com.belbera.malls.model.OfflineStoreTc;
import com.belbera.malls.model.StoreType;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class; it changes nothing at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineStoreDao_Impl implements OfflineStoreDao {
  // The single Room database that all members work against. The insertion adapters and delete
  // statements are bound to it in the constructor, and each method asserts, opens transactions and
  // runs queries on this same instance, so all writes share its connection and transaction state.
  private final RoomDatabase __db;

  // Writes StoreType rows into store_type. One adapter object serves every call to
  // insertStoreTypeList, so its compiled statement is reused rather than rebuilt per call.
  private final EntityInsertionAdapter<StoreType> __insertionAdapterOfStoreType;

  // Writes OfflineStoreEn rows into store_en. The three store adapters share one 21-column list
  // and one binding order and differ only in target table and model type, so a column added to one
  // has to be added to all three in step.
  private final EntityInsertionAdapter<OfflineStoreEn> __insertionAdapterOfOfflineStoreEn;

  // Writes OfflineStoreTc rows into store_tc, using the same 21 columns and the same slot order as
  // the store_en adapter.
  private final EntityInsertionAdapter<OfflineStoreTc> __insertionAdapterOfOfflineStoreTc;

  // Writes OfflineStoreSc rows into store_sc, the third of the parallel store tables, laid out
  // exactly like store_en and store_tc.
  private final EntityInsertionAdapter<OfflineStoreSc> __insertionAdapterOfOfflineStoreSc;

  // Writes MallPhase rows into phase. It has eight columns, the same layout as store_type except
  // that the sixth column is mallId instead of parentId.
  private final EntityInsertionAdapter<MallPhase> __insertionAdapterOfMallPhase;

  // Writes MallLevel rows into level. It has one more column than phase, mallPhaseId, which
  // findAllLevelByPhaseId filters on.
  private final EntityInsertionAdapter<MallLevel> __insertionAdapterOfMallLevel;

  // Reusable DELETE for store_type that keeps only the rows stamped with one databaseTimestamp. A
  // SharedSQLiteStatement hands out one compiled statement at a time, and each borrower must give
  // it back with release, which the deleteAll methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStoreType;

  // Timestamp-keyed DELETE for store_en, used only by deleteAllStoreEn.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStoreEn;

  // Timestamp-keyed DELETE for store_tc, used only by deleteAllStoreTc.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStoreTc;

  // Timestamp-keyed DELETE for store_sc, used only by deleteAllStoreSc.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStoreSc;

  // Timestamp-keyed DELETE for phase, used only by deleteAllPhase.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPhase;

  // Timestamp-keyed DELETE for level, used only by deleteAllLevel.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLevel;

  // Builds all twelve write helpers, six insertion adapters and six delete statements, against the
  // given database. Each helper only records its SQL text here; Room compiles the statement the
  // first time it is acquired, so constructing this object runs no SQL.
  public OfflineStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous subclass supplies two things for its table: the SQL text in createQuery and,
    // for inserts, how one model object fills the placeholders in bind. The insertion machinery
    // itself comes from EntityInsertionAdapter.
    this.__insertionAdapterOfStoreType = new EntityInsertionAdapter<StoreType>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a unique key such as id collides, SQLite deletes the
        // existing row and inserts this one instead of failing the batch. Re-sending the same ids
        // therefore overwrites those rows. bind below fills the eight placeholders by position, in
        // exactly the order the columns are listed here.
        return "INSERT OR REPLACE INTO `store_type` (`id`,`name`,`nameEn`,`nameTc`,`nameSc`,`parentId`,`databaseTimestamp`,`databaseOrder`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once per entity, before executing the insert. Statement slot n
      // receives the nth column named in createQuery, so reordering one side without the other
      // writes values into the wrong columns with no error.
      @Override
      public void bind(SupportSQLiteStatement stmt, StoreType value) {
        // Each boxed field is tested for null first, because unboxing a null for bindLong, or
        // passing null to bindString, would throw. The null branch stores SQL NULL, so a missing
        // id or timestamp stays NULL in the table instead of becoming 0 or an empty string.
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
        // parentId is bound as text, and both store_type reads fetch it back with getString, so
        // the model carries it as a String on the way in and on the way out.
        if (value.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentId());
        }
        // databaseTimestamp is the value the deleteAll statements compare against. A StoreType
        // saved with a null stamp is never matched by the != test, so it survives every
        // deleteAllStoreType call.
        if (value.getDatabaseTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDatabaseTimestamp());
        }
        // databaseOrder is the sort key of both store_type reads. A null here sorts ahead of all
        // numbered rows, because SQLite places NULL before any value in an ascending ORDER BY.
        if (value.getDatabaseOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDatabaseOrder());
        }
      }
    };
    // Store adapter for store_en. The store_tc and store_sc adapters below repeat this body line
    // for line, apart from the table name and the model type.
    this.__insertionAdapterOfOfflineStoreEn = new EntityInsertionAdapter<OfflineStoreEn>(__db) {
      @Override
      public String createQuery() {
        // There are 21 columns and 21 placeholders, and bind fills slots 1 to 21 in this order.
        // When REPLACE resolves a key conflict, the whole old row is removed, so any field that is
        // null in the new object ends up NULL rather than keeping its previous value.
        return "INSERT OR REPLACE INTO `store_en` (`id`,`name`,`location`,`operationHour`,`phone`,`storeTypeId`,`storeLocationCode`,`image`,`logo`,`type`,`storeGroupId`,`displayUnit`,`mallId`,`phaseId`,`levelId`,`databaseTimestamp`,`databaseOrder`,`floor`,`x`,`y`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one OfflineStoreEn. Integer ids and counters use bindLong, text fields use
      // bindString and the two coordinates use bindDouble, each behind the same null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineStoreEn value) {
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
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getOperationHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperationHour());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        // storeTypeId, storeGroupId, mallId, phaseId and levelId are bound as integers with
        // bindLong. The store reads filter on mallId, phaseId, levelId and storeGroupId using
        // integer arguments or literals.
        if (value.getStoreTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStoreTypeId());
        }
        if (value.getStoreLocationCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStoreLocationCode());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogo());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        // storeGroupId is the column the read queries split on. Rows where it equals 2 come back
        // from the findAllRestaurant methods, and all other rows, including those where it is
        // NULL, come back from the findAllShopping methods.
        if (value.getStoreGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStoreGroupId());
        }
        if (value.getDisplayUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayUnit());
        }
        if (value.getMallId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMallId());
        }
        if (value.getPhaseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPhaseId());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLevelId());
        }
        // Store rows carry the same databaseTimestamp and databaseOrder pair as the other tables,
        // so deleteAllStoreEn and the ORDER BY in the store reads treat them exactly as the
        // store_type methods treat store_type.
        if (value.getDatabaseTimestamp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDatabaseTimestamp());
        }
        if (value.getDatabaseOrder() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDatabaseOrder());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFloor());
        }
        // x and y are bound with bindDouble, so fractional positions keep their precision. A null
        // coordinate is stored as NULL and read back as a null Double, not as 0.0.
        if (value.getX() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getY());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUrl());
        }
      }
    };
    // Adapter for store_tc with the same binding layout as the store_en adapter. The find…Tc
    // methods read these columns back by name, so slot order here matters only for matching this
    // column list.
    this.__insertionAdapterOfOfflineStoreTc = new EntityInsertionAdapter<OfflineStoreTc>(__db) {
      @Override
      public String createQuery() {
        // The column list is identical to store_en's, which lets the Tc reads build OfflineStoreTc
        // with the same 21-argument constructor order as the En reads.
        return "INSERT OR REPLACE INTO `store_tc` (`id`,`name`,`location`,`operationHour`,`phone`,`storeTypeId`,`storeLocationCode`,`image`,`logo`,`type`,`storeGroupId`,`displayUnit`,`mallId`,`phaseId`,`levelId`,`databaseTimestamp`,`databaseOrder`,`floor`,`x`,`y`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slots 1 to 21 follow the Tc column list above. Changing the store columns means editing
      // this binder together with the En and Sc binders and with their createQuery strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineStoreTc value) {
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
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getOperationHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperationHour());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getStoreTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStoreTypeId());
        }
        if (value.getStoreLocationCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStoreLocationCode());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogo());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getStoreGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStoreGroupId());
        }
        if (value.getDisplayUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayUnit());
        }
        if (value.getMallId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMallId());
        }
        if (value.getPhaseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPhaseId());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLevelId());
        }
        if (value.getDatabaseTimestamp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDatabaseTimestamp());
        }
        if (value.getDatabaseOrder() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDatabaseOrder());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFloor());
        }
        if (value.getX() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getY());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUrl());
        }
      }
    };
    // Adapter for store_sc, the last of the three store adapters, with the same shape as the
    // store_en and store_tc adapters.
    this.__insertionAdapterOfOfflineStoreSc = new EntityInsertionAdapter<OfflineStoreSc>(__db) {
      @Override
      public String createQuery() {
        // Same 21 columns as store_en and store_tc. A row written here has no effect on the other
        // two language tables, because each table has its own adapter and its own insert method.
        return "INSERT OR REPLACE INTO `store_sc` (`id`,`name`,`location`,`operationHour`,`phone`,`storeTypeId`,`storeLocationCode`,`image`,`logo`,`type`,`storeGroupId`,`displayUnit`,`mallId`,`phaseId`,`levelId`,`databaseTimestamp`,`databaseOrder`,`floor`,`x`,`y`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one OfflineStoreSc into slots 1 to 21. The null checks keep absent values as SQL
      // NULL, which the store reads turn back into null fields.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineStoreSc value) {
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
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getOperationHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperationHour());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getStoreTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStoreTypeId());
        }
        if (value.getStoreLocationCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStoreLocationCode());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogo());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getStoreGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStoreGroupId());
        }
        if (value.getDisplayUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayUnit());
        }
        if (value.getMallId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMallId());
        }
        if (value.getPhaseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPhaseId());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLevelId());
        }
        if (value.getDatabaseTimestamp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDatabaseTimestamp());
        }
        if (value.getDatabaseOrder() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDatabaseOrder());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFloor());
        }
        if (value.getX() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getY());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUrl());
        }
      }
    };
    // Phase adapter, shaped like store_type, with mallId in slot 6 in place of parentId.
    this.__insertionAdapterOfMallPhase = new EntityInsertionAdapter<MallPhase>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders for eight columns. A phase whose id already exists is replaced as a
        // whole, including its databaseTimestamp.
        return "INSERT OR REPLACE INTO `phase` (`id`,`name`,`nameEn`,`nameTc`,`nameSc`,`mallId`,`databaseTimestamp`,`databaseOrder`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MallPhase value) {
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
        // MallPhase.getMallId returns a String, so it is bound with bindString, and findAllPhase
        // and findPhaseById read it back with getString.
        if (value.getMallId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMallId());
        }
        // The stamp written here decides what deleteAllPhase keeps. If phases are written with
        // stamp 500 and deleteAllPhase(500) runs afterwards, only those phases remain, together
        // with any phase whose stamp is NULL.
        if (value.getDatabaseTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDatabaseTimestamp());
        }
        if (value.getDatabaseOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDatabaseOrder());
        }
      }
    };
    // Level adapter. It has the same layout as phase plus mallPhaseId, so it binds nine values
    // instead of eight.
    this.__insertionAdapterOfMallLevel = new EntityInsertionAdapter<MallLevel>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders for nine columns. mallPhaseId sits in slot 7 and is the link that
        // findAllLevelByPhaseId filters on.
        return "INSERT OR REPLACE INTO `level` (`id`,`name`,`nameEn`,`nameTc`,`nameSc`,`mallId`,`mallPhaseId`,`databaseTimestamp`,`databaseOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MallLevel value) {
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
        if (value.getMallId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMallId());
        }
        // mallPhaseId, like mallId, comes from a String getter, is stored as text and is read back
        // with getString by both level reads.
        if (value.getMallPhaseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMallPhaseId());
        }
        if (value.getDatabaseTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDatabaseTimestamp());
        }
        // databaseOrder, in slot 9, is the sort key of both level queries.
        if (value.getDatabaseOrder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDatabaseOrder());
        }
      }
    };
    // Each delete statement takes one argument, the stamp to keep. It is reused across calls
    // through acquire and release instead of being compiled each time.
    this.__preparedStmtOfDeleteAllStoreType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose stamp differs from the argument. With rows stamped 100, 100 and
        // 200, binding 200 removes the two rows stamped 100 and keeps the row stamped 200. For a
        // row with a NULL stamp, NULL != 200 evaluates to NULL, which WHERE treats as false, so
        // such a row is never deleted.
        final String _query = "DELETE FROM store_type WHERE databaseTimestamp != ?";
        return _query;
      }
    };
    // Applies the same keep-one-stamp rule to store_en. The store_tc and store_sc statements below
    // apply it to their own tables, so each language table is purged only by its own call.
    this.__preparedStmtOfDeleteAllStoreEn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same != comparison as the store_type statement, so rows in store_en with a NULL
        // stamp are also left in place.
        final String _query = "DELETE FROM store_en WHERE databaseTimestamp != ?";
        return _query;
      }
    };
    // Keep-one-stamp purge for store_tc. It touches no other table.
    this.__preparedStmtOfDeleteAllStoreTc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM store_tc WHERE databaseTimestamp != ?";
        return _query;
      }
    };
    // Keep-one-stamp purge for store_sc. It touches no other table.
    this.__preparedStmtOfDeleteAllStoreSc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM store_sc WHERE databaseTimestamp != ?";
        return _query;
      }
    };
    // Keep-one-stamp purge for the phase table. This statement deletes from phase only; rows in
    // level are purged by the separate statement below.
    this.__preparedStmtOfDeleteAllPhase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phase WHERE databaseTimestamp != ?";
        return _query;
      }
    };
    // Keep-one-stamp purge for level, run independently of the phase purge.
    this.__preparedStmtOfDeleteAllLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM level WHERE databaseTimestamp != ?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. The adapter binds and executes one INSERT OR REPLACE
  // per element, and either all of them commit or, if one throws, none do. An empty list opens and
  // commits a transaction that writes nothing.
  @Override
  public void insertStoreTypeList(final List<StoreType> storeTypeList) {
    // Throws if this thread runs in a coroutine context inherited from a suspending Room
    // transaction without being that transaction's thread, so a blocking write cannot run outside
    // that transaction.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction around the whole batch makes the rows commit together, instead of
    // each insert committing in its own implicit transaction.
    __db.beginTransaction();
    try {
      // Iterates the list in order. When two elements share a unique key, the later element's
      // REPLACE removes the earlier one, so the last one wins.
      __insertionAdapterOfStoreType.insert(storeTypeList);
      // Only this call marks the transaction for commit. If insert throws, the call is skipped,
      // and endTransaction rolls back every row written so far.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on both the success path and
      // the failure path and the connection is not left inside an open transaction for later
      // callers.
      __db.endTransaction();
    }
  }

  // The same all-or-nothing batch as insertStoreTypeList, into store_en. If the list holds two
  // stores with the same id, the one nearer the end of the list is what remains in the table.
  @Override
  public void insertStoreEnList(final List<OfflineStoreEn> offlineStoreList) {
    // Fails before any write if the call comes from a coroutine context tied to another thread's
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One INSERT OR REPLACE per element, in list order, all inside the transaction opened above.
      __insertionAdapterOfOfflineStoreEn.insert(offlineStoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes store_tc only. The store_en and store_sc lists are separate calls with separate
  // transactions, so a failure here leaves the other two language tables as they were.
  @Override
  public void insertStoreTcList(final List<OfflineStoreTc> offlineStoreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound by the store_tc adapter's bind, so its 21 fields land in the slots
      // of the store_tc column list.
      __insertionAdapterOfOfflineStoreTc.insert(offlineStoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The store_sc counterpart. Like the other insert methods it commits its own transaction, unless
  // an enclosing transaction is already open on this connection, in which case its work joins that
  // enclosing transaction.
  @Override
  public void insertStoreScList(final List<OfflineStoreSc> offlineStoreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineStoreSc.insert(offlineStoreList);
      // Marks success only after the whole list has been inserted, so a partly written store_sc
      // batch is never committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes phases in one transaction. A phase whose id already exists is replaced together with
  // its new databaseTimestamp, which is what lets a later deleteAllPhase with that stamp keep it.
  @Override
  public void insertPhaseList(final List<MallPhase> phaseList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One REPLACE per phase, in list order, through the phase adapter's eight-slot bind.
      __insertionAdapterOfMallPhase.insert(phaseList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes levels in one transaction, separately from insertPhaseList. Each of the two calls
  // commits on its own.
  @Override
  public void insertLevelList(final List<MallLevel> levelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One REPLACE per level; mallId and mallPhaseId are written as text, as the level adapter
      // binds them.
      __insertionAdapterOfMallLevel.insert(levelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every store_type row whose databaseTimestamp is not equal to timestamp, inside its own
  // transaction. Passing the stamp of the latest insertStoreTypeList keeps that batch and drops
  // older rows. Passing a stamp that no row has yet clears every row whose stamp is not NULL.
  @Override
  public void deleteAllStoreType(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a newly compiled one if another caller
    // currently holds it. Every acquire must be matched by a release, which the finally block
    // below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStoreType.acquire();
    int _argIndex = 1;
    // SQLite parameter indexes start at 1, so this fills the single ? in the DELETE. Because the
    // statement may be reused, the new value overwrites whatever a previous call bound.
    _stmt.bindLong(_argIndex, timestamp);
    // The transaction opens after binding and before executing, so the delete is atomic: either
    // every stale row goes, or, on error, none do.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is not returned, so
      // callers cannot tell from this method whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // In this finally block the transaction is closed first and the statement is handed back
      // second; both steps run even when executeUpdateDelete throws.
      __db.endTransaction();
      // Without this release, the shared slot would stay taken, and every later acquire would
      // compile a new statement.
      __preparedStmtOfDeleteAllStoreType.release(_stmt);
    }
  }

  // Keeps only the store_en rows that carry timestamp. For example, if insertStoreEnList writes
  // shops stamped 1700 over an older set stamped 1600, deleteAllStoreEn(1700) removes the rows
  // still stamped 1600. Rows that were replaced now carry 1700 and survive.
  @Override
  public void deleteAllStoreEn(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // Borrows the store_en delete statement; the finally block returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStoreEn.acquire();
    int _argIndex = 1;
    // timestamp is a primitive long, so this method has no way to bind NULL and cannot target rows
    // whose stamp is NULL.
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Runs inside the transaction opened just above; on success the deletion is committed at
      // endTransaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStoreEn.release(_stmt);
    }
  }

  // Purges store_tc by stamp. It does not touch store_en or store_sc, so each language table needs
  // its own call with the stamp that was used for its insert.
  @Override
  public void deleteAllStoreTc(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared store_tc statement, or a fresh one if another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStoreTc.acquire();
    int _argIndex = 1;
    // Binds the stamp to keep into the only placeholder.
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Deletes all store_tc rows whose stamp is non-null and different from the bound one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStoreTc.release(_stmt);
    }
  }

  // Purges store_sc by stamp with the same rule: rows with a different non-null stamp go, rows
  // with the given stamp or a NULL stamp stay.
  @Override
  public void deleteAllStoreSc(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStoreSc.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Executed inside this method's own transaction, or inside an enclosing one if the caller
      // opened it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the store_sc statement so the next call can reuse it.
      __preparedStmtOfDeleteAllStoreSc.release(_stmt);
    }
  }

  // Purges phase by stamp. Only the phase table is affected.
  @Override
  public void deleteAllPhase(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // Borrows the phase delete statement for the duration of this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPhase.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Rows in phase whose stamp differs from the argument are deleted. With stamps 3, 4 and NULL
      // and an argument of 4, only the row stamped 3 goes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPhase.release(_stmt);
    }
  }

  // Purges level by stamp, independently of deleteAllPhase. Calling one of the two does not purge
  // the other table.
  @Override
  public void deleteAllLevel(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // Borrows the level delete statement; the finally block below releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLevel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Deletes level rows whose stamp is non-null and not equal to timestamp.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLevel.release(_stmt);
    }
  }

  // Returns the store_type rows whose parentId is anything but 2, including rows with no parentId,
  // sorted by databaseOrder. Together with findRestaurantStoreType it returns each row of the
  // table exactly once: rows equal to 2 there, all others here.
  @Override
  public List<StoreType> findShoppingStoreType() {
    // The IS NULL branch is needed because NULL != 2 is NULL, which WHERE treats as false. With
    // parentId values 1, 2 and NULL, this query returns the rows with 1 and NULL, and
    // findRestaurantStoreType returns the row with 2.
    final String _sql = "SELECT * FROM store_type WHERE (parentId != 2 OR parentId IS NULL) ORDER BY databaseOrder";
    // Takes a pooled query object sized for 0 arguments. The count must match the number of ? in
    // the SQL, and release in the finally block returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the call comes from a coroutine context inherited from a suspending Room
    // transaction while running off that transaction's thread, before a cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as the database returns it, without first copying it into memory,
    // and null passes no cancellation signal. The cursor reads from the database directly and has
    // to be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query uses SELECT *, so a change in the table's
      // column order does not break the mapping. A missing column throws IllegalArgumentException
      // here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      // getCount sizes the list up front. For an empty result the count is 0 and the loop never
      // runs, so the method returns an empty list, never null.
      final List<StoreType> _result = new ArrayList<StoreType>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so each row
      // is visited once, in ORDER BY order.
      while(_cursor.moveToNext()) {
        final StoreType _item;
        final Integer _tmpId;
        // getInt returns 0 for a NULL column, so isNull is checked first to keep a missing id as
        // null instead of a 0 that could not be told apart from a real id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        // getString already returns null for a NULL column, so the string fields are read without
        // an isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEn;
        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        final String _tmpNameTc;
        _tmpNameTc = _cursor.getString(_cursorIndexOfNameTc);
        final String _tmpNameSc;
        _tmpNameSc = _cursor.getString(_cursorIndexOfNameSc);
        final String _tmpParentId;
        // parentId is read as text, which matches how the store_type adapter binds it.
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final Long _tmpDatabaseTimestamp;
        // The stamp and the order are Long because they are read with getLong. A NULL stamp comes
        // back as null; rows with a NULL stamp are the ones the deleteAll statements never remove.
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        // The constructor arguments follow the table's column order. Swapping two of the String
        // arguments would still compile and would quietly mix up the names.
        _item = new StoreType(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpParentId,_tmpDatabaseTimestamp,_tmpDatabaseOrder);
        _result.add(_item);
      }
      // The list is returned only after every row has been mapped; the finally block still runs on
      // this path and closes the cursor after the list is built.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including when
      // getColumnIndexOrThrow or a constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The inverse of findShoppingStoreType: only the rows whose parentId equals 2, in databaseOrder.
  // Rows with a NULL parentId never appear here, because NULL = 2 is not true.
  @Override
  public List<StoreType> findRestaurantStoreType() {
    // No IS NULL clause is needed, because equality already excludes NULL.
    final String _sql = "SELECT * FROM store_type WHERE parentId = 2  ORDER BY databaseOrder";
    // No ? in this SQL, so the pooled query is acquired with 0 argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      // An empty list comes back when no type has parentId 2.
      final List<StoreType> _result = new ArrayList<StoreType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoreType _item;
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
        final String _tmpParentId;
        // Read back as a String, exactly as it was bound on insert.
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        _item = new StoreType(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpParentId,_tmpDatabaseTimestamp,_tmpDatabaseOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the store_en rows of one mall whose storeGroupId is not 2, including rows with no
  // storeGroupId, sorted by databaseOrder. The two- and three-argument overloads narrow the same
  // set to one phase, and then to one phase and one level.
  @Override
  public List<OfflineStoreEn> findAllShoppingStoreEn(final int mallId) {
    // For mallId 5 and the rows (mall 5, group 1), (mall 5, group 2), (mall 5, group NULL) and
    // (mall 6, group 1), this returns the first and third rows. findAllRestaurantStoreEn(5)
    // returns the second row, and the mall 6 row appears in neither.
    final String _sql = "SELECT * FROM store_en WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) ORDER BY databaseOrder";
    // The SQL has one ?, so the pooled query is acquired with 1 argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // mallId is widened from int to long for binding. Argument indexes count from 1, left to right
    // through the SQL.
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor directly on the database; it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves all 21 column indexes once, before the loop, so each row only reads by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Presized to the number of matching rows; the list is empty when the mall has no such
      // stores.
      final List<OfflineStoreEn> _result = new ArrayList<OfflineStoreEn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreEn _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        // storeTypeId, storeGroupId, mallId, phaseId and levelId are nullable integers. Each is
        // read through isNull first, so a missing value stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        // Coordinates are read as Double behind the same isNull guard, so a store without a
        // position has null x and y rather than the point 0.0, 0.0.
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        // Passes all 21 values in table column order, the same order in which the insertion
        // adapter binds them.
        _item = new OfflineStoreEn(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor whether the mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same shopping filter, narrowed to one phase. Rows with a NULL phaseId never match
  // phaseId = ?, so stores without a phase are returned only by the one-argument overload.
  @Override
  public List<OfflineStoreEn> findAllShoppingStoreEn(final int mallId, final int phaseId) {
    // Arguments are bound by position: mallId into the first ? and phaseId into the second.
    // Passing them the other way round would filter the wrong columns without any error.
    final String _sql = "SELECT * FROM store_en WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) AND phaseId = ? ORDER BY databaseOrder";
    // Two argument slots, one for each ?.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    // phaseId fills the second placeholder, the one after the storeGroupId condition.
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // An unknown phase, or a phase with no shopping rows, gives an empty list.
      final List<OfflineStoreEn> _result = new ArrayList<OfflineStoreEn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreEn _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreEn(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the same filter to one level of one phase. All three of mallId, phaseId and levelId
  // must match, so a store with a NULL levelId is left out even if its mall and phase match.
  @Override
  public List<OfflineStoreEn> findAllShoppingStoreEn(final int mallId, final int phaseId,
      final int levelId) {
    // The AND conditions are checked independently, so a levelId that belongs to another phase
    // just produces an empty list, not an error.
    final String _sql = "SELECT * FROM store_en WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) AND phaseId = ? AND levelId = ? ORDER BY databaseOrder";
    // Three slots for the three ?s, bound in the order mallId, phaseId, levelId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    // levelId goes into the last placeholder.
    _statement.bindLong(_argIndex, levelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list holds only the rows that passed all four conditions, in databaseOrder.
      final List<OfflineStoreEn> _result = new ArrayList<OfflineStoreEn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreEn _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreEn(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one mall whose storeGroupId equals 2. Within that mall this is exactly the
  // complement of findAllShoppingStoreEn.
  @Override
  public List<OfflineStoreEn> findAllRestaurantStoreEn(final int mallId) {
    // storeGroupId = 2 already rejects NULL, so this query has no IS NULL clause, unlike the
    // shopping queries.
    final String _sql = "SELECT * FROM store_en WHERE mallId = ? AND storeGroupId = 2 ORDER BY databaseOrder";
    // One slot, for mallId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Empty when the mall has no rows in group 2.
      final List<OfflineStoreEn> _result = new ArrayList<OfflineStoreEn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreEn _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreEn(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one mall and phase whose storeGroupId is 2. Together with the two-argument
  // shopping overload it returns every row of that mall and phase exactly once.
  @Override
  public List<OfflineStoreEn> findAllRestaurantStoreEn(final int mallId, final int phaseId) {
    // A row needs mallId, storeGroupId 2 and phaseId to match all at once. A row in group 2 with a
    // NULL phase is excluded.
    final String _sql = "SELECT * FROM store_en WHERE mallId = ? AND storeGroupId = 2 AND phaseId = ? ORDER BY databaseOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    // phaseId is bound second, matching the position of its ? in the SQL.
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreEn> _result = new ArrayList<OfflineStoreEn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreEn _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreEn(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows in group 2 for one mall, phase and level, sorted by databaseOrder.
  @Override
  public List<OfflineStoreEn> findAllRestaurantStoreEn(final int mallId, final int phaseId,
      final int levelId) {
    // For mallId 5, phaseId 1 and levelId 3, the row (mall 5, group 2, phase 1, level 3) is
    // returned, while (mall 5, group 2, phase 1, level 4) is not.
    final String _sql = "SELECT * FROM store_en WHERE mallId = ? AND storeGroupId = 2 AND phaseId = ? AND levelId = ? ORDER BY databaseOrder";
    // Three slots, filled in the order the ?s appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, levelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Rows come out in databaseOrder, with rows whose databaseOrder is NULL first.
      final List<OfflineStoreEn> _result = new ArrayList<OfflineStoreEn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreEn _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreEn(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The store_tc counterpart of findAllShoppingStoreEn: same filter, same sort and same mapping,
  // but a different table and model type. A store present only in store_en is not returned here,
  // because each language table is queried on its own.
  @Override
  public List<OfflineStoreTc> findAllShoppingStoreTc(final int mallId) {
    // The same group rule as for store_en: a storeGroupId other than 2, or a NULL one, counts as
    // shopping.
    final String _sql = "SELECT * FROM store_tc WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) ORDER BY databaseOrder";
    // One argument slot, for mallId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Each row becomes an OfflineStoreTc; the field mapping is identical to the En reads.
      final List<OfflineStoreTc> _result = new ArrayList<OfflineStoreTc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreTc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        // The argument order is the same as for OfflineStoreEn, which keeps the three store models
        // aligned with their shared column list.
        _item = new OfflineStoreTc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_tc shopping rows narrowed to one phase. Stores whose phaseId is NULL are excluded.
  @Override
  public List<OfflineStoreTc> findAllShoppingStoreTc(final int mallId, final int phaseId) {
    // mallId is bound into the first ? and phaseId into the second.
    final String _sql = "SELECT * FROM store_tc WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) AND phaseId = ? ORDER BY databaseOrder";
    // Two slots, one for each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreTc> _result = new ArrayList<OfflineStoreTc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreTc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreTc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_tc shopping rows for one mall, phase and level. Each of the three must match.
  @Override
  public List<OfflineStoreTc> findAllShoppingStoreTc(final int mallId, final int phaseId,
      final int levelId) {
    // If any one of the three ids matches nothing, the result is empty rather than widened.
    final String _sql = "SELECT * FROM store_tc WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) AND phaseId = ? AND levelId = ? ORDER BY databaseOrder";
    // Three slots, bound as mallId, phaseId, levelId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, levelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreTc> _result = new ArrayList<OfflineStoreTc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreTc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreTc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the store_tc rows of one mall whose storeGroupId is 2, the complement of
  // findAllShoppingStoreTc for that mall.
  @Override
  public List<OfflineStoreTc> findAllRestaurantStoreTc(final int mallId) {
    // Equality with 2 excludes NULL groups without an extra clause.
    final String _sql = "SELECT * FROM store_tc WHERE mallId = ? AND storeGroupId = 2 ORDER BY databaseOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Empty when the mall has no group-2 rows in store_tc.
      final List<OfflineStoreTc> _result = new ArrayList<OfflineStoreTc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreTc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreTc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_tc rows in group 2 for one mall and phase.
  @Override
  public List<OfflineStoreTc> findAllRestaurantStoreTc(final int mallId, final int phaseId) {
    // Placeholders in order: mallId, then phaseId.
    final String _sql = "SELECT * FROM store_tc WHERE mallId = ? AND storeGroupId = 2 AND phaseId = ? ORDER BY databaseOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    // phaseId is bound at index 2.
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreTc> _result = new ArrayList<OfflineStoreTc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreTc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreTc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_tc rows in group 2 for one mall, phase and level.
  @Override
  public List<OfflineStoreTc> findAllRestaurantStoreTc(final int mallId, final int phaseId,
      final int levelId) {
    // For mallId 5, phaseId 1 and levelId 3, only rows with exactly those three values and group 2
    // are returned.
    final String _sql = "SELECT * FROM store_tc WHERE mallId = ? AND storeGroupId = 2 AND phaseId = ? AND levelId = ? ORDER BY databaseOrder";
    // Three argument slots, one for each ?.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, levelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreTc> _result = new ArrayList<OfflineStoreTc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreTc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreTc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The store_sc counterpart of the one-argument shopping query: rows of one mall that are not in
  // group 2, including rows with a NULL group, in databaseOrder.
  @Override
  public List<OfflineStoreSc> findAllShoppingStoreSc(final int mallId) {
    // The filter text matches the store_en and store_tc queries except for the table name.
    final String _sql = "SELECT * FROM store_sc WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) ORDER BY databaseOrder";
    // One slot, for mallId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Each row becomes an OfflineStoreSc; an empty result gives an empty list.
      final List<OfflineStoreSc> _result = new ArrayList<OfflineStoreSc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreSc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        // Built with the same 21 arguments, in the same order, as the other two store models.
        _item = new OfflineStoreSc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_sc shopping rows narrowed to one phase; rows with a NULL phaseId are left out.
  @Override
  public List<OfflineStoreSc> findAllShoppingStoreSc(final int mallId, final int phaseId) {
    // mallId goes into the first ? and phaseId into the second.
    final String _sql = "SELECT * FROM store_sc WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) AND phaseId = ? ORDER BY databaseOrder";
    // Two argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreSc> _result = new ArrayList<OfflineStoreSc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreSc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreSc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_sc shopping rows for one mall, phase and level.
  @Override
  public List<OfflineStoreSc> findAllShoppingStoreSc(final int mallId, final int phaseId,
      final int levelId) {
    // All four conditions must hold at once: mall, group not 2 or NULL, phase and level.
    final String _sql = "SELECT * FROM store_sc WHERE mallId = ? AND (storeGroupId != 2 OR storeGroupId IS NULL) AND phaseId = ? AND levelId = ? ORDER BY databaseOrder";
    // Three slots, bound as mallId, phaseId, levelId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, levelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreSc> _result = new ArrayList<OfflineStoreSc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreSc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreSc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the store_sc rows of one mall in group 2, the complement of findAllShoppingStoreSc for
  // that mall.
  @Override
  public List<OfflineStoreSc> findAllRestaurantStoreSc(final int mallId) {
    // No IS NULL clause is needed, because = 2 already rejects NULL.
    final String _sql = "SELECT * FROM store_sc WHERE mallId = ? AND storeGroupId = 2 ORDER BY databaseOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Empty when this mall has no group-2 rows in store_sc.
      final List<OfflineStoreSc> _result = new ArrayList<OfflineStoreSc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreSc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreSc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_sc rows in group 2 for one mall and phase.
  @Override
  public List<OfflineStoreSc> findAllRestaurantStoreSc(final int mallId, final int phaseId) {
    // Placeholders are filled in order, mallId then phaseId.
    final String _sql = "SELECT * FROM store_sc WHERE mallId = ? AND storeGroupId = 2 AND phaseId = ? ORDER BY databaseOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    // phaseId is bound at index 2.
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<OfflineStoreSc> _result = new ArrayList<OfflineStoreSc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreSc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreSc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // store_sc rows in group 2 for one mall, phase and level, the last of the eighteen store reads.
  @Override
  public List<OfflineStoreSc> findAllRestaurantStoreSc(final int mallId, final int phaseId,
      final int levelId) {
    // A store in group 2 on another level of the same phase is excluded by levelId = ?.
    final String _sql = "SELECT * FROM store_sc WHERE mallId = ? AND storeGroupId = 2 AND phaseId = ? AND levelId = ? ORDER BY databaseOrder";
    // Three slots for the three placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, levelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfOperationHour = CursorUtil.getColumnIndexOrThrow(_cursor, "operationHour");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeLocationCode");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoreGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGroupId");
      final int _cursorIndexOfDisplayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUnit");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Rows arrive in databaseOrder, with NULL orders first.
      final List<OfflineStoreSc> _result = new ArrayList<OfflineStoreSc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStoreSc _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpOperationHour;
        _tmpOperationHour = _cursor.getString(_cursorIndexOfOperationHour);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreLocationCode;
        _tmpStoreLocationCode = _cursor.getString(_cursorIndexOfStoreLocationCode);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpStoreGroupId;
        if (_cursor.isNull(_cursorIndexOfStoreGroupId)) {
          _tmpStoreGroupId = null;
        } else {
          _tmpStoreGroupId = _cursor.getInt(_cursorIndexOfStoreGroupId);
        }
        final String _tmpDisplayUnit;
        _tmpDisplayUnit = _cursor.getString(_cursorIndexOfDisplayUnit);
        final Integer _tmpMallId;
        if (_cursor.isNull(_cursorIndexOfMallId)) {
          _tmpMallId = null;
        } else {
          _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        }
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
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final Double _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getDouble(_cursorIndexOfX);
        }
        final Double _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getDouble(_cursorIndexOfY);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new OfflineStoreSc(_tmpId,_tmpName,_tmpLocation,_tmpOperationHour,_tmpPhone,_tmpStoreTypeId,_tmpStoreLocationCode,_tmpImage,_tmpLogo,_tmpType,_tmpStoreGroupId,_tmpDisplayUnit,_tmpMallId,_tmpPhaseId,_tmpLevelId,_tmpDatabaseTimestamp,_tmpDatabaseOrder,_tmpFloor,_tmpX,_tmpY,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every phase in the table, ordered by databaseOrder. The query has no mallId filter, so
  // phases of all malls come back together.
  @Override
  public List<MallPhase> findAllPhase() {
    // No WHERE clause; an empty phase table yields an empty list.
    final String _sql = "SELECT * FROM phase ORDER BY databaseOrder";
    // No ? in the SQL, so the query is acquired with 0 argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final List<MallPhase> _result = new ArrayList<MallPhase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MallPhase _item;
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
        final String _tmpMallId;
        // mallId comes back as a String, matching the bindString the phase adapter uses.
        _tmpMallId = _cursor.getString(_cursorIndexOfMallId);
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        // The constructor order mirrors the phase column list, with mallId sixth.
        _item = new MallPhase(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpMallId,_tmpDatabaseTimestamp,_tmpDatabaseOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one phase by id and returns null when no row matches. If several rows share the id,
  // LIMIT 1 after ORDER BY databaseOrder picks the one with the lowest databaseOrder, and a NULL
  // order counts as lowest.
  @Override
  public MallPhase findPhaseById(final int id) {
    // LIMIT 1 keeps the cursor to at most one row, so at most one MallPhase is built.
    final String _sql = "SELECT * FROM phase WHERE id = ? ORDER BY databaseOrder LIMIT 1";
    // One slot, for id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final MallPhase _result;
      // moveToFirst returns false on an empty cursor, which leads to the not-found branch below;
      // otherwise the single row is mapped.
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
        final String _tmpMallId;
        _tmpMallId = _cursor.getString(_cursorIndexOfMallId);
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        _result = new MallPhase(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpMallId,_tmpDatabaseTimestamp,_tmpDatabaseOrder);
      } else {
        // No match gives null rather than an exception, so callers have to handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Levels of one mall across all its phases, ordered by databaseOrder like
  // findAllLevelByPhaseId.
  @Override
  public List<MallLevel> findAllLevel(final int mallId) {
    // mallId is the only filter. A level whose mallId is NULL never matches, and neither does a
    // level whose mallId does not compare equal to the bound integer.
    final String _sql = "SELECT * FROM level WHERE mallId = ? ORDER BY databaseOrder";
    // One argument slot, for mallId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfMallPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallPhaseId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      final List<MallLevel> _result = new ArrayList<MallLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MallLevel _item;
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
        final String _tmpMallId;
        _tmpMallId = _cursor.getString(_cursorIndexOfMallId);
        final String _tmpMallPhaseId;
        // mallPhaseId is read as text; it is the same column findAllLevelByPhaseId filters on.
        _tmpMallPhaseId = _cursor.getString(_cursorIndexOfMallPhaseId);
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        // The nine constructor arguments follow the level column list, with mallId and mallPhaseId
        // as Strings.
        _item = new MallLevel(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpMallId,_tmpMallPhaseId,_tmpDatabaseTimestamp,_tmpDatabaseOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the levels of one mall restricted to one phase. A phase with no levels, or an unknown
  // mallPhaseId, gives an empty list, not null.
  @Override
  public List<MallLevel> findAllLevelByPhaseId(final int mallId, final int mallPhaseId) {
    // Both conditions must hold. For mallId 5 and mallPhaseId 2, a level of mall 5 in phase 3 is
    // skipped, and so is a level of mall 6 in phase 2.
    final String _sql = "SELECT * FROM level WHERE mallId = ? AND mallPhaseId = ? ORDER BY databaseOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    _argIndex = 2;
    // mallPhaseId goes into the second ?, following the placeholders from left to right.
    _statement.bindLong(_argIndex, mallPhaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameTc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTc");
      final int _cursorIndexOfNameSc = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSc");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      final int _cursorIndexOfMallPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallPhaseId");
      final int _cursorIndexOfDatabaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseTimestamp");
      final int _cursorIndexOfDatabaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseOrder");
      // Presized to the match count; zero matches gives an empty list.
      final List<MallLevel> _result = new ArrayList<MallLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MallLevel _item;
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
        final String _tmpMallId;
        _tmpMallId = _cursor.getString(_cursorIndexOfMallId);
        final String _tmpMallPhaseId;
        _tmpMallPhaseId = _cursor.getString(_cursorIndexOfMallPhaseId);
        final Long _tmpDatabaseTimestamp;
        if (_cursor.isNull(_cursorIndexOfDatabaseTimestamp)) {
          _tmpDatabaseTimestamp = null;
        } else {
          _tmpDatabaseTimestamp = _cursor.getLong(_cursorIndexOfDatabaseTimestamp);
        }
        final Long _tmpDatabaseOrder;
        if (_cursor.isNull(_cursorIndexOfDatabaseOrder)) {
          _tmpDatabaseOrder = null;
        } else {
          _tmpDatabaseOrder = _cursor.getLong(_cursorIndexOfDatabaseOrder);
        }
        _item = new MallLevel(_tmpId,_tmpName,_tmpNameEn,_tmpNameTc,_tmpNameSc,_tmpMallId,_tmpMallPhaseId,_tmpDatabaseTimestamp,_tmpDatabaseOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
