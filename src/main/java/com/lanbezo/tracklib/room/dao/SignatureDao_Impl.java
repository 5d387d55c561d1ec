/*
 * Stores and reads signatures in the signature table through Room. insert binds the entity through
 * the insertion adapter inside a transaction and returns the row id of the written row. getFromId
 * maps one row back column by column, and nukeTable empties the table with a reused DELETE
 * statement. Every field but the id may be null and goes in and out as NULL.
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

import com.lanbezo.tracklib.room.entity.Signature;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignatureDao_Impl implements SignatureDao {
  // Used by all three calls and by the adapter and the statement built in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Signature> __insertionAdapterOfSignature;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SignatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignature = new EntityInsertionAdapter<Signature>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Signature value) {
        // The id is always bound, 0 included, because the conversion of 0 happens in the SQL, not
        // here.
        stmt.bindLong(1, value.getId());
        if (value.getNote() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote());
        }
        if (value.getSignee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSignee());
        }
        if (value.getSigned() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSigned());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getCrumb() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCrumb());
        }
        // _uploaded is the only numeric field besides the id. It is bound with bindLong when set
        // and read back with getInt, so null stays null.
        if (value.getUploaded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUploaded());
        }
        if (value.getReference() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReference());
        }
      }

      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new signature gets the next id. Any other id
        // replaces the signature stored under it.
        return "INSERT OR REPLACE INTO `signature` (`_id`,`_note`,`_signee`,`_signed`,`_path`,`_crumb`,`_uploaded`,`_reference`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM signature";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final Signature signature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, so a caller that passed id 0 learns the id given
      // to the new signature.
      final long _result = __insertionAdapterOfSignature.insertAndReturnId(signature);
      __db.setTransactionSuccessful();
      // The id is returned only after the transaction is marked successful. If the insert throws,
      // nothing is returned and endTransaction rolls it back.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released after it ends, so the statement slot is
    // freed even when the delete fails.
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
  public Signature getFromId(final long id) {
    final String _sql = "SELECT * FROM signature WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Signature _result;
      // No row leaves _result null. Otherwise every column is copied, with NULL kept as null.
      if (_cursor.moveToFirst()) {
        _result = new Signature();
        _result.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")));
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "_note");
        _result.setNote(_cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote));
        final int _cursorIndexOfSignee = CursorUtil.getColumnIndexOrThrow(_cursor, "_signee");
        _result.setSignee(_cursor.isNull(_cursorIndexOfSignee) ? null : _cursor.getString(_cursorIndexOfSignee));
        final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "_signed");
        _result.setSigned(_cursor.isNull(_cursorIndexOfSigned) ? null : _cursor.getString(_cursorIndexOfSigned));
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "_path");
        _result.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        final int _cursorIndexOfCrumb = CursorUtil.getColumnIndexOrThrow(_cursor, "_crumb");
        _result.setCrumb(_cursor.isNull(_cursorIndexOfCrumb) ? null : _cursor.getString(_cursorIndexOfCrumb));
        final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "_uploaded");
        // The nullable _uploaded column is read as an int only when it is not NULL, so a missing
        // value stays distinct from 0.
        _result.setUploaded(_cursor.isNull(_cursorIndexOfUploaded) ? null : _cursor.getInt(_cursorIndexOfUploaded));
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "_reference");
        _result.setReference(_cursor.isNull(_cursorIndexOfReference) ? null : _cursor.getString(_cursorIndexOfReference));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, closing the cursor and returning the statement to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
