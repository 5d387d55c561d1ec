/*
 * Implements LineDao over the line table through Room. Writes go through an insertion adapter that
 * binds a Line's twelve fields in column order, and through two reusable DELETE statements run by
 * the execute helper; every write runs inside a transaction. Reads bind a key into a pooled query,
 * walk the cursor and turn each row into a Line with readLine. The cursor and query are always
 * closed and released in finally blocks.
 */
package com.lanbezo.tracklib.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbezo.tracklib.room.entity.Line;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LineDao_Impl implements LineDao {
  // The database every statement and query runs on; the adapter and both shared statements are
  // tied to it when constructed.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds each Line to its twelve placeholders; insertAll is its
  // only user here.
  private final EntityInsertionAdapter<Line> __insertionAdapterOfLine;

  // Shared statements are compiled once and handed out by acquire and taken back by release, so
  // every use must release what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfClearPending;

  public LineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind index must match the column's place in createQuery's list (1 is `_key`, 12 is
    // `_qty_loaded`); reordering one side without the other writes values into the wrong columns.
    this.__insertionAdapterOfLine = new EntityInsertionAdapter<Line>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Line value) {
        // Each nullable field is checked first because bindLong takes a primitive, and unboxing a
        // null would throw; a null field is stored as NULL instead.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKey());
        }
        if (value.getDeliveryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeliveryKey());
        }
        if (value.getQtyTarget() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getQtyTarget());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getProductNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductNo());
        }
        if (value.getUom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUom());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getScan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScan());
        }
        if (value.getQtyAccept() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQtyAccept());
        }
        if (value.getPartialReason() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPartialReason());
        }
        // Stored as 1 for true, 0 for false, and NULL when unset.
        if (value.getScanning() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getScanning() ? 1 : 0);
        }
        if (value.getQtyLoaded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getQtyLoaded());
        }
      }

      @Override
      public String createQuery() {
        // A null key lets SQLite assign one; a given key replaces the line stored under it.
        return "INSERT OR REPLACE INTO `line` (`_key`,`_delivery_key`,`_qty_target`,`_name`,`_product_no`,`_uom`,`_desc`,`_scan`,`_qty_accept`,`_partial_reason`,`_scanning`,`_qty_loaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM line";
        return _query;
      }
    };
    // Both shared statements take no arguments, so the same compiled statement serves every call.
    this.__preparedStmtOfClearPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A line is removed when its delivery key matches no delivery key: with deliveries 1 and
        // 2, lines under 1, 2 and 3 leave only those under 1 and 2. A line with a NULL delivery
        // key survives, since NULL NOT IN a non-empty list is NULL, but it is deleted when
        // delivery is empty, as NOT IN an empty list is true.
        final String _query = "DELETE FROM line WHERE _delivery_key NOT IN (SELECT _key FROM delivery)";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a number, string or boolean stored
  // as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<Line> lines) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so either all lines are written or none. An empty
    // list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLine.insert(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    execute(__preparedStmtOfNukeTable);
  }

  @Override
  public void clearPending() {
    execute(__preparedStmtOfClearPending);
  }

  // Runs a shared DELETE inside its own transaction. The outer finally releases the statement even
  // when beginning or ending the transaction throws.
  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned row count is discarded, so callers cannot tell whether anything was
        // deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public Line getFromId(final long key) {
    final String _sql = "SELECT * FROM line WHERE _key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; no match gives null rather than an exception.
      return _cursor.moveToFirst() ? readLine(_cursor) : null;
    } finally {
      // Closing the cursor and releasing the query happen even when readLine throws for a missing
      // column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Line> getFromDelivery(final long deliveryKey) {
    // Rows come back ordered by key, and a delivery with no lines gives an empty list, never null.
    final String _sql = "SELECT * FROM line WHERE _delivery_key = ? ORDER BY _key";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, deliveryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list up front.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readLine(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the cursor's current row, so the caller must have moved it onto a row. Columns are found
  // by name, not position, so the SELECT * column order does not matter, but a missing column
  // throws. A NULL column becomes a null field.
  private static Line readLine(Cursor _cursor) {
    final Line _result = new Line();
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_key");
    _result.setKey(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getLong(_cursorIndexOfKey));
    final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_delivery_key");
    _result.setDeliveryKey(_cursor.isNull(_cursorIndexOfDeliveryKey) ? null : _cursor.getLong(_cursorIndexOfDeliveryKey));
    final int _cursorIndexOfQtyTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_qty_target");
    _result.setQtyTarget(_cursor.isNull(_cursorIndexOfQtyTarget) ? null : _cursor.getInt(_cursorIndexOfQtyTarget));
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "_name");
    _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_product_no");
    _result.setProductNo(_cursor.isNull(_cursorIndexOfProductNo) ? null : _cursor.getString(_cursorIndexOfProductNo));
    final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "_uom");
    _result.setUom(_cursor.isNull(_cursorIndexOfUom) ? null : _cursor.getString(_cursorIndexOfUom));
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "_desc");
    _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
    final int _cursorIndexOfScan = CursorUtil.getColumnIndexOrThrow(_cursor, "_scan");
    _result.setScan(_cursor.isNull(_cursorIndexOfScan) ? null : _cursor.getString(_cursorIndexOfScan));
    final int _cursorIndexOfQtyAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "_qty_accept");
    _result.setQtyAccept(_cursor.isNull(_cursorIndexOfQtyAccept) ? null : _cursor.getInt(_cursorIndexOfQtyAccept));
    final int _cursorIndexOfPartialReason = CursorUtil.getColumnIndexOrThrow(_cursor, "_partial_reason");
    _result.setPartialReason(_cursor.isNull(_cursorIndexOfPartialReason) ? null : _cursor.getString(_cursorIndexOfPartialReason));
    final int _cursorIndexOfScanning = CursorUtil.getColumnIndexOrThrow(_cursor, "_scanning");
    // Any non-zero integer reads as true, so a stored 2 gives true, 0 gives false and NULL gives
    // null.
    _result.setScanning(_cursor.isNull(_cursorIndexOfScanning) ? null : _cursor.getInt(_cursorIndexOfScanning) != 0);
    final int _cursorIndexOfQtyLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "_qty_loaded");
    _result.setQtyLoaded(_cursor.isNull(_cursorIndexOfQtyLoaded) ? null : _cursor.getInt(_cursorIndexOfQtyLoaded));
    return _result;
  }
}
