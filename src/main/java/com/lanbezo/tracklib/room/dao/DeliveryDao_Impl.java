/*
 * Reads and writes the delivery table of a Room database, holding one RoomDatabase plus write
 * statements that are all built in the constructor. Every write method first asserts it is not in
 * a suspending transaction. It then runs its statement between beginTransaction and
 * endTransaction, so an exception skips setTransactionSuccessful and the change rolls back; shared
 * statements are acquired and bound before the transaction and released in a finally block. Read
 * methods acquire a pooled RoomSQLiteQuery, bind arguments, query through DBUtil, map cursor
 * columns into objects, and close the cursor and release the query in a finally block. The
 * _signing column acts as a flag: signatureStop and signatureDelivery write a caller-chosen value,
 * while signatureDeliveryClear, updateStopAndSigning and getSigningName act only on rows holding
 * 1.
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

import com.lanbezo.tracklib.room.entity.Delivery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeliveryDao; every adapter and shared statement it holds is tied to the one database
 * passed to the constructor.
 */
public final class DeliveryDao_Impl implements DeliveryDao {
  /**
   * Database used for every transaction and query, and for the check that no suspending
   * transaction is open.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Delivery with INSERT OR REPLACE, so a row that clashes on a unique or primary
   * key column replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDelivery;

  /**
   * Deletes by the entity's _key alone; every other field of the passed Delivery is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDelivery;

  /**
   * Rewrites all seven columns of the row matched by the entity's current _key, aborting the
   * statement on a constraint conflict.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDelivery;

  /**
   * Each SharedSQLiteStatement field below hands out a reusable compiled statement through
   * acquire, which the method with the matching name pairs with release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfSignatureStop;

  private final SharedSQLiteStatement __preparedStmtOfSignatureDelivery;

  private final SharedSQLiteStatement __preparedStmtOfSignatureDeliveryClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStopAndSigning;

  private final SharedSQLiteStatement __preparedStmtOfInsertEmptyRow;

  private final SharedSQLiteStatement __preparedStmtOfInsertDelivery;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDelivery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Backs nukeTable, which empties the table in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Backs clearPending, which removes deliveries whose stop row no longer exists.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPending;

  /**
   * Only the SQL text and the binding code are fixed here; values are bound on each call.
   */
  public DeliveryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDelivery = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders in column order; the typed bind below must fill positions 1 to 7 in
        // that same order.
        return "INSERT OR REPLACE INTO `delivery` (`_key`,`_stop_key`,`_site_key`,`_type`,`_delivery_cd`,`_delivery_note`,`_signing`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        // The untyped bind from the base adapter casts and forwards to the typed overload, so
        // passing anything other than a Delivery throws ClassCastException.
        bind(statement, (Delivery) value);
      }

      protected void bind(SupportSQLiteStatement statement, Delivery value) {
        // Each wrapper field binds SQL NULL when unset, because unboxing a null Long would throw.
        // For example, a Delivery with key 12 and no note binds 12 at position 1 and NULL at
        // position 6.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getKey());
        }
        if (value.getStopKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getStopKey());
        }
        if (value.getSiteKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getSiteKey());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        if (value.getDeliveryCd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDeliveryCd());
        }
        if (value.getDeliveryNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDeliveryNote());
        }
        if (value.getSigning() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getSigning());
        }
      }
    };
    this.__deletionAdapterOfDelivery = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `delivery` WHERE `_key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (Delivery) value);
      }

      protected void bind(SupportSQLiteStatement statement, Delivery value) {
        // With a null key the statement compares _key = NULL, which is never true in SQL, so
        // nothing is deleted.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfDelivery = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // Position 8 repeats the key for the WHERE clause, so the row is found by the same key it
        // is rewritten with, and _key never changes through this adapter.
        return "UPDATE OR ABORT `delivery` SET `_key` = ?,`_stop_key` = ?,`_site_key` = ?,`_type` = ?,`_delivery_cd` = ?,`_delivery_note` = ?,`_signing` = ? WHERE `_key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (Delivery) value);
      }

      protected void bind(SupportSQLiteStatement statement, Delivery value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getKey());
        }
        if (value.getStopKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getStopKey());
        }
        if (value.getSiteKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getSiteKey());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        if (value.getDeliveryCd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDeliveryCd());
        }
        if (value.getDeliveryNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDeliveryNote());
        }
        if (value.getSigning() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getSigning());
        }
        // Same value as position 1; a null key here matches no row, so the update changes nothing.
        if (value.getKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getKey());
        }
      }
    };
    this.__preparedStmtOfSignatureStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the signing value and placeholder 2 the stop key, which is the reverse
        // of the method's parameter order.
        final String _query = "UPDATE delivery SET _signing = ? WHERE _stop_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSignatureDelivery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE delivery SET _signing = ? WHERE _key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSignatureDeliveryClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows flagged with 1 are reset; other values such as 2 or NULL are left as they are.
        final String _query = "UPDATE delivery SET _signing = 0 WHERE _signing = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStopAndSigning = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every currently flagged row to the given stop and clears its flag in one
        // statement, so the flags set before this call decide which rows move.
        final String _query = "UPDATE delivery SET _stop_key = ?, _signing = 0 WHERE _signing = 1";
        return _query;
      }
    };
    this.__preparedStmtOfInsertEmptyRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Names only _site_key, as NULL; every other column takes its default.
        final String _query = "INSERT INTO delivery (_site_key) VALUES (NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfInsertDelivery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // _delivery_note and _signing are not listed, so they get their column defaults.
        final String _query = "INSERT INTO delivery (_key , _stop_key, _site_key, _type , _delivery_cd) VALUES (? ,?, ?, ?, ? )";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDelivery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves _delivery_note and _signing untouched.
        final String _query = "UPDATE delivery SET _site_key = ?, _stop_key = ?, _type = ?, _delivery_cd = ? WHERE _key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM delivery WHERE _key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM delivery";
        return _query;
      }
    };
    this.__preparedStmtOfClearPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // While stop has rows, a NULL _stop_key makes NOT IN yield NULL rather than true, so
        // deliveries without a stop key are kept.
        final String _query = "DELETE FROM delivery WHERE _stop_key NOT IN (SELECT _key FROM stop)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Delivery entity) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any database work, so a misuse fails without side effects.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDelivery.insert(entity);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Delivery entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE; the count of removed rows it reports is not
      // passed on to the caller.
      __deletionAdapterOfDelivery.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Delivery entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key that matches no row updates nothing, and no error is raised.
      __updateAdapterOfDelivery.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void signatureStop(final long stopKey, final int signing) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens; the outer finally releases
    // it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSignatureStop.acquire();
    int _argIndex = 1;
    // Example: signatureStop(42, 1) binds 1 at position 1 and 42 at position 2, setting _signing
    // to 1 on every delivery of stop 42.
    _stmt.bindLong(_argIndex, signing);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stopKey);
    try {
      __db.beginTransaction();
      try {
        // Affects all rows of the stop; zero matching rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSignatureStop.release(_stmt);
    }
  }

  @Override
  public void signatureDelivery(final long key, final int signing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSignatureDelivery.acquire();
    int _argIndex = 1;
    // Same order swap as signatureStop, with the value first and the row key second;
    // signatureDelivery(7, 1) sets _signing to 1 on the row whose _key is 7.
    _stmt.bindLong(_argIndex, signing);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSignatureDelivery.release(_stmt);
    }
  }

  @Override
  public void signatureDeliveryClear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSignatureDeliveryClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Example: rows with _signing values 0, 1 and 2 end as 0, 0 and 2.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSignatureDeliveryClear.release(_stmt);
    }
  }

  @Override
  public void updateStopAndSigning(final long stopKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopAndSigning.acquire();
    int _argIndex = 1;
    // Example: if rows 3 and 5 hold _signing 1, updateStopAndSigning(9) gives both _stop_key 9 and
    // _signing 0; with no flagged rows nothing changes.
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
      __preparedStmtOfUpdateStopAndSigning.release(_stmt);
    }
  }

  @Override
  public long insertEmptyRow() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertEmptyRow.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeInsert yields the new row's id. It is returned from inside the try, so
        // endTransaction and release still run before the caller receives it.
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
  public void insertDelivery(final long key, final long stopKey, final int siteKey, final String deliveryCd,
      final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertDelivery.acquire();
    int _argIndex = 1;
    // Binding follows the SQL column order, not the parameter order: type goes to position 4 and
    // deliveryCd to position 5, although deliveryCd is declared first.
    _stmt.bindLong(_argIndex, key);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stopKey);
    _argIndex = 3;
    // siteKey is an int, widened to long for binding.
    _stmt.bindLong(_argIndex, siteKey);
    _argIndex = 4;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 5;
    if (deliveryCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryCd);
    }
    try {
      __db.beginTransaction();
      try {
        // Plain INSERT without OR REPLACE: a clash on a unique column fails the statement, and the
        // exception skips setTransactionSuccessful, so nothing is kept.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertDelivery.release(_stmt);
    }
  }

  @Override
  public void updateDelivery(final long key, final long stopKey, final int siteKey, final String deliveryCd,
      final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDelivery.acquire();
    int _argIndex = 1;
    // siteKey is bound first because the SET clause lists _site_key first; key goes last, for the
    // WHERE clause.
    _stmt.bindLong(_argIndex, siteKey);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stopKey);
    _argIndex = 3;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 4;
    if (deliveryCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryCd);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        // A key that matches no row updates zero rows without an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDelivery.release(_stmt);
    }
  }

  @Override
  public void deleteByKey(final long key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        // Deleting a key that is not present is a no-op, not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement inside the transaction.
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
        // The subquery is evaluated against the stop table as it stands inside this transaction.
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
  public List<Delivery> getAllDeliveries() {
    // SELECT * returns columns in table order, so the indexes below are looked up by name instead
    // of being assumed by position.
    final String _sql = "SELECT * FROM delivery";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column that the mapping needs, before
      // any row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_key");
      final int _cursorIndexOfStopKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_stop_key");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_site_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfDeliveryCd = CursorUtil.getColumnIndexOrThrow(_cursor, "_delivery_cd");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "_delivery_note");
      final int _cursorIndexOfSigning = CursorUtil.getColumnIndexOrThrow(_cursor, "_signing");
      // getCount sizes the list to the row count; an empty table gives an empty list, not null.
      final List<Delivery> _result = new ArrayList<Delivery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Delivery _item;
        _item = new Delivery();
        final Long _tmpKey;
        // Each column is checked for NULL first, so the wrapper fields stay null instead of
        // receiving 0 from getLong or getInt.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final Long _tmpStopKey;
        if (_cursor.isNull(_cursorIndexOfStopKey)) {
          _tmpStopKey = null;
        } else {
          _tmpStopKey = _cursor.getLong(_cursorIndexOfStopKey);
        }
        _item.setStopKey(_tmpStopKey);
        final Long _tmpSiteKey;
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(_cursorIndexOfSiteKey);
        }
        _item.setSiteKey(_tmpSiteKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDeliveryCd;
        if (_cursor.isNull(_cursorIndexOfDeliveryCd)) {
          _tmpDeliveryCd = null;
        } else {
          _tmpDeliveryCd = _cursor.getString(_cursorIndexOfDeliveryCd);
        }
        _item.setDeliveryCd(_tmpDeliveryCd);
        final String _tmpDeliveryNote;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmpDeliveryNote = null;
        } else {
          _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        _item.setDeliveryNote(_tmpDeliveryNote);
        final Integer _tmpSigning;
        if (_cursor.isNull(_cursorIndexOfSigning)) {
          _tmpSigning = null;
        } else {
          _tmpSigning = _cursor.getInt(_cursorIndexOfSigning);
        }
        _item.setSigning(_tmpSigning);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Delivery getFromId(final long key) {
    // Returns the row with that key, or null when no row has it.
    final String _sql = "SELECT * FROM delivery WHERE _key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_key");
      final int _cursorIndexOfStopKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_stop_key");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_site_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfDeliveryCd = CursorUtil.getColumnIndexOrThrow(_cursor, "_delivery_cd");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "_delivery_note");
      final int _cursorIndexOfSigning = CursorUtil.getColumnIndexOrThrow(_cursor, "_signing");
      final Delivery _result;
      // moveToFirst is false on an empty result, which leads to the null return; any further rows
      // with the same key are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Delivery();
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final Long _tmpStopKey;
        if (_cursor.isNull(_cursorIndexOfStopKey)) {
          _tmpStopKey = null;
        } else {
          _tmpStopKey = _cursor.getLong(_cursorIndexOfStopKey);
        }
        _result.setStopKey(_tmpStopKey);
        final Long _tmpSiteKey;
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(_cursorIndexOfSiteKey);
        }
        _result.setSiteKey(_tmpSiteKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpDeliveryCd;
        if (_cursor.isNull(_cursorIndexOfDeliveryCd)) {
          _tmpDeliveryCd = null;
        } else {
          _tmpDeliveryCd = _cursor.getString(_cursorIndexOfDeliveryCd);
        }
        _result.setDeliveryCd(_tmpDeliveryCd);
        final String _tmpDeliveryNote;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmpDeliveryNote = null;
        } else {
          _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        _result.setDeliveryNote(_tmpDeliveryNote);
        final Integer _tmpSigning;
        if (_cursor.isNull(_cursorIndexOfSigning)) {
          _tmpSigning = null;
        } else {
          _tmpSigning = _cursor.getInt(_cursorIndexOfSigning);
        }
        _result.setSigning(_tmpSigning);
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
  public Delivery getByID(final long key) {
    // Maps the row exactly as getFromId does and returns null when no row has the key.
    final String _sql = "SELECT * FROM delivery WHERE _key=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_key");
      final int _cursorIndexOfStopKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_stop_key");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_site_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfDeliveryCd = CursorUtil.getColumnIndexOrThrow(_cursor, "_delivery_cd");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "_delivery_note");
      final int _cursorIndexOfSigning = CursorUtil.getColumnIndexOrThrow(_cursor, "_signing");
      final Delivery _result;
      if (_cursor.moveToFirst()) {
        _result = new Delivery();
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final Long _tmpStopKey;
        if (_cursor.isNull(_cursorIndexOfStopKey)) {
          _tmpStopKey = null;
        } else {
          _tmpStopKey = _cursor.getLong(_cursorIndexOfStopKey);
        }
        _result.setStopKey(_tmpStopKey);
        final Long _tmpSiteKey;
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _tmpSiteKey = null;
        } else {
          _tmpSiteKey = _cursor.getLong(_cursorIndexOfSiteKey);
        }
        _result.setSiteKey(_tmpSiteKey);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpDeliveryCd;
        if (_cursor.isNull(_cursorIndexOfDeliveryCd)) {
          _tmpDeliveryCd = null;
        } else {
          _tmpDeliveryCd = _cursor.getString(_cursorIndexOfDeliveryCd);
        }
        _result.setDeliveryCd(_tmpDeliveryCd);
        final String _tmpDeliveryNote;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmpDeliveryNote = null;
        } else {
          _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        _result.setDeliveryNote(_tmpDeliveryNote);
        final Integer _tmpSigning;
        if (_cursor.isNull(_cursorIndexOfSigning)) {
          _tmpSigning = null;
        } else {
          _tmpSigning = _cursor.getInt(_cursorIndexOfSigning);
        }
        _result.setSigning(_tmpSigning);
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
  public Long getLastScheduledDelivery() {
    // Keeps deliveries with a positive _key whose stop has a non-null _signature_key (NOTNULL is
    // SQLite's IS NOT NULL), ordered by newest signature first. Example: stop A with signature 5
    // holds deliveries 3 and 7, and stop B with signature 9 holds delivery 2. The first row is 2;
    // without B it would be 7.
    final String _sql = "SELECT d._key FROM stop p JOIN delivery d ON p._key = d._stop_key WHERE p._signature_key NOTNULL AND d._key > 0 ORDER BY p._signature_key DESC, d._key DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Only the first row is read; when nothing matches, the result is null.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public String getSigningName() {
    // With several flagged rows only the first returned name is used, and the query does not fix
    // the row order. The inner join drops a flagged delivery whose site row is missing.
    final String _sql = "select s._name from delivery d join site s on d._site_key = s._key where d._signing = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null both when no row matches and when the matched site's _name is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public List<com.lanbezo.tracklib.data.Delivery> fetchDelivery(final Long searchStop,
      final Long searchDelivery, final String searchDeliveryCd) {
    // Each search value is bound twice, once to test whether it is set and once to match. A NULL
    // argument makes "? <> ''" NULL, so that branch is off. An integer compares unequal to any
    // text, so a non-null number turns its branch on, while an empty searchDeliveryCd turns its
    // branch off. Example: searchStop 4 with the other two null returns the deliveries of stop 4.
    final String _sql = "select distinct d._key as id, d._stop_key as stop_key, s._name as name, s._address as address, d._delivery_cd as display, d._delivery_note as note, d._type as db_type, sum(case when l._key is not null then 1 else 0 end) as line_count from delivery d join site s on d._site_key = s._key left outer join line l on d._key = l._delivery_key where (? <> '' and d._stop_key = ?) or (? <> '' and d._key = ?) or (? <> '' and d._delivery_cd = ?) group by d._key ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Positions 1 and 2 both take searchStop, 3 and 4 searchDelivery, and 5 and 6
    // searchDeliveryCd, in the order of the WHERE clause.
    if (searchStop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, searchStop);
    }
    _argIndex = 2;
    if (searchStop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, searchStop);
    }
    _argIndex = 3;
    if (searchDelivery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, searchDelivery);
    }
    _argIndex = 4;
    if (searchDelivery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, searchDelivery);
    }
    _argIndex = 5;
    if (searchDeliveryCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchDeliveryCd);
    }
    _argIndex = 6;
    if (searchDeliveryCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchDeliveryCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position in the select list's order: id, stop_key, name, address,
      // display, note, db_type, line_count.
      final List<com.lanbezo.tracklib.data.Delivery> _result = new ArrayList<com.lanbezo.tracklib.data.Delivery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.lanbezo.tracklib.data.Delivery _item;
        _item = new com.lanbezo.tracklib.data.Delivery();
        // The inner join with site means every returned delivery has a site row; a delivery whose
        // _site_key is NULL never appears.
        _item.id = _cursor.getLong(0);
        _item.stop_key = _cursor.getLong(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.display = null;
        } else {
          _item.display = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.note = null;
        } else {
          _item.note = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.db_type = null;
        } else {
          _item.db_type = _cursor.getString(6);
        }
        // The left join keeps a delivery with no lines as one row with a NULL l._key. The sum then
        // gives 0, never NULL, because each group holds at least one row.
        _item.line_count = _cursor.getInt(7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: none of the mapped columns needs a type converter.
    return Collections.emptyList();
  }
}
