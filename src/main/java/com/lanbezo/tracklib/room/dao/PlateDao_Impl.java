/*
 * Stores and reads plate rows in the `plate` table through a RoomDatabase. Entity insert, delete
 * and update map a Plate entity onto fixed statements through adapters. The narrower writes reuse
 * SharedSQLiteStatement objects that are acquired, bound, run inside a transaction and released.
 * The nullable scanned flag is written as NULL, 1 or 0 and read back the same way into the entity.
 * The two filtered reads join `line` and return the separate com.lanbezo.tracklib.data.Plate type,
 * with the key taken from the row and the flag read as a plain boolean.
 */
package com.lanbezo.tracklib.room.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.lanbezo.tracklib.room.entity.Plate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlateDao_Impl implements PlateDao {
  // Database on which every transaction in this class begins and ends.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts on a unique constraint is replaced rather than
  // making the call fail.
  private final EntityInsertionAdapter __insertionAdapterOfPlate;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlate;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScannedPlate;

  // Inserts only the line key and plate text, so the other columns take the table's defaults.
  private final SharedSQLiteStatement __preparedStmtOfInsertPlate;

  // Clears the scanned flag on the plates of one stop's lines.
  private final SharedSQLiteStatement __preparedStmtOfResetPlate;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Removes plates whose line key no longer exists in `line`.
  private final SharedSQLiteStatement __preparedStmtOfClearPending;

  public PlateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlate = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // All four columns are bound, including plate_key as given; there is no nullif here, so a
        // key of 0 is written as 0.
        return "INSERT OR REPLACE INTO `plate` (`plate_key`,`_line_key`,`_plate`,`_scanned`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Plate) value);
      }

      protected void bind(SupportSQLiteStatement stmt, Plate value) {
        stmt.bindLong(1, value.plate_key);
        stmt.bindLong(2, value.getLineKey());
        if (value.getPlate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlate());
        }
        // Three states: null binds NULL, true binds 1, false binds 0.
        final Integer _tmp;
        if (value.getScanned() == null) {
          _tmp = null;
        } else {
          _tmp = value.getScanned() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPlate = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `plate` WHERE `plate_key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        // A value that is not a Plate fails the cast with ClassCastException.
        bind(stmt, (Plate) value);
      }

      protected void bind(SupportSQLiteStatement stmt, Plate value) {
        // Only plate_key decides which row is deleted.
        stmt.bindLong(1, value.plate_key);
      }
    };
    this.__updateAdapterOfPlate = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Conflicts abort; plate_key is bound as both the new value (slot 1) and the row to match
        // (slot 5).
        return "UPDATE OR ABORT `plate` SET `plate_key` = ?,`_line_key` = ?,`_plate` = ?,`_scanned` = ? WHERE `plate_key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Plate) value);
      }

      protected void bind(SupportSQLiteStatement stmt, Plate value) {
        stmt.bindLong(1, value.plate_key);
        stmt.bindLong(2, value.getLineKey());
        if (value.getPlate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlate());
        }
        final Integer _tmp;
        if (value.getScanned() == null) {
          _tmp = null;
        } else {
          _tmp = value.getScanned() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Slot 5 repeats plate_key for the WHERE clause, so the update keeps the row's key
        // unchanged.
        stmt.bindLong(5, value.plate_key);
      }
    };
    this.__preparedStmtOfUpdateScannedPlate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key argument is compared with SQLite's rowid rather than with a named column.
        final String _query = "UPDATE plate SET _scanned = ? WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertPlate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO plate (_line_key,_plate) VALUES (?,?)";
        return _query;
      }
    };
    this.__preparedStmtOfResetPlate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery walks stop to delivery to line for the stop key given; it returns no lines
        // when that stop's `_signature_key` is not NULL, so such a stop's plates are left
        // unchanged.
        final String _query = "UPDATE plate SET _scanned = 0 WHERE _line_key in ( SELECT l._key FROM stop p JOIN delivery d on p._key = d._stop_key JOIN line l on d._key = l._delivery_key WHERE p._key = ? AND p._signature_key ISNULL ) ";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM plate";
        return _query;
      }
    };
    this.__preparedStmtOfClearPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every plate whose `_line_key` does not appear among `line._key` values.
        final String _query = "DELETE FROM plate WHERE _line_key NOT IN (SELECT _key FROM line)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Plate plate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the success mark is skipped and endTransaction rolls it back.
      __insertionAdapterOfPlate.insert(plate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Plate plate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Plate with no matching plate_key deletes nothing.
      __deletionAdapterOfPlate.handle(plate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Plate plate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlate.handle(plate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateScannedPlate(final long plateKey, final boolean scanned) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScannedPlate.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = scanned ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, plateKey);
    try {
      __db.beginTransaction();
      try {
        // The count is taken before the success mark; returning from inside the try still runs
        // both finally blocks, ending the transaction and releasing the statement.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateScannedPlate.release(_stmt);
    }
  }

  @Override
  public void insertPlate(final long lineKey, final String plate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertPlate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lineKey);
    _argIndex = 2;
    // A null plate text binds NULL into `_plate`.
    if (plate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plate);
    }
    try {
      __db.beginTransaction();
      try {
        // The rowid that executeInsert returns is not passed back to the caller.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertPlate.release(_stmt);
    }
  }

  @Override
  public void resetPlate(final long signatureId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPlate.acquire();
    int _argIndex = 1;
    // The argument fills the single placeholder, which the statement compares with the stop key
    // `p._key`.
    _stmt.bindLong(_argIndex, signatureId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetPlate.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row while keeping the table.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void clearPending() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPending.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the orphan cleanup in one transaction; the removed-row count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPending.release(_stmt);
    }
  }

  @Override
  public List<Plate> getAllPlates() {
    final String _sql = "SELECT * FROM plate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name for SELECT *; a missing column makes getColumnIndexOrThrow
      // throw.
      final int _cursorIndexOfPlateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "plate_key");
      final int _cursorIndexOfLineKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_key");
      final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "_plate");
      final int _cursorIndexOfScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "_scanned");
      final List<Plate> _result = new ArrayList<Plate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Plate _item;
        _item = new Plate();
        _item.plate_key = _cursor.getInt(_cursorIndexOfPlateKey);
        _item.setLineKey(_cursor.getLong(_cursorIndexOfLineKey));
        final String _tmpPlate;
        if (_cursor.isNull(_cursorIndexOfPlate)) {
          _tmpPlate = null;
        } else {
          _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
        }
        _item.setPlate(_tmpPlate);
        final Boolean _tmpScanned;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfScanned)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfScanned);
        }
        // NULL stays null, 0 becomes false and any other value becomes true, so a stored 2 reads
        // as true.
        _tmpScanned = _tmp == null ? null : _tmp != 0;
        _item.setScanned(_tmpScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<com.lanbezo.tracklib.data.Plate> getPlatsByDeliveryAndLine(final Long deliveryKey, final Long lineKey) {
    final String _sql = "SELECT t.plate_key as plate_key, t._line_key as line_key, t._plate as plate, t._scanned as scanned FROM plate t JOIN line l on t._line_key = l._key WHERE (? <> '' and l._delivery_key = ?) AND (? <> '' and l._key = ?) ORDER BY t._plate asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Each key fills two placeholders, once for its guard and once for its comparison.
    if (deliveryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deliveryKey);
    }
    _argIndex = 2;
    if (deliveryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deliveryKey);
    }
    _argIndex = 3;
    if (lineKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lineKey);
    }
    _argIndex = 4;
    if (lineKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lineKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<com.lanbezo.tracklib.data.Plate> _result = new ArrayList<com.lanbezo.tracklib.data.Plate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.lanbezo.tracklib.data.Plate _item;
        _item = new com.lanbezo.tracklib.data.Plate();
        // Columns are read by position, following the aliases in the SELECT list.
        _item.plate_key = _cursor.getLong(0);
        _item.line_key = _cursor.getLong(1);
        if (_cursor.isNull(2)) {
          _item.plate = null;
        } else {
          _item.plate = _cursor.getString(2);
        }
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // The target field is a primitive boolean, so unlike getAllPlates it has no null state;
        // non-zero means true.
        _item.scanned = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<com.lanbezo.tracklib.data.Plate> getPlates(final Long deliveryKey, final Long lineKey, final String plate,
      final Boolean scanned) {
    final String _sql = "select t.rowid as plate_key, t._line_key as line_key, t._plate as plate, t._scanned as scanned from plate t join line l on t._line_key = l._key where (? <> '' and l._delivery_key = ?) or (? <> '' and l._key = ?) or (? <> '' and t._plate = ?) or (? <> '' and _scanned = ?) order by t._plate asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (deliveryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deliveryKey);
    }
    _argIndex = 2;
    if (deliveryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deliveryKey);
    }
    _argIndex = 3;
    if (lineKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lineKey);
    }
    _argIndex = 4;
    if (lineKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, lineKey);
    }
    _argIndex = 5;
    // The plate text, when given, must equal `_plate` exactly for that branch to match.
    if (plate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plate);
    }
    _argIndex = 6;
    if (plate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plate);
    }
    _argIndex = 7;
    // The scanned flag is turned into 1, 0 or NULL; the null case switches the scanned filter off.
    final Integer _tmp;
    if (scanned == null) {
      _tmp = null;
    } else {
      _tmp = scanned ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 8;
    // The same conversion is repeated for the second scanned placeholder, so both slots hold the
    // same value.
    final Integer _tmp_1;
    if (scanned == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = scanned ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<com.lanbezo.tracklib.data.Plate> _result = new ArrayList<com.lanbezo.tracklib.data.Plate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.lanbezo.tracklib.data.Plate _item;
        _item = new com.lanbezo.tracklib.data.Plate();
        _item.plate_key = _cursor.getLong(0);
        _item.line_key = _cursor.getLong(1);
        if (_cursor.isNull(2)) {
          _item.plate = null;
        } else {
          _item.plate = _cursor.getString(2);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(3);
        // Any non-zero stored flag reads as true.
        _item.scanned = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: no custom type converters are used by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
