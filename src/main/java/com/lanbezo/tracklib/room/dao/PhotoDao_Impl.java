/*
 * Stores and reads Photo rows in the `photo` table through a RoomDatabase. Entity insert, delete
 * and update go through adapters that map each Photo field to a numbered placeholder of a fixed
 * statement. The targeted writes reuse SharedSQLiteStatement objects that are acquired, bound, run
 * and released on each call. Each write runs in its own transaction that is marked successful only
 * after the statement returns, so an exception skips that mark and endTransaction rolls the change
 * back. Reads bind arguments to a pooled RoomSQLiteQuery, copy each Cursor row into a new object,
 * and close the cursor and release the query in finally.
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

import com.lanbezo.tracklib.room.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl implements PhotoDao {
  // Single database shared by every adapter and statement below; each write opens and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR ABORT statement, so an insert that breaks a constraint throws
  // instead of replacing a row.
  private final EntityInsertionAdapter __insertionAdapterOfPhoto;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPhoto;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPhoto;

  // Sets the upload flag on every row with a given path, which may be more than one row.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhoto;

  // Moves rows from the fixed signature id -111 to a real signature id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActivePhoto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromSignature;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL, so a Photo with key 0 inserts NULL into `key`
        // while a Photo with key 7 inserts 7.
        return "INSERT OR ABORT INTO `photo` (`key`,`_signature_id`,`_path`,`_uploaded`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        // Routes the untyped bind to the typed overload; a value that is not a Photo fails with
        // ClassCastException.
        bind(stmt, (Photo) value);
      }

      protected void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getSignatureId());
        // A null path is bound as SQL NULL rather than being passed to bindString.
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; getAllPhotos reads any non-zero value back as true.
        _tmp = value.getUploaded() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by `key` alone, so the other Photo fields do not affect which row is
        // deleted.
        return "DELETE FROM `photo` WHERE `key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      protected void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getKey());
      }
    };
    this.__updateAdapterOfPhoto = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // The key appears twice: slot 1 writes it and slot 5 finds the row, so an update never
        // moves a row to another key.
        return "UPDATE OR ABORT `photo` SET `key` = ?,`_signature_id` = ?,`_path` = ?,`_uploaded` = ? WHERE `key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      protected void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getSignatureId());
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        final int _tmp;
        _tmp = value.getUploaded() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Slot 5 repeats the key for the WHERE clause; with key 12, slots 1 and 5 both hold 12.
        stmt.bindLong(5, value.getKey());
      }
    };
    this.__preparedStmtOfUpdatePhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photo SET _uploaded = ? WHERE _path=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActivePhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photo SET _signature_id = ? WHERE _signature_id = -111";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromSignature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photo WHERE _signature_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Photo photo) {
    // The suspending-transaction check runs before the transaction opens, so a call from the wrong
    // context fails before any write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the insert back.
      __insertionAdapterOfPhoto.insert(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Photo whose key matches no row deletes nothing; the affected-row count is not returned.
      __deletionAdapterOfPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePhoto(final String filename, final boolean uploaded) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is handed back through release in the outer finally, after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhoto.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = uploaded ? 1 : 0;
    // true binds 1 and false binds 0 to the `_uploaded` placeholder; the filename fills slot 2.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null filename binds NULL, and `_path = NULL` is never true in SQL, so no row is updated.
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of changed rows is discarded, so callers cannot tell whether a path matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePhoto.release(_stmt);
    }
  }

  @Override
  public void updateActivePhoto(final long signatureId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivePhoto.acquire();
    int _argIndex = 1;
    // For example, signatureId 42 moves every row holding -111 to 42; a second call then finds no
    // -111 rows and changes nothing.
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
      __preparedStmtOfUpdateActivePhoto.release(_stmt);
    }
  }

  @Override
  public void deleteFromSignature(final long signatureId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromSignature.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, signatureId);
    try {
      __db.beginTransaction();
      try {
        // Removes every photo of the given signature id in one statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromSignature.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes all rows; the table itself stays in place.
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
  public List<Photo> getAllPhotos() {
    final String _sql = "SELECT * FROM photo";
    // The query has no placeholders, so the pooled statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because of SELECT *; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfSignatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "_signature_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "_path");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "_uploaded");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item;
        _item = new Photo();
        // The key is read with getInt even though it is bound with bindLong on insert.
        _item.setKey(_cursor.getInt(_cursorIndexOfKey));
        _item.setSignatureId(_cursor.getLong(_cursorIndexOfSignatureId));
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        // Any non-zero value maps to true, matching the 1/0 encoding used by the insert and update
        // adapters.
        _tmpUploaded = _tmp != 0;
        _item.setUploaded(_tmpUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getPhotosPath(final long signatureId) {
    // Rows come back in ascending rowid order; a NULL path is kept in the list as a null entry.
    final String _sql = "SELECT _path FROM photo WHERE _signature_id = ? ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, signatureId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getPhotosPathWithoutOrder(final long signatureId) {
    // With no ORDER BY, SQL gives no order guarantee for the returned paths.
    final String _sql = "SELECT _path FROM photo WHERE _signature_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, signatureId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Photo.UnSyncPhoto> getPhotosUnsynced() {
    // The inner join drops photos with no matching signature row or whose signature has a NULL
    // `_reference`; a signature with three unsent photos yields three entries sharing one
    // reference.
    final String _sql = "SELECT  g._reference , h._path FROM photo h JOIN signature g ON h._signature_id = g._id WHERE h._uploaded = 0 AND g._reference IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Photo.UnSyncPhoto> _result = new ArrayList<Photo.UnSyncPhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo.UnSyncPhoto _item;
        final String _tmpReference;
        if (_cursor.isNull(0)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(0);
        }
        final String _tmpPath;
        if (_cursor.isNull(1)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(1);
        }
        // Column 0 is the signature reference and column 1 the photo path, in the order the SELECT
        // lists them.
        _item = new Photo.UnSyncPhoto(_tmpReference,_tmpPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNewPhotosCount(final long signatureId) {
    // Counts every photo of the signature, uploaded or not; count(*) always returns one row, so
    // the 0 fallback only covers an empty cursor.
    final String _sql = "SELECT count(*) FROM photo WHERE _signature_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, signatureId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every field maps to a plain SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
