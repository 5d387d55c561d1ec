/*
 * Reads and writes the route table through Room. insertAll pushes a list through the insertion
 * adapter inside one transaction, and nukeTable clears the table with a reused DELETE statement.
 * The three reads share one converter that builds a Route from the current cursor row. getFromId
 * and getFromCommand both hand their bound query to __queryFirst, which closes the cursor and
 * releases the statement.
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

import com.lanbezo.tracklib.room.entity.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the `route` table, which holds the route list that sync stores.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteDao_Impl implements RouteDao {
  // Shared by every call, __queryFirst included.
  private final RoomDatabase __db;

  // Binds id, name, command, finished and order_uploaded in the same order as the placeholders of
  // its insert text.
  private final EntityInsertionAdapter<Route> __insertionAdapterOfRoute;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public RouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Route value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCommand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommand());
        }
        // finished and order_uploaded are bound as plain numbers with no null case; the converter
        // reads them back with getInt.
        stmt.bindLong(4, value.getFinished());
        stmt.bindLong(5, value.getOrderUploaded());
      }

      @Override
      public String createQuery() {
        // The id comes from the server, so it is written as given; OR REPLACE overwrites the row
        // stored under it.
        return "INSERT OR REPLACE INTO `route` (`id`,`name`,`command`,`finished`,`order_uploaded`) VALUES (?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM route";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<Route> routes) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list, so either every route is stored or none is.
    __db.beginTransaction();
    try {
      // The adapter runs the prepared insert once for each route, in list order. If two routes in
      // the list share an id, the later one is the one left stored. An empty list writes nothing
      // but still commits.
      __insertionAdapterOfRoute.insert(routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the shared statement is free for the next call even if the
    // delete throws.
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
  public List<Route> getAllRoutes() {
    final String _sql = "SELECT * FROM route";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from getCount so the list never has to grow; an empty table gives an empty list,
      // never null.
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comLanbezoTracklibRoomEntityRoute(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Route getFromId(final long id) {
    final String _sql = "SELECT * FROM route WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The lookup is by id alone, so a finished route is returned as well.
    return __queryFirst(_statement);
  }

  @Override
  public Route getFromCommand(final String command) {
    // Finished routes are skipped. With LIMIT 1 and no ORDER BY, SQLite picks which row comes back
    // when several unfinished routes share a command.
    final String _sql = "SELECT * FROM route WHERE command = ? AND finished = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null command binds NULL, which matches no row, so the result is null.
    if (command == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, command);
    }
    return __queryFirst(_statement);
  }

  // The first row of the query, or null when it has none.
  private Route __queryFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The statement is released here, not by the callers, so each caller must pass a freshly
      // acquired one and not touch it afterwards.
      return _cursor.moveToFirst() ? __entityCursorConverter_comLanbezoTracklibRoomEntityRoute(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column by name for every row, and getColumnIndexOrThrow throws if the query
  // lacks one. id, finished and order_uploaded are read with no null check.
  private Route __entityCursorConverter_comLanbezoTracklibRoomEntityRoute(final Cursor cursor) {
    final Route _entity = new Route();
    _entity.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(cursor, "command");
    _entity.setCommand(cursor.isNull(_cursorIndexOfCommand) ? null : cursor.getString(_cursorIndexOfCommand));
    _entity.setFinished(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "finished")));
    _entity.setOrderUploaded(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order_uploaded")));
    return _entity;
  }
}
