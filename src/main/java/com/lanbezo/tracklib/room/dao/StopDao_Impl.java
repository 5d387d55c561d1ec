/*
 * Implements the StopDao contract for the stop table on top of a RoomDatabase. Writes go either
 * through three entity adapters that bind all seven columns of a Stop, or through fixed-SQL
 * SharedSQLiteStatement wrappers that are built once in the constructor and lent out by acquire
 * and release. Every write method first asserts it is not inside a suspending transaction, then
 * runs in its own transaction, so a statement that throws is rolled back rather than committed.
 * Reads bind their keys into a pooled RoomSQLiteQuery and map cursor rows into either a plain Stop
 * or a Stop.StopQueryModel that adds site and delivery data. In every read, the cursor and the
 * query are released in finally blocks. The only state shared across calls is the database handle
 * and the cached statement wrappers.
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

import com.lanbezo.tracklib.room.entity.Stop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one wrapper per fixed write query; each wrapper hands out its statement through acquire
 * and takes it back through release, so repeated calls rebind the same statement object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StopDao_Impl implements StopDao {
  // Database that every adapter, shared statement and query in this class runs against; all
  // transactions are begun and ended on it.
  private final RoomDatabase __db;

  // Binds a whole Stop for INSERT OR REPLACE, so a row that conflicts on a unique column is
  // replaced rather than the insert failing.
  private final EntityInsertionAdapter<Stop> __insertionAdapterOfStop;

  // Binds only the key; every other field of the Stop passed in is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<Stop> __deletionAdapterOfStop;

  // Binds all seven columns, then binds the key a second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Stop> __updateAdapterOfStop;

  // Each SharedSQLiteStatement field from here down wraps one SQL text defined in the constructor;
  // a caller acquires the statement, binds it, runs it and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSignaturesAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSignaturesNull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSignaturesNullFromStopKey;

  private final SharedSQLiteStatement __preparedStmtOfInsertEmptyRow;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStop;

  private final SharedSQLiteStatement __preparedStmtOfInsertStop;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSort;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRowID;

  // Deletes stops that no delivery row refers to.
  private final SharedSQLiteStatement __preparedStmtOfRemoveChildless;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Builds every adapter and statement wrapper up front; only SQL texts and binders are defined
  // here, and nothing runs against the database yet.
  public StopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStop = new EntityInsertionAdapter<Stop>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Stop value) {
        // Positions 1 to 7 follow the column order of the INSERT text below; each null field binds
        // SQL NULL instead of a number.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKey());
        }
        if (value.getSiteKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSiteKey());
        }
        // The Boolean planned flag is stored as an integer: true binds 1, false binds 0, and null
        // stays NULL, so the column keeps three states.
        final Integer _tmp;
        if (value.getPlanned() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPlanned() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSort());
        }
        if (value.getBaseDeliveryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBaseDeliveryKey());
        }
        if (value.getSignatureKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSignatureKey());
        }
        if (value.getWindowId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWindowId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stop` (`_key`,`_site_key`,`_planned`,`_sort`,`_base_delivery_key`,`_signature_key`,`_window_id`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfStop = new EntityDeletionOrUpdateAdapter<Stop>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Stop value) {
        // A null key binds NULL, and _key = NULL is never true in SQL, so deleting a Stop that has
        // no key removes nothing.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKey());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `stop` WHERE `_key` = ?";
      }
    };
    this.__updateAdapterOfStop = new EntityDeletionOrUpdateAdapter<Stop>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Stop value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKey());
        }
        if (value.getSiteKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSiteKey());
        }
        // Positions 1 to 7 are bound exactly as in the insertion binder.
        final Integer _tmp;
        if (value.getPlanned() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPlanned() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSort());
        }
        if (value.getBaseDeliveryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBaseDeliveryKey());
        }
        if (value.getSignatureKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSignatureKey());
        }
        if (value.getWindowId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWindowId());
        }
        // The eighth parameter is the WHERE key. Because position 1 carries the same value, the
        // row keeps its _key: key 12 gives SET _key = 12 ... WHERE _key = 12. A null key matches
        // no row.
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getKey());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an error, which skips
        // setTransactionSuccessful in update(), so the transaction is rolled back.
        return "UPDATE OR ABORT `stop` SET `_key` = ?,`_site_key` = ?,`_planned` = ?,`_sort` = ?,`_base_delivery_key` = ?,`_signature_key` = ?,`_window_id` = ? WHERE `_key` = ?";
      }
    };
    this.__preparedStmtOfDeleteSignaturesAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every stop whose signature key is set, whatever the matching signature row
        // holds.
        final String _query = "DELETE FROM stop WHERE _signature_key IS NOT NULL ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSignaturesNull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // ISNULL is SQLite's postfix form of IS NULL, so this removes every stop that has no
        // signature key.
        final String _query = "DELETE FROM stop WHERE _signature_key ISNULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSignaturesNullFromStopKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Works like the previous statement but is limited to one stop; if the stop with that key
        // is signed, it is left in place.
        final String _query = "DELETE FROM stop WHERE _signature_key ISNULL and _key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertEmptyRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Names only _window_id, explicitly NULL; every other column takes its declared default.
        final String _query = "INSERT INTO stop (_window_id) VALUES (NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // _planned is hard-coded to 0, so a matched row always loses its planned flag. The five
        // placeholders are site key, sort, base delivery key, signature key and key, in that
        // order.
        final String _query = "UPDATE stop SET _site_key = ?, _planned = 0, _sort = ?, _base_delivery_key = ?, _signature_key = ? WHERE _key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain INSERT with no conflict clause. _planned is fixed at 0, and _window_id is not
        // listed, so it takes its column default. The placeholders are key, site key, sort, base
        // delivery key and signature key.
        final String _query = "INSERT INTO stop  (_key , _site_key , _planned , _sort , _base_delivery_key , _signature_key) VALUES (?, ?,0, ?, ?,? )";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE stop SET _sort = ? WHERE _key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRowID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches SQLite's built-in rowid rather than _key; the value insertEmptyRow returns can
        // be passed here to delete that same row.
        final String _query = "DELETE FROM stop WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveChildless = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // GROUP BY only collapses duplicate stop keys in the list. If any delivery has a NULL
        // _stop_key, NOT IN yields NULL for every stop and nothing is deleted. If the delivery
        // table is empty, every stop is deleted.
        final String _query = "DELETE FROM stop WHERE _key NOT IN (SELECT d._stop_key FROM delivery d GROUP BY d._stop_key ) ";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every stop row is removed; nukeTable discards the row count.
        final String _query = "DELETE FROM stop";
        return _query;
      }
    };
  }

  // The Boolean-to-integer mapping is done inline in the binders and readers, so this DAO needs no
  // type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Stop stop) {
    // Throws if called from inside a suspending transaction. The insert runs in its own
    // transaction: an exception skips setTransactionSuccessful, and endTransaction then rolls the
    // insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStop.insert(stop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Stop stop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE; the row count it produces is not returned to the
      // caller.
      __deletionAdapterOfStop.handle(stop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Stop stop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Stop whose key matches no row updates nothing and raises no error.
      __updateAdapterOfStop.handle(stop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSignaturesAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the wrapper even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSignaturesAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of stop rows deleted, which is 0 when no stop has a signature key.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSignaturesAll.release(_stmt);
    }
  }

  @Override
  public int deleteSignaturesNull() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSignaturesNull.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many unsigned stops were removed.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSignaturesNull.release(_stmt);
    }
  }

  @Override
  public int deleteSignaturesNullFromStopKey(final long stopKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSignaturesNullFromStopKey.acquire();
    int _argIndex = 1;
    // The single placeholder is the _key in the WHERE clause; if stopKey names a signed stop or no
    // stop at all, the method returns 0.
    _stmt.bindLong(_argIndex, stopKey);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSignaturesNullFromStopKey.release(_stmt);
    }
  }

  @Override
  public long insertEmptyRow() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertEmptyRow.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the rowid of the inserted row, which deleteByRowID accepts.
        final long _result = _stmt.executeInsert();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertEmptyRow.release(_stmt);
    }
  }

  @Override
  public void updateStop(final long stopKey, final Integer siteKey, final Long baseDeliveryKey,
      final Long signatureKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStop.acquire();
    int _argIndex = 1;
    // A null siteKey writes NULL into _site_key; the stored value is not kept, and the same holds
    // for the other nullable arguments.
    if (siteKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, siteKey);
    }
    // the stop key is also written as the sort value
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stopKey);
    _argIndex = 3;
    if (baseDeliveryKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, baseDeliveryKey);
    }
    _argIndex = 4;
    if (signatureKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, signatureKey);
    }
    _argIndex = 5;
    // The key is bound twice, at position 2 as the sort and at position 5 for WHERE. For example,
    // updateStop(8, 3, null, 20) sets _site_key 3, _sort 8, _base_delivery_key NULL and
    // _signature_key 20 on stop 8.
    _stmt.bindLong(_argIndex, stopKey);
    try {
      __db.beginTransaction();
      try {
        // The affected row count is discarded, so a key with no row leads to a silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStop.release(_stmt);
    }
  }

  @Override
  public void insertStop(final long stopKey, final Integer siteKey, final Long baseDeliveryKey,
      final Long signatureKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertStop.acquire();
    int _argIndex = 1;
    // For example, insertStop(8, 3, 50, null) inserts _key 8, _site_key 3, _planned 0, _sort 8,
    // _base_delivery_key 50 and _signature_key NULL.
    _stmt.bindLong(_argIndex, stopKey);
    _argIndex = 2;
    if (siteKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, siteKey);
    }
    // the stop key is also written as the sort value
    _argIndex = 3;
    _stmt.bindLong(_argIndex, stopKey);
    _argIndex = 4;
    if (baseDeliveryKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, baseDeliveryKey);
    }
    _argIndex = 5;
    if (signatureKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, signatureKey);
    }
    try {
      __db.beginTransaction();
      try {
        // The new rowid is discarded; the caller already knows the key it supplied.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertStop.release(_stmt);
    }
  }

  @Override
  public void updateSort(final long stopKey, final int sort) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSort.acquire();
    int _argIndex = 1;
    // Binding order is the reverse of the method's parameters because sort belongs to SET. For
    // example, updateSort(42, 3) runs UPDATE stop SET _sort = 3 WHERE _key = 42.
    _stmt.bindLong(_argIndex, sort);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stopKey);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSort.release(_stmt);
    }
  }

  @Override
  public void deleteByRowID(final long rowID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRowID.acquire();
    int _argIndex = 1;
    // rowID is compared with SQLite's rowid, not with the _key column.
    _stmt.bindLong(_argIndex, rowID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByRowID.release(_stmt);
    }
  }

  @Override
  public void removeChildless() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveChildless.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the NOT IN delete inside a transaction, so a failure leaves the table as it was.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveChildless.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs inside a transaction like every other write; the number of rows removed is not
        // returned.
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
  public Stop.StopQueryModel fetchStop(final long stopKey) {
    // Because all joins are inner joins, a stop with no matching site or no delivery rows yields
    // no row, and the method returns null even though the stop exists. count(*) counts the joined
    // rows per stop, which equals the delivery count when exactly one site row matches: a stop
    // with three deliveries gives delivery_count 3. The 1=1 term is always true and does not
    // change the filter.
    final String _sql = "SELECT p._key _id, p._site_key, s._name, s._address, count(*) delivery_count, p._base_delivery_key, p._signature_key, p._planned, p._sort, p._window_id FROM stop p JOIN site s on p._site_key = s._key JOIN delivery d on p._key = d._stop_key WHERE 1=1 AND p._key = ? GROUP BY p._key ORDER BY p._signature_key, p._sort ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stopKey);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal; the cursor and the pooled
    // RoomSQLiteQuery are both released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Stop.StopQueryModel _result;
      // Only the first row is read; an equality filter on _key grouped by _key gives at most one
      // row.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // Columns are read by fixed position in the order of the SELECT list: 0 is the stop key
        // aliased as _id, and 2 and 3 are the site's name and address.
        _tmpId = _cursor.getLong(0);
        final Long _tmpSiteKey;
        if (_cursor.isNull(1)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(1);
        }
        final String _tmpDeliveryName;
        if (_cursor.isNull(2)) {
          _tmpDeliveryName = null;
        } else {
          _tmpDeliveryName = _cursor.getString(2);
        }
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(3)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(3);
        }
        final Integer _tmpDeliveryCount;
        if (_cursor.isNull(4)) {
          _tmpDeliveryCount = null;
        } else {
          _tmpDeliveryCount = _cursor.getInt(4);
        }
        final Long _tmpBaseDeliveryKey;
        if (_cursor.isNull(5)) {
          _tmpBaseDeliveryKey = null;
        } else {
          _tmpBaseDeliveryKey = _cursor.getLong(5);
        }
        final Long _tmpSignatureKey;
        if (_cursor.isNull(6)) {
          _tmpSignatureKey = null;
        } else {
          _tmpSignatureKey = _cursor.getLong(6);
        }
        final boolean _tmpPlanned;
        final int _tmp;
        // _planned is read as a primitive with no null check, unlike the other columns, so the
        // model always gets a boolean; any non-zero value reads as true.
        _tmp = _cursor.getInt(7);
        _tmpPlanned = _tmp != 0;
        final Integer _tmpSort;
        if (_cursor.isNull(8)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(8);
        }
        final Integer _tmpWindowId;
        if (_cursor.isNull(9)) {
          _tmpWindowId = null;
        } else {
          _tmpWindowId = _cursor.getInt(9);
        }
        // Constructor arguments follow the SELECT list, so the site name and address fill the
        // model's delivery name and address slots.
        _result = new Stop.StopQueryModel(_tmpId,_tmpSiteKey,_tmpDeliveryName,_tmpDeliveryAddress,_tmpDeliveryCount,_tmpBaseDeliveryKey,_tmpSignatureKey,_tmpPlanned,_tmpSort,_tmpWindowId);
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
  public List<Stop.StopQueryModel> getCompletedStops() {
    // Uses the same projection as fetchStop, limited to signed stops whose signature row has
    // _uploaded = 1. A stop whose signature row is missing, or whose _uploaded is NULL or any
    // value other than 0 or 1, appears in neither this list nor getNonSyncedStops. Rows are
    // ordered by signature key, then by sort.
    final String _sql = "select p._key _id, p._site_key, s._name, s._address, count(*) delivery_count, p._base_delivery_key, p._signature_key, p._planned, p._sort, p._window_id from stop p join site s on p._site_key = s._key join delivery d on p._key = d._stop_key join signature g on p._signature_key = g._id and g._uploaded = 1 where p._signature_key notnull group by p._key order by p._signature_key, p._sort ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count; an empty result gives an empty list, never
      // null.
      final List<Stop.StopQueryModel> _result = new ArrayList<Stop.StopQueryModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once,
      // including the first.
      while(_cursor.moveToNext()) {
        final Stop.StopQueryModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final Long _tmpSiteKey;
        if (_cursor.isNull(1)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(1);
        }
        final String _tmpDeliveryName;
        if (_cursor.isNull(2)) {
          _tmpDeliveryName = null;
        } else {
          _tmpDeliveryName = _cursor.getString(2);
        }
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(3)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(3);
        }
        final Integer _tmpDeliveryCount;
        if (_cursor.isNull(4)) {
          _tmpDeliveryCount = null;
        } else {
          _tmpDeliveryCount = _cursor.getInt(4);
        }
        final Long _tmpBaseDeliveryKey;
        if (_cursor.isNull(5)) {
          _tmpBaseDeliveryKey = null;
        } else {
          _tmpBaseDeliveryKey = _cursor.getLong(5);
        }
        final Long _tmpSignatureKey;
        if (_cursor.isNull(6)) {
          _tmpSignatureKey = null;
        } else {
          _tmpSignatureKey = _cursor.getLong(6);
        }
        final boolean _tmpPlanned;
        final int _tmp;
        _tmp = _cursor.getInt(7);
        _tmpPlanned = _tmp != 0;
        final Integer _tmpSort;
        if (_cursor.isNull(8)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(8);
        }
        final Integer _tmpWindowId;
        if (_cursor.isNull(9)) {
          _tmpWindowId = null;
        } else {
          _tmpWindowId = _cursor.getInt(9);
        }
        _item = new Stop.StopQueryModel(_tmpId,_tmpSiteKey,_tmpDeliveryName,_tmpDeliveryAddress,_tmpDeliveryCount,_tmpBaseDeliveryKey,_tmpSignatureKey,_tmpPlanned,_tmpSort,_tmpWindowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stop.StopQueryModel> getNonSyncedStops() {
    // Same as getCompletedStops except for _uploaded = 0, so this lists signed stops whose
    // signature row is not marked uploaded.
    final String _sql = "SELECT p._key _id, p._site_key, s._name, s._address, count(*) delivery_count, p._base_delivery_key, p._signature_key, p._planned, p._sort, p._window_id from stop p JOIN site s ON p._site_key = s._key JOIN delivery d ON p._key = d._stop_key JOIN signature g ON p._signature_key = g._id AND g._uploaded = 0 WHERE p._signature_key NOTNULL GROUP BY p._key ORDER BY p._signature_key, p._sort ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Stop.StopQueryModel> _result = new ArrayList<Stop.StopQueryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stop.StopQueryModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final Long _tmpSiteKey;
        if (_cursor.isNull(1)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(1);
        }
        final String _tmpDeliveryName;
        if (_cursor.isNull(2)) {
          _tmpDeliveryName = null;
        } else {
          _tmpDeliveryName = _cursor.getString(2);
        }
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(3)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(3);
        }
        final Integer _tmpDeliveryCount;
        if (_cursor.isNull(4)) {
          _tmpDeliveryCount = null;
        } else {
          _tmpDeliveryCount = _cursor.getInt(4);
        }
        final Long _tmpBaseDeliveryKey;
        if (_cursor.isNull(5)) {
          _tmpBaseDeliveryKey = null;
        } else {
          _tmpBaseDeliveryKey = _cursor.getLong(5);
        }
        final Long _tmpSignatureKey;
        if (_cursor.isNull(6)) {
          _tmpSignatureKey = null;
        } else {
          _tmpSignatureKey = _cursor.getLong(6);
        }
        final boolean _tmpPlanned;
        final int _tmp;
        _tmp = _cursor.getInt(7);
        _tmpPlanned = _tmp != 0;
        final Integer _tmpSort;
        if (_cursor.isNull(8)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(8);
        }
        final Integer _tmpWindowId;
        if (_cursor.isNull(9)) {
          _tmpWindowId = null;
        } else {
          _tmpWindowId = _cursor.getInt(9);
        }
        _item = new Stop.StopQueryModel(_tmpId,_tmpSiteKey,_tmpDeliveryName,_tmpDeliveryAddress,_tmpDeliveryCount,_tmpBaseDeliveryKey,_tmpSignatureKey,_tmpPlanned,_tmpSort,_tmpWindowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stop.StopQueryModel> getInTransitionStopNew() {
    // Selects unsigned stops that have a site and at least one delivery. Every _signature_key here
    // is NULL, so the first ORDER BY term always ties and rows come out by _sort, with NULL sorts
    // first under SQLite's ascending order.
    final String _sql = "SELECT p._key _id, p._site_key, s._name, s._address, count(*) delivery_count, p._base_delivery_key, p._signature_key, p._planned, p._sort, p._window_id FROM stop p JOIN site s ON p._site_key = s._key JOIN delivery d ON p._key = d._stop_key WHERE p._signature_key ISNULL GROUP BY p._key ORDER BY p._signature_key, p._sort ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Stop.StopQueryModel> _result = new ArrayList<Stop.StopQueryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stop.StopQueryModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final Long _tmpSiteKey;
        if (_cursor.isNull(1)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(1);
        }
        final String _tmpDeliveryName;
        if (_cursor.isNull(2)) {
          _tmpDeliveryName = null;
        } else {
          _tmpDeliveryName = _cursor.getString(2);
        }
        final String _tmpDeliveryAddress;
        if (_cursor.isNull(3)) {
          _tmpDeliveryAddress = null;
        } else {
          _tmpDeliveryAddress = _cursor.getString(3);
        }
        final Integer _tmpDeliveryCount;
        if (_cursor.isNull(4)) {
          _tmpDeliveryCount = null;
        } else {
          _tmpDeliveryCount = _cursor.getInt(4);
        }
        final Long _tmpBaseDeliveryKey;
        if (_cursor.isNull(5)) {
          _tmpBaseDeliveryKey = null;
        } else {
          _tmpBaseDeliveryKey = _cursor.getLong(5);
        }
        final Long _tmpSignatureKey;
        if (_cursor.isNull(6)) {
          _tmpSignatureKey = null;
        } else {
          _tmpSignatureKey = _cursor.getLong(6);
        }
        final boolean _tmpPlanned;
        final int _tmp;
        _tmp = _cursor.getInt(7);
        _tmpPlanned = _tmp != 0;
        final Integer _tmpSort;
        if (_cursor.isNull(8)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(8);
        }
        final Integer _tmpWindowId;
        if (_cursor.isNull(9)) {
          _tmpWindowId = null;
        } else {
          _tmpWindowId = _cursor.getInt(9);
        }
        _item = new Stop.StopQueryModel(_tmpId,_tmpSiteKey,_tmpDeliveryName,_tmpDeliveryAddress,_tmpDeliveryCount,_tmpBaseDeliveryKey,_tmpSignatureKey,_tmpPlanned,_tmpSort,_tmpWindowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Stop getFromId(final long stopKey) {
    // Reads the raw row, so unlike fetchStop it also returns a stop with no site or no deliveries;
    // it returns null only when no row has this key.
    final String _sql = "SELECT * FROM stop WHERE _key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stopKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the column order that SELECT * produces.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "_key");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndex(_cursor, "_site_key");
      final int _cursorIndexOfPlanned = CursorUtil.getColumnIndex(_cursor, "_planned");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "_sort");
      final int _cursorIndexOfBaseDeliveryKey = CursorUtil.getColumnIndex(_cursor, "_base_delivery_key");
      final int _cursorIndexOfSignatureKey = CursorUtil.getColumnIndex(_cursor, "_signature_key");
      final int _cursorIndexOfWindowId = CursorUtil.getColumnIndex(_cursor, "_window_id");
      final Stop _result;
      if (_cursor.moveToFirst()) {
        _result = new Stop();
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final Long _tmpSiteKey;
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(_cursorIndexOfSiteKey);
        }
        _result.setSiteKey(_tmpSiteKey);
        final Boolean _tmpPlanned;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPlanned)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPlanned);
        }
        // Maps NULL to null and any non-zero integer to true, keeping the three states of the
        // Boolean field.
        _tmpPlanned = _tmp == null ? null : _tmp != 0;
        _result.setPlanned(_tmpPlanned);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _result.setSort(_tmpSort);
        final Long _tmpBaseDeliveryKey;
        if (_cursor.isNull(_cursorIndexOfBaseDeliveryKey)) {
          _tmpBaseDeliveryKey = null;
        } else {
          _tmpBaseDeliveryKey = _cursor.getLong(_cursorIndexOfBaseDeliveryKey);
        }
        _result.setBaseDeliveryKey(_tmpBaseDeliveryKey);
        final Long _tmpSignatureKey;
        if (_cursor.isNull(_cursorIndexOfSignatureKey)) {
          _tmpSignatureKey = null;
        } else {
          _tmpSignatureKey = _cursor.getLong(_cursorIndexOfSignatureKey);
        }
        _result.setSignatureKey(_tmpSignatureKey);
        final Integer _tmpWindowId;
        if (_cursor.isNull(_cursorIndexOfWindowId)) {
          _tmpWindowId = null;
        } else {
          _tmpWindowId = _cursor.getInt(_cursorIndexOfWindowId);
        }
        _result.setWindowId(_tmpWindowId);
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
  public List<Stop> getAllStops() {
    // Loads every row with no ORDER BY, so the list order is whatever order SQLite returns.
    final String _sql = "SELECT * FROM stop";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "_key");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndex(_cursor, "_site_key");
      final int _cursorIndexOfPlanned = CursorUtil.getColumnIndex(_cursor, "_planned");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "_sort");
      final int _cursorIndexOfBaseDeliveryKey = CursorUtil.getColumnIndex(_cursor, "_base_delivery_key");
      final int _cursorIndexOfSignatureKey = CursorUtil.getColumnIndex(_cursor, "_signature_key");
      final int _cursorIndexOfWindowId = CursorUtil.getColumnIndex(_cursor, "_window_id");
      // Each row is mapped the same way as in getFromId; an empty table yields an empty list.
      final List<Stop> _result = new ArrayList<Stop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stop _item;
        _item = new Stop();
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final Long _tmpSiteKey;
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(_cursorIndexOfSiteKey);
        }
        _item.setSiteKey(_tmpSiteKey);
        final Boolean _tmpPlanned;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPlanned)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPlanned);
        }
        _tmpPlanned = _tmp == null ? null : _tmp != 0;
        _item.setPlanned(_tmpPlanned);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final Long _tmpBaseDeliveryKey;
        if (_cursor.isNull(_cursorIndexOfBaseDeliveryKey)) {
          _tmpBaseDeliveryKey = null;
        } else {
          _tmpBaseDeliveryKey = _cursor.getLong(_cursorIndexOfBaseDeliveryKey);
        }
        _item.setBaseDeliveryKey(_tmpBaseDeliveryKey);
        final Long _tmpSignatureKey;
        if (_cursor.isNull(_cursorIndexOfSignatureKey)) {
          _tmpSignatureKey = null;
        } else {
          _tmpSignatureKey = _cursor.getLong(_cursorIndexOfSignatureKey);
        }
        _item.setSignatureKey(_tmpSignatureKey);
        final Integer _tmpWindowId;
        if (_cursor.isNull(_cursorIndexOfWindowId)) {
          _tmpWindowId = null;
        } else {
          _tmpWindowId = _cursor.getInt(_cursorIndexOfWindowId);
        }
        _item.setWindowId(_tmpWindowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasStopChange(final long stopKey, final long signatureId) {
    // Each of the three UNION ALL branches yields 1 per match. The branches are: an unsigned stop
    // with a line that is still scanning or whose accepted quantity differs from the expected one;
    // any photo with this signature id; a signature row with this id. The expected quantity is 0
    // when the line has any plate and _qty_target otherwise. For example, target 5, accepted 5 and
    // no plates gives no row, but the same line with one plate gives a row, since 5 differs from
    // 0.
    final String _sql = "select 1 from stop p join delivery d on p._key = d._stop_key join line l on d._key = l._delivery_key where p._key = ? and p._signature_key isnull and (l._scanning = 1 or l._qty_accept != CASE WHEN (SELECT COUNT(*) FROM plate WHERE _line_key = l._key) > 0 THEN 0 ELSE l._qty_target END) union all select 1 from photo where _signature_id = ? union all select 1 from signature where _id = ? ";
    // Three parameters: stopKey feeds the first branch, and signatureId is bound twice, once for
    // the photo branch and once for the signature branch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stopKey);
    _argIndex = 2;
    _statement.bindLong(_argIndex, signatureId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, signatureId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only existence matters: the first row always holds 1, so any row from any branch returns
      // true, and an empty result returns false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
