/*
 * Implements prompt table access on Room. An insertion adapter binds a Prompt's five fields to one
 * prepared insert, a shared DELETE statement clears the table, and a one-row query finds a prompt
 * by its type. All three calls go through the same RoomDatabase, and each write runs in its own
 * transaction.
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

import com.lanbezo.tracklib.room.entity.Prompt;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromptDao_Impl implements PromptDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert; its bind order must stay in step with the
  // column list of its insert text.
  private final EntityInsertionAdapter<Prompt> __insertionAdapterOfPrompt;

  // Reusable DELETE statement; acquire and release bracket each use in nukeTable.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public PromptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrompt = new EntityInsertionAdapter<Prompt>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Prompt value) {
        // The key is a primitive long, so it is always bound; the four text fields bind NULL when
        // unset.
        stmt.bindLong(1, value.getKey());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStyle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
      }

      @Override
      public String createQuery() {
        // A key of 0 is sent as NULL, so a new prompt gets the next key; OR IGNORE keeps the
        // stored row when the key is taken.
        return "INSERT OR IGNORE INTO `prompt` (`key`,`type`,`code`,`style`,`message`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prompt";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Prompt item) {
    // Room throws here if the call is made inside a suspending transaction, because this method
    // blocks.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrompt.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from Room's shared slot. The outer finally releases it even when
    // the delete fails, so the next nukeTable can reuse it.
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
  public Prompt getPromptTypeValue(final String promptType) {
    // With no ORDER BY, SQLite picks which row comes back when several prompts share a type.
    final String _sql = "SELECT * FROM prompt WHERE type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and type = NULL is never true in SQL, so a null argument always
    // yields null.
    if (promptType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promptType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Prompt _result;
      if (_cursor.moveToFirst()) {
        _result = new Prompt();
        _result.setKey(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "key")));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        _result.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
        final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
        _result.setStyle(_cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getString(_cursorIndexOfStyle));
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        _result.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a missing column throwing from getColumnIndexOrThrow, so the
      // cursor is closed and the statement goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
