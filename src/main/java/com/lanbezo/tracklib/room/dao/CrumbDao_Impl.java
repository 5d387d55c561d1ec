/*
 * Stores, reads, counts and deletes rows of the `crumb` table through a Room database, turning
 * each row into a Crumb with an id, encoded CSV text, a route key and a date. The constructor
 * builds an insert adapter and a delete-by-id adapter on the shared database. Writes run inside a
 * transaction that is marked successful only after the adapter call returns, so an exception
 * leaves it uncommitted. Reads take a pooled query, map each row in `_date` order, and close the
 * cursor and release the query in `finally`. Each DAO method first asserts that it is not inside a
 * suspending transaction.
 */
package com.lanbezo.tracklib.room.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.lanbezo.tracklib.room.entity.Crumb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of {@link CrumbDao} for the Crumb entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CrumbDao_Impl implements CrumbDao {
  // The shared database handle that both adapters and every query run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCrumb;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCrumb;

  public CrumbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrumb = new EntityInsertionAdapter<Crumb>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is sent as NULL through nullif, so a crumb not yet given an id is not stored
        // with id 0. Any nonzero id is kept, and OR IGNORE skips a conflicting row instead of
        // failing.
        return "INSERT OR IGNORE INTO `crumb` (`_id`,`_encodedCSV`,`_routeKey`,`_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Crumb value) {
        // The id is bound unchanged, and the query's nullif decides whether it is kept, so the
        // bind order here must match the four placeholders.
        stmt.bindLong(1, value.getId());
        // A null CSV is bound as an explicit SQL NULL rather than passed to bindString.
        if (value.getEncodedCSV() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEncodedCSV());
        }
        stmt.bindLong(3, value.getRouteKey());
        stmt.bindLong(4, value.getDate());
      }
    };
    // Rows are matched only by `_id`, so the other fields of each passed crumb are ignored, and an
    // id not in the table deletes nothing.
    this.__deletionAdapterOfCrumb = new EntityDeletionOrUpdateAdapter<Crumb>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `crumb` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Crumb value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final Crumb crumb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR IGNORE, a conflicting crumb is skipped without an error, and nothing
      // returned here tells the caller it was skipped.
      __insertionAdapterOfCrumb.insert(crumb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCrumbs(final List<Crumb> crumbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete statement runs once per crumb, all inside one transaction, so a failure partway
      // leaves none of the deletes committed. An empty list runs no statement.
      __deletionAdapterOfCrumb.handleMultiple(crumbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Crumb> getCrumbs(final long limit) {
    // Returns the oldest crumbs first, up to `limit` rows. For example, a limit of 3 over five
    // rows gives the three smallest `_date` values, and a limit of 0 gives an empty list. The
    // order of rows with equal dates is not fixed.
    final String _sql = "SELECT * FROM crumb  ORDER BY _date LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and the lookup throws if the
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfEncodedCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "_encodedCSV");
      final int _cursorIndexOfRouteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_routeKey");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_date");
      // The list is presized from the cursor's row count.
      final List<Crumb> _result = new ArrayList<Crumb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Crumb _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEncodedCSV;
        // A NULL CSV column becomes a null string on the Crumb and is not replaced with an empty
        // one.
        if (_cursor.isNull(_cursorIndexOfEncodedCSV)) {
          _tmpEncodedCSV = null;
        } else {
          _tmpEncodedCSV = _cursor.getString(_cursorIndexOfEncodedCSV);
        }
        final long _tmpRouteKey;
        _tmpRouteKey = _cursor.getLong(_cursorIndexOfRouteKey);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item = new Crumb(_tmpId,_tmpEncodedCSV,_tmpRouteKey,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Crumb> getAllCrumbs() {
    // Uses the same row mapping as getCrumbs, but without a limit, so the whole table is loaded
    // into memory.
    final String _sql = "SELECT * FROM crumb ORDER BY _date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfEncodedCSV = CursorUtil.getColumnIndexOrThrow(_cursor, "_encodedCSV");
      final int _cursorIndexOfRouteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_routeKey");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_date");
      final List<Crumb> _result = new ArrayList<Crumb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Crumb _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEncodedCSV;
        if (_cursor.isNull(_cursorIndexOfEncodedCSV)) {
          _tmpEncodedCSV = null;
        } else {
          _tmpEncodedCSV = _cursor.getString(_cursorIndexOfEncodedCSV);
        }
        final long _tmpRouteKey;
        _tmpRouteKey = _cursor.getLong(_cursorIndexOfRouteKey);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item = new Crumb(_tmpId,_tmpEncodedCSV,_tmpRouteKey,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTotalCrumbs() {
    final String _sql = "SELECT COUNT(*) FROM  crumb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) gives one row even for an empty table, and an empty cursor still falls back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The Crumb mapping uses only longs and strings, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
