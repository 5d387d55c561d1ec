/*
 * Stores and reads sites in the site table through Room. insertAll writes a list through the
 * insertion adapter in one transaction, getFromId reads one site back by key, and nukeTable
 * empties the table with a reused DELETE statement. The key is bound exactly as given, and every
 * other field is text that may be null. The read maps each column by name into a new Site.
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

import com.lanbezo.tracklib.room.entity.Site;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SiteDao_Impl implements SiteDao {
  // The one database handle behind the adapter, the shared delete statement and the read.
  private final RoomDatabase __db;

  // Its bind order of eleven fields must stay in step with the column list of its insert text, one
  // placeholder each.
  private final EntityInsertionAdapter<Site> __insertionAdapterOfSite;

  // Reusable DELETE statement, taken and given back around each nukeTable call.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SiteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSite = new EntityInsertionAdapter<Site>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Site value) {
        // The key is always bound as a number. Site's key defaults to 0, so an unset key is stored
        // as 0 rather than given a new value.
        stmt.bindLong(1, value.getKey());
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress2());
        }
        if (value.getAddress3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress3());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getState());
        }
        if (value.getZip() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZip());
        }
        // _address is bound on its own, apart from address1 to address3, city, state and zip;
        // nothing here builds it from them.
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhone());
        }
      }

      @Override
      public String createQuery() {
        // There is no nullif on the key, so OR REPLACE works on the value as given. Two sites both
        // left at key 0 end with only the later one stored, and inserting site 12 again overwrites
        // the stored site 12 in full.
        return "INSERT OR REPLACE INTO `site` (`_key`,`_account`,`_name`,`_address1`,`_address2`,`_address3`,`_city`,`_state`,`_zip`,`_address`,`_phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM site";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<Site> sites) {
    __db.assertNotSuspendingTransaction();
    // Every site goes in one transaction: if one insert throws, endTransaction rolls back the ones
    // this call had already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSite.insert(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the shared statement is free again even when the delete
    // throws.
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
  public Site getFromId(final long key) {
    // A long key has no null case. A key that is not stored gives an empty cursor and the null
    // branch below.
    final String _sql = "SELECT * FROM site WHERE _key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Site _result;
      if (_cursor.moveToFirst()) {
        _result = new Site();
        // _key is read with getLong and no null check; it is the table's primary key.
        _result.setKey(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "_key")));
        final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "_account");
        _result.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "_name");
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_address1");
        _result.setAddress1(_cursor.isNull(_cursorIndexOfAddress1) ? null : _cursor.getString(_cursorIndexOfAddress1));
        final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_address2");
        _result.setAddress2(_cursor.isNull(_cursorIndexOfAddress2) ? null : _cursor.getString(_cursorIndexOfAddress2));
        final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_address3");
        _result.setAddress3(_cursor.isNull(_cursorIndexOfAddress3) ? null : _cursor.getString(_cursorIndexOfAddress3));
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "_city");
        _result.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "_state");
        _result.setState(_cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState));
        final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "_zip");
        _result.setZip(_cursor.isNull(_cursorIndexOfZip) ? null : _cursor.getString(_cursorIndexOfZip));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "_address");
        _result.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "_phone");
        _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so a column lookup that throws still closes the cursor and returns the
      // statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
