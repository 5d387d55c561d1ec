/*
 * Implements WindowTimeDao on a RoomDatabase for the windowTime table, whose rows carry _id,
 * _window_id, _startSec and _endSec. Writes use insert, delete and update adapters built once in
 * the constructor, plus a shared delete-all statement, each inside its own transaction.
 * getAllWindowTime maps every column back onto WindowTime objects. getWindowTimeList joins against
 * the window table and fills only the start and end seconds. Every method asserts it is not inside
 * a suspending transaction, and the reads close their cursor and release their query in finally
 * blocks.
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

import com.lanbezo.tracklib.room.entity.WindowTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WindowTimeDao_Impl implements WindowTimeDao {
  private final RoomDatabase __db;

  // Binds all four columns in table order. A null id or window id is bound as NULL, and with
  // INSERT OR REPLACE a row with the same _id is overwritten.
  private final EntityInsertionAdapter __insertionAdapterOfWindowTime;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWindowTime;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWindowTime;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public WindowTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWindowTime = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bind(statement, (WindowTime) entity);
      }

      protected void bind(SupportSQLiteStatement statement, WindowTime entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getWindowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getWindowId());
        }
        // Start and end seconds are bound without a null check, matching the primitive long values
        // that getAllWindowTime reads back.
        statement.bindLong(3, entity.getStartSec());
        statement.bindLong(4, entity.getEndSec());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `windowTime` (`_id`,`_window_id`,`_startSec`,`_endSec`) VALUES (?,?,?,?)";
      }
    };
    // Only _id selects the row to delete; the window id and times on the passed object are
    // ignored.
    this.__deletionAdapterOfWindowTime = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bind(statement, (WindowTime) entity);
      }

      protected void bind(SupportSQLiteStatement statement, WindowTime entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `windowTime` WHERE `_id` = ?";
      }
    };
    // Binds five parameters: the four SET values, then the id again for WHERE. As a result, update
    // never changes a row's _id, and an unmatched id updates nothing.
    this.__updateAdapterOfWindowTime = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bind(statement, (WindowTime) entity);
      }

      protected void bind(SupportSQLiteStatement statement, WindowTime entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getWindowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getWindowId());
        }
        statement.bindLong(3, entity.getStartSec());
        statement.bindLong(4, entity.getEndSec());
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `windowTime` SET `_id` = ?,`_window_id` = ?,`_startSec` = ?,`_endSec` = ? WHERE `_id` = ?";
      }
    };
    // Removes every windowTime row and touches no other table.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM windowTime";
        return _query;
      }
    };
  }

  // No converters are needed because every column maps to an Integer or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final WindowTime windowTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete is committed only if handle returns. A thrown exception makes endTransaction
      // roll it back.
      __deletionAdapterOfWindowTime.handle(windowTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WindowTime> getAllWindowTime() {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM windowTime", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      // Each column index is resolved by name once. A column missing from the result throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfWindowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_window_id");
      final int _cursorIndexOfStartSec = CursorUtil.getColumnIndexOrThrow(_cursor, "_startSec");
      final int _cursorIndexOfEndSec = CursorUtil.getColumnIndexOrThrow(_cursor, "_endSec");
      final List<WindowTime> _result = new ArrayList<WindowTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WindowTime _item;
        _item = new WindowTime();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpWindowId;
        if (_cursor.isNull(_cursorIndexOfWindowId)) {
          _tmpWindowId = null;
        } else {
          _tmpWindowId = _cursor.getInt(_cursorIndexOfWindowId);
        }
        _item.setWindowId(_tmpWindowId);
        final long _tmpStartSec;
        // _startSec and _endSec are read without an isNull check because they map to primitive
        // long fields.
        _tmpStartSec = _cursor.getLong(_cursorIndexOfStartSec);
        _item.setStartSec(_tmpStartSec);
        final long _tmpEndSec;
        _tmpEndSec = _cursor.getLong(_cursorIndexOfEndSec);
        _item.setEndSec(_tmpEndSec);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public List<WindowTime> getWindowTimeList(final Long window_id) {
    // The join condition sits in WHERE rather than in an ON clause. A row is returned only when a
    // window row with the bound _id exists and the windowTime row's _window_id equals it. For
    // example, window 3 with two windowTime rows yields two items. SQLite table names ignore case,
    // so windowtime names the same table as windowTime.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT wt._startSec, wt._endSec FROM window w JOIN windowtime wt WHERE w._id = ? AND wt._window_id = w._id ", 1);
    // A null window_id is bound as NULL, which matches no row, so the method returns an empty
    // list.
    if (window_id == null) {
      _sql.bindNull(1);
    } else {
      _sql.bindLong(1, window_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      // Columns are read by position, 0 and 1, following the SELECT order. Each item gets only its
      // start and end seconds; this method does not set the id or window id.
      final List<WindowTime> _result = new ArrayList<WindowTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WindowTime _item;
        _item = new WindowTime();
        final long _tmpStartSec;
        _tmpStartSec = _cursor.getLong(0);
        _item.setStartSec(_tmpStartSec);
        final long _tmpEndSec;
        _tmpEndSec = _cursor.getLong(1);
        _item.setEndSec(_tmpEndSec);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public void insert(final WindowTime windowTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId, so unlike WindowDao.insert the new row id is
      // not returned to the caller.
      __insertionAdapterOfWindowTime.insert(windowTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Releasing in the outer finally returns the shared statement to its pool even when the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public void update(final WindowTime windowTime) {
    // The updated-row count is dropped. When the id matches no row, the call still returns
    // normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWindowTime.handle(windowTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
