/*
 * Stores, changes and reads rows of the `servererror` table as ServerSyncError objects through
 * Room. The constructor builds one statement object per write kind (insert, delete by `_id`,
 * full-row update, delete all), and the entity-based ones bind the entity's four nullable fields
 * to SQL placeholders by position. Each public write method runs its statement inside a
 * transaction on the shared RoomDatabase, and the read method maps each cursor row back through
 * the four-argument constructor. Every public method first asserts that the caller is not inside a
 * suspending transaction.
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

import com.lanbezo.tracklib.room.entity.ServerSyncError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerSyncErrorDao_Impl implements ServerSyncErrorDao {
  // Shared by every adapter and method; each public method begins and ends its own transaction on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfServerSyncError;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfServerSyncError;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerSyncError;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllServerErrors;

  public ServerSyncErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerSyncError = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, an error whose `_id` is already stored is skipped without failing.
        return "INSERT OR IGNORE INTO `servererror` (`_id`,`url`,`timestamp`,`error_text`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ServerSyncError) value);
      }

      // Placeholders are bound in the INSERT's column order (1 `_id`, 2 `url`, 3 `timestamp`, 4
      // `error_text`), so a change to the column list must be mirrored here. Any null getter value
      // is bound as SQL NULL.
      protected void bind(SupportSQLiteStatement stmt, ServerSyncError value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getErrorText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getErrorText());
        }
      }
    };
    this.__deletionAdapterOfServerSyncError = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `servererror` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ServerSyncError) value);
      }

      // Only `_id` is bound. A null id binds NULL, and `_id = NULL` matches no row in SQL, so such
      // an entity deletes nothing.
      protected void bind(SupportSQLiteStatement stmt, ServerSyncError value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfServerSyncError = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint conflict aborts this statement and raises an error instead
        // of skipping the row.
        return "UPDATE OR ABORT `servererror` SET `_id` = ?,`url` = ?,`timestamp` = ?,`error_text` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ServerSyncError) value);
      }

      protected void bind(SupportSQLiteStatement stmt, ServerSyncError value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getErrorText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getErrorText());
        }
        // The fifth placeholder is the WHERE key. It carries the same id as placeholder 1, so the
        // update finds the stored row by the entity's id and leaves that id unchanged.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    // The statement is compiled once and reused; callers must acquire it before each use and
    // release it afterwards.
    this.__preparedStmtOfDeleteAllServerErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from servererror";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ServerSyncError serverSyncError) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // work back.
      __insertionAdapterOfServerSyncError.insert(serverSyncError);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ServerSyncError serverSyncError) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is dropped, so updating an entity whose id is
      // not stored changes nothing and raises no error.
      __updateAdapterOfServerSyncError.handle(serverSyncError);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServerSyncError serverSyncError) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfServerSyncError.handle(serverSyncError);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllServerErrors() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back to the shared holder even when the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServerErrors.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllServerErrors.release(_stmt);
    }
  }

  @Override
  public List<ServerSyncError> getAllServerSyncError() {
    final String _sql = "select * from servererror";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the order that `select *` returns does not
      // matter; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfErrorText = CursorUtil.getColumnIndexOrThrow(_cursor, "error_text");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<ServerSyncError> _result = new ArrayList<ServerSyncError>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServerSyncError _item;
        final Long _tmpId;
        // The isNull check keeps a NULL id as a null Long, because getLong would return 0 for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        final String _tmpErrorText;
        if (_cursor.isNull(_cursorIndexOfErrorText)) {
          _tmpErrorText = null;
        } else {
          _tmpErrorText = _cursor.getString(_cursorIndexOfErrorText);
        }
        _item = new ServerSyncError(_tmpId,_tmpUrl,_tmpTimestamp,_tmpErrorText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object is released for reuse, even if a row
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field maps directly to a Long or String column without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
