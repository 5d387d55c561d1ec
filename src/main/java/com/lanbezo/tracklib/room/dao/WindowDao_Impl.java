/*
 * Implements WindowDao on a Room RoomDatabase for the window table, which has an _id and a
 * _display column. The constructor builds one insert adapter, one delete adapter and one update
 * adapter, plus a shared statement that deletes every row. Each write method runs its adapter or
 * statement inside its own transaction. The two reads run a RoomSQLiteQuery through a Cursor and
 * map its columns. Every public method first asserts that it is not called inside a suspending
 * transaction.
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

import com.lanbezo.tracklib.room.entity.Window;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WindowDao_Impl implements WindowDao {
  // All statements run against this database, and the write methods open and close their
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWindow;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWindow;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWindow;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public WindowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Window as (_id, _display). Because the statement is INSERT OR REPLACE, an existing
    // row with the same _id is replaced instead of causing a conflict error.
    this.__insertionAdapterOfWindow = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bind(statement, (Window) entity);
      }

      // Null fields are bound as SQL NULL, so a missing id or display never reaches bindLong or
      // bindString.
      protected void bind(SupportSQLiteStatement statement, Window entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDisplay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisplay());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `window` (`_id`,`_display`) VALUES (?,?)";
      }
    };
    // Deletes by primary key only, so the passed Window's display value has no effect on which row
    // is removed.
    this.__deletionAdapterOfWindow = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bind(statement, (Window) entity);
      }

      protected void bind(SupportSQLiteStatement statement, Window entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `window` WHERE `_id` = ?";
      }
    };
    // Parameter 3 repeats the id for the WHERE clause, so update can change _display but never
    // moves a row to a new _id. When no row has that id, nothing changes and no error is raised.
    this.__updateAdapterOfWindow = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bind(statement, (Window) entity);
      }

      protected void bind(SupportSQLiteStatement statement, Window entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDisplay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisplay());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `window` SET `_id` = ?,`_display` = ? WHERE `_id` = ?";
      }
    };
    // This unfiltered DELETE is compiled once and shared across nukeTable calls through acquire
    // and release.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM window";
        return _query;
      }
    };
  }

  // No type converters are needed because both columns map directly to an Integer and a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final Window window) {
    // setTransactionSuccessful runs only if handle returns. If handle throws, endTransaction rolls
    // the delete back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWindow.handle(window);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Window> getAllWindows() {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM window", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than letting the loop read the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "_display");
      final List<Window> _result = new ArrayList<Window>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Window _item;
        _item = new Window();
        final Integer _tmpId;
        // The isNull check keeps a NULL _id as a null Integer on the Window instead of reading it
        // as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDisplay;
        if (_cursor.isNull(_cursorIndexOfDisplay)) {
          _tmpDisplay = null;
        } else {
          _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        }
        _item.setDisplay(_tmpDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public String getDisplay(final Integer id) {
    // A null id is bound as NULL, and `_id = NULL` matches no row, so the method then returns
    // null.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT _display FROM window WHERE _id = ?", 1);
    if (id == null) {
      _sql.bindNull(1);
    } else {
      _sql.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final String _result;
      // Only the first row is read. Null is returned both when no row matches and when the matched
      // _display is NULL, so callers cannot tell these two cases apart.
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
      _sql.release();
    }
  }

  @Override
  public long insert(final Window window) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted or replacing row.
      final long _result = __insertionAdapterOfWindow.insertAndReturnId(window);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the statement to the shared pool, even if the delete or the
    // transaction throws.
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
  public void update(final Window window) {
    // The updated-row count from handle is dropped. When the id matches no row, the call still
    // returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWindow.handle(window);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
