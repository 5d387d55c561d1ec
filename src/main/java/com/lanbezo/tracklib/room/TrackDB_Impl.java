/*
 * Defines the Room database for thirteen tables: delivery, line, photo, plate, prompt, route,
 * signature, site, stop, window, windowTime, crumb and servererror. createOpenHelper wraps a
 * RoomOpenHelper delegate for schema version 7. That delegate creates, drops and validates the
 * tables and records an identity hash, which is checked on later opens. The delegate's onOpen
 * stores the open database and starts the invalidation tracker, whose table list
 * createInvalidationTracker supplies. clearAllTables empties every table inside one transaction
 * and then compacts the file. Each DAO getter builds its implementation at most once per database
 * object, guarded by double-checked locking on this instance.
 */
package com.lanbezo.tracklib.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanbezo.tracklib.room.dao.CrumbDao;
import com.lanbezo.tracklib.room.dao.CrumbDao_Impl;
import com.lanbezo.tracklib.room.dao.DeliveryDao;
import com.lanbezo.tracklib.room.dao.DeliveryDao_Impl;
import com.lanbezo.tracklib.room.dao.LineDao;
import com.lanbezo.tracklib.room.dao.LineDao_Impl;
import com.lanbezo.tracklib.room.dao.PhotoDao;
import com.lanbezo.tracklib.room.dao.PhotoDao_Impl;
import com.lanbezo.tracklib.room.dao.PlateDao;
import com.lanbezo.tracklib.room.dao.PlateDao_Impl;
import com.lanbezo.tracklib.room.dao.PromptDao;
import com.lanbezo.tracklib.room.dao.PromptDao_Impl;
import com.lanbezo.tracklib.room.dao.RouteDao;
import com.lanbezo.tracklib.room.dao.RouteDao_Impl;
import com.lanbezo.tracklib.room.dao.ServerSyncErrorDao;
import com.lanbezo.tracklib.room.dao.ServerSyncErrorDao_Impl;
import com.lanbezo.tracklib.room.dao.SignatureDao;
import com.lanbezo.tracklib.room.dao.SignatureDao_Impl;
import com.lanbezo.tracklib.room.dao.SiteDao;
import com.lanbezo.tracklib.room.dao.SiteDao_Impl;
import com.lanbezo.tracklib.room.dao.StopDao;
import com.lanbezo.tracklib.room.dao.StopDao_Impl;
import com.lanbezo.tracklib.room.dao.WindowDao;
import com.lanbezo.tracklib.room.dao.WindowDao_Impl;
import com.lanbezo.tracklib.room.dao.WindowTimeDao;
import com.lanbezo.tracklib.room.dao.WindowTimeDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract hooks of TrackDB. These are the schema callbacks, the invalidation table
 * list, table clearing, the auto-migration and type-converter requirements, and one lazily built
 * DAO per table, each receiving this database so its queries run through the same open helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackDB_Impl extends TrackDB {
  // Starts null and is assigned once by getDeliveryDao. Being volatile lets the getter's unlocked
  // first read see a fully constructed instance that another thread published inside the
  // synchronized block.
  private volatile DeliveryDao _deliveryDao;

  // Cached LineDao_Impl, filled by getLineDao under the same lazy, volatile publication rule as
  // the other DAO fields.
  private volatile LineDao _lineDao;

  private volatile PhotoDao _photoDao;

  private volatile PlateDao _plateDao;

  private volatile PromptDao _promptDao;

  private volatile RouteDao _routeDao;

  private volatile SignatureDao _signatureDao;

  private volatile SiteDao _siteDao;

  private volatile StopDao _stopDao;

  private volatile WindowDao _windowDao;

  private volatile WindowTimeDao _windowTimeDao;

  // Cached CrumbDao_Impl, filled on first call to getCrumbDao; it stays null until then.
  private volatile CrumbDao _crumbDao;

  // Cached ServerSyncErrorDao_Impl for the servererror table, filled on first call to
  // getServerSyncErrorDao.
  private volatile ServerSyncErrorDao _serverSyncErrorDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Version 7 is the schema version RoomOpenHelper compares with the file's stored version to
    // choose between onCreate and migrations. The first hash string passed after the delegate must
    // equal the one createAllTables writes into room_master_table. If it differs, RoomOpenHelper
    // rejects the opened file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Every CREATE statement here must agree column for column with the TableInfo built in
        // onValidateSchema, including type, NOT NULL and primary-key position. Editing one without
        // the other makes validation fail on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery` (`_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_stop_key` INTEGER, `_site_key` INTEGER, `_type` TEXT, `_delivery_cd` TEXT, `_delivery_note` TEXT, `_signing` INTEGER)");
        // Unlike delivery, line declares its AUTOINCREMENT key without NOT NULL. That is why
        // validation expects `_key` with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `line` (`_key` INTEGER PRIMARY KEY AUTOINCREMENT, `_delivery_key` INTEGER, `_qty_target` INTEGER, `_name` TEXT, `_product_no` TEXT, `_uom` TEXT, `_desc` TEXT, `_scan` TEXT, `_qty_accept` INTEGER, `_partial_reason` TEXT, `_scanning` INTEGER, `_qty_loaded` INTEGER)");
        // The photo key column is named `key` with no underscore, and it is the only column here
        // spelled that way besides those in prompt.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_signature_id` INTEGER NOT NULL, `_path` TEXT, `_uploaded` INTEGER NOT NULL)");
        // Declaring the primary key as a table constraint on an INTEGER column still makes
        // plate_key an alias of the rowid. Because there is no AUTOINCREMENT, SQLite may reuse the
        // key of a deleted highest row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plate` (`plate_key` INTEGER NOT NULL, `_line_key` INTEGER NOT NULL, `_plate` TEXT, `_scanned` INTEGER, PRIMARY KEY(`plate_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prompt` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `code` TEXT, `style` TEXT, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route` (`id` INTEGER NOT NULL, `name` TEXT, `command` TEXT, `finished` INTEGER NOT NULL, `order_uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `signature` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_note` TEXT, `_signee` TEXT, `_signed` TEXT, `_path` TEXT, `_crumb` TEXT, `_uploaded` INTEGER, `_reference` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `site` (`_key` INTEGER NOT NULL, `_account` TEXT, `_name` TEXT, `_address1` TEXT, `_address2` TEXT, `_address3` TEXT, `_city` TEXT, `_state` TEXT, `_zip` TEXT, `_address` TEXT, `_phone` TEXT, PRIMARY KEY(`_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stop` (`_key` INTEGER PRIMARY KEY AUTOINCREMENT, `_site_key` INTEGER, `_planned` INTEGER, `_sort` INTEGER, `_base_delivery_key` INTEGER, `_signature_key` INTEGER, `_window_id` INTEGER)");
        // window and windowTime have nullable INTEGER primary keys. When an insert passes null,
        // SQLite assigns the next rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `window` (`_id` INTEGER, `_display` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `windowTime` (`_id` INTEGER, `_window_id` INTEGER, `_startSec` INTEGER NOT NULL, `_endSec` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crumb` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_encodedCSV` TEXT NOT NULL, `_routeKey` INTEGER NOT NULL, `_date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `servererror` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT NOT NULL, `timestamp` TEXT, `error_text` TEXT NOT NULL)");
        // room_master_table holds one row whose identity_hash RoomOpenHelper reads back on open.
        // INSERT OR REPLACE keeps it a single row even when createAllTables runs again after a
        // destructive drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f79bc05507448afad194503135348f2a')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // No table declares a foreign key, as the empty foreign-key sets in onValidateSchema show,
        // so the drop order does not matter. Only the thirteen entity tables are dropped;
        // room_master_table is left for createAllTables to overwrite.
        _db.execSQL("DROP TABLE IF EXISTS `delivery`");
        _db.execSQL("DROP TABLE IF EXISTS `line`");
        _db.execSQL("DROP TABLE IF EXISTS `photo`");
        _db.execSQL("DROP TABLE IF EXISTS `plate`");
        _db.execSQL("DROP TABLE IF EXISTS `prompt`");
        _db.execSQL("DROP TABLE IF EXISTS `route`");
        _db.execSQL("DROP TABLE IF EXISTS `signature`");
        _db.execSQL("DROP TABLE IF EXISTS `site`");
        _db.execSQL("DROP TABLE IF EXISTS `stop`");
        _db.execSQL("DROP TABLE IF EXISTS `window`");
        _db.execSQL("DROP TABLE IF EXISTS `windowTime`");
        _db.execSQL("DROP TABLE IF EXISTS `crumb`");
        _db.execSQL("DROP TABLE IF EXISTS `servererror`");
        // Registered callbacks hear of the destructive migration only after all tables are gone,
        // so they see an empty schema. A callback list that was never set is skipped rather than
        // iterated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Runs only when RoomOpenHelper has just created the schema in a new file, so callbacks
        // here can seed data into freshly made tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before user callbacks run. A
        // callback that issues queries or observes tables in onOpen then finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Before any migration step runs, FTS content-sync triggers left on the file are removed.
        // The migration SQL therefore cannot fire stale triggers on tables it rewrites.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Checks each table in a fixed order by building the expected TableInfo and comparing it
      // with TableInfo.read of the live file. It returns a failure at the first mismatch, with a
      // message naming the table and showing both descriptions. Tables after that point are not
      // checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 7 here. Column arguments are name, declared
        // type, notNull, primary-key position (0 for non-key columns, 1 for the single key
        // column), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsDelivery = new HashMap<String, TableInfo.Column>(7);
        // `_key` expects notNull true because the CREATE statement says NOT NULL. Its position 1
        // marks it as the only primary-key column.
        _columnsDelivery.put("_key", new TableInfo.Column("_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("_stop_key", new TableInfo.Column("_stop_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("_site_key", new TableInfo.Column("_site_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("_type", new TableInfo.Column("_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("_delivery_cd", new TableInfo.Column("_delivery_cd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("_delivery_note", new TableInfo.Column("_delivery_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("_signing", new TableInfo.Column("_signing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table has no foreign keys or indices. An index added to
        // the live table would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDelivery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDelivery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDelivery = new TableInfo("delivery", _columnsDelivery, _foreignKeysDelivery, _indicesDelivery);
        // TableInfo.read inspects the live table's columns, foreign keys and indices. If the table
        // is missing, the read result has no columns and cannot equal the expected description.
        final TableInfo _existingDelivery = TableInfo.read(_db, "delivery");
        if (!_infoDelivery.equals(_existingDelivery)) {
          // For example, if the live delivery table lacked `_signing`, this message would list
          // seven expected columns against six found, and RoomOpenHelper refuses to open the
          // database.
          return new RoomOpenHelper.ValidationResult(false, "delivery(com.lanbezo.tracklib.room.entity.Delivery).\n"
                  + " Expected:\n" + _infoDelivery + "\n"
                  + " Found:\n" + _existingDelivery);
        }
        // line has 12 columns. Its `_key` is expected as notNull false with position 1, matching
        // the CREATE statement that omits NOT NULL on the key.
        final HashMap<String, TableInfo.Column> _columnsLine = new HashMap<String, TableInfo.Column>(12);
        _columnsLine.put("_key", new TableInfo.Column("_key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_delivery_key", new TableInfo.Column("_delivery_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_qty_target", new TableInfo.Column("_qty_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_name", new TableInfo.Column("_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_product_no", new TableInfo.Column("_product_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_uom", new TableInfo.Column("_uom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_desc", new TableInfo.Column("_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_scan", new TableInfo.Column("_scan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_qty_accept", new TableInfo.Column("_qty_accept", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_partial_reason", new TableInfo.Column("_partial_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_scanning", new TableInfo.Column("_scanning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_qty_loaded", new TableInfo.Column("_qty_loaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLine = new TableInfo("line", _columnsLine, _foreignKeysLine, _indicesLine);
        final TableInfo _existingLine = TableInfo.read(_db, "line");
        if (!_infoLine.equals(_existingLine)) {
          return new RoomOpenHelper.ValidationResult(false, "line(com.lanbezo.tracklib.room.entity.Line).\n"
                  + " Expected:\n" + _infoLine + "\n"
                  + " Found:\n" + _existingLine);
        }
        // In photo, `_signature_id` and `_uploaded` are expected NOT NULL, so the live table must
        // declare both that way. Only `_path` may hold null.
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(4);
        _columnsPhoto.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("_signature_id", new TableInfo.Column("_signature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("_path", new TableInfo.Column("_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("_uploaded", new TableInfo.Column("_uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto = new TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final TableInfo _existingPhoto = TableInfo.read(_db, "photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "photo(com.lanbezo.tracklib.room.entity.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // plate_key is both NOT NULL and the sole primary key. `_line_key` is also required, while
        // `_plate` and `_scanned` are nullable.
        final HashMap<String, TableInfo.Column> _columnsPlate = new HashMap<String, TableInfo.Column>(4);
        _columnsPlate.put("plate_key", new TableInfo.Column("plate_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlate.put("_line_key", new TableInfo.Column("_line_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlate.put("_plate", new TableInfo.Column("_plate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlate.put("_scanned", new TableInfo.Column("_scanned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlate = new TableInfo("plate", _columnsPlate, _foreignKeysPlate, _indicesPlate);
        final TableInfo _existingPlate = TableInfo.read(_db, "plate");
        if (!_infoPlate.equals(_existingPlate)) {
          return new RoomOpenHelper.ValidationResult(false, "plate(com.lanbezo.tracklib.room.entity.Plate).\n"
                  + " Expected:\n" + _infoPlate + "\n"
                  + " Found:\n" + _existingPlate);
        }
        // prompt uses unprefixed column names (`key`, `type`, `code`, `style`, `message`), and
        // only `key` is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPrompt = new HashMap<String, TableInfo.Column>(5);
        _columnsPrompt.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrompt.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrompt.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrompt.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrompt.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrompt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrompt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrompt = new TableInfo("prompt", _columnsPrompt, _foreignKeysPrompt, _indicesPrompt);
        final TableInfo _existingPrompt = TableInfo.read(_db, "prompt");
        if (!_infoPrompt.equals(_existingPrompt)) {
          return new RoomOpenHelper.ValidationResult(false, "prompt(com.lanbezo.tracklib.room.entity.Prompt).\n"
                  + " Expected:\n" + _infoPrompt + "\n"
                  + " Found:\n" + _existingPrompt);
        }
        // In route, `finished` and `order_uploaded` are NOT NULL integers alongside the required
        // `id` key, so the live table must reject nulls in all three.
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(5);
        _columnsRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("command", new TableInfo.Column("command", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("order_uploaded", new TableInfo.Column("order_uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final TableInfo _existingRoute = TableInfo.read(_db, "route");
        if (!_infoRoute.equals(_existingRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "route(com.lanbezo.tracklib.room.entity.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // signature keeps `_uploaded` nullable, unlike photo's `_uploaded`. The eight columns must
        // match exactly, or validation stops here.
        final HashMap<String, TableInfo.Column> _columnsSignature = new HashMap<String, TableInfo.Column>(8);
        _columnsSignature.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("_note", new TableInfo.Column("_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("_signee", new TableInfo.Column("_signee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("_signed", new TableInfo.Column("_signed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("_path", new TableInfo.Column("_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("_crumb", new TableInfo.Column("_crumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("_uploaded", new TableInfo.Column("_uploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("_reference", new TableInfo.Column("_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignature = new TableInfo("signature", _columnsSignature, _foreignKeysSignature, _indicesSignature);
        final TableInfo _existingSignature = TableInfo.read(_db, "signature");
        if (!_infoSignature.equals(_existingSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "signature(com.lanbezo.tracklib.room.entity.Signature).\n"
                  + " Expected:\n" + _infoSignature + "\n"
                  + " Found:\n" + _existingSignature);
        }
        // site's eleven columns are all nullable TEXT except the `_key` primary key, which is
        // required.
        final HashMap<String, TableInfo.Column> _columnsSite = new HashMap<String, TableInfo.Column>(11);
        _columnsSite.put("_key", new TableInfo.Column("_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_account", new TableInfo.Column("_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_name", new TableInfo.Column("_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_address1", new TableInfo.Column("_address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_address2", new TableInfo.Column("_address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_address3", new TableInfo.Column("_address3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_city", new TableInfo.Column("_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_state", new TableInfo.Column("_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_zip", new TableInfo.Column("_zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_address", new TableInfo.Column("_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("_phone", new TableInfo.Column("_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSite = new TableInfo("site", _columnsSite, _foreignKeysSite, _indicesSite);
        final TableInfo _existingSite = TableInfo.read(_db, "site");
        if (!_infoSite.equals(_existingSite)) {
          return new RoomOpenHelper.ValidationResult(false, "site(com.lanbezo.tracklib.room.entity.Site).\n"
                  + " Expected:\n" + _infoSite + "\n"
                  + " Found:\n" + _existingSite);
        }
        // stop's `_key` is AUTOINCREMENT yet nullable, like line's, so the expected column has
        // notNull false.
        final HashMap<String, TableInfo.Column> _columnsStop = new HashMap<String, TableInfo.Column>(7);
        _columnsStop.put("_key", new TableInfo.Column("_key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStop.put("_site_key", new TableInfo.Column("_site_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStop.put("_planned", new TableInfo.Column("_planned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStop.put("_sort", new TableInfo.Column("_sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStop.put("_base_delivery_key", new TableInfo.Column("_base_delivery_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStop.put("_signature_key", new TableInfo.Column("_signature_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStop.put("_window_id", new TableInfo.Column("_window_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStop = new TableInfo("stop", _columnsStop, _foreignKeysStop, _indicesStop);
        final TableInfo _existingStop = TableInfo.read(_db, "stop");
        if (!_infoStop.equals(_existingStop)) {
          return new RoomOpenHelper.ValidationResult(false, "stop(com.lanbezo.tracklib.room.entity.Stop).\n"
                  + " Expected:\n" + _infoStop + "\n"
                  + " Found:\n" + _existingStop);
        }
        // window has only two columns, and its key is nullable, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWindow = new HashMap<String, TableInfo.Column>(2);
        _columnsWindow.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindow.put("_display", new TableInfo.Column("_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWindow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWindow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWindow = new TableInfo("window", _columnsWindow, _foreignKeysWindow, _indicesWindow);
        final TableInfo _existingWindow = TableInfo.read(_db, "window");
        if (!_infoWindow.equals(_existingWindow)) {
          return new RoomOpenHelper.ValidationResult(false, "window(com.lanbezo.tracklib.room.entity.Window).\n"
                  + " Expected:\n" + _infoWindow + "\n"
                  + " Found:\n" + _existingWindow);
        }
        // `_startSec` and `_endSec` are required, while the `_id` key and `_window_id` may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsWindowTime = new HashMap<String, TableInfo.Column>(4);
        _columnsWindowTime.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindowTime.put("_window_id", new TableInfo.Column("_window_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindowTime.put("_startSec", new TableInfo.Column("_startSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindowTime.put("_endSec", new TableInfo.Column("_endSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWindowTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWindowTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWindowTime = new TableInfo("windowTime", _columnsWindowTime, _foreignKeysWindowTime, _indicesWindowTime);
        final TableInfo _existingWindowTime = TableInfo.read(_db, "windowTime");
        if (!_infoWindowTime.equals(_existingWindowTime)) {
          return new RoomOpenHelper.ValidationResult(false, "windowTime(com.lanbezo.tracklib.room.entity.WindowTime).\n"
                  + " Expected:\n" + _infoWindowTime + "\n"
                  + " Found:\n" + _existingWindowTime);
        }
        // crumb requires all four columns, including the `_encodedCSV` text and the `_date`
        // integer.
        final HashMap<String, TableInfo.Column> _columnsCrumb = new HashMap<String, TableInfo.Column>(4);
        _columnsCrumb.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrumb.put("_encodedCSV", new TableInfo.Column("_encodedCSV", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrumb.put("_routeKey", new TableInfo.Column("_routeKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrumb.put("_date", new TableInfo.Column("_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrumb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrumb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrumb = new TableInfo("crumb", _columnsCrumb, _foreignKeysCrumb, _indicesCrumb);
        final TableInfo _existingCrumb = TableInfo.read(_db, "crumb");
        if (!_infoCrumb.equals(_existingCrumb)) {
          return new RoomOpenHelper.ValidationResult(false, "crumb(com.lanbezo.tracklib.room.entity.Crumb).\n"
                  + " Expected:\n" + _infoCrumb + "\n"
                  + " Found:\n" + _existingCrumb);
        }
        // The table is named servererror, while the entity it maps is ServerSyncError. `url` and
        // `error_text` are required; `_id` and `timestamp` are nullable.
        final HashMap<String, TableInfo.Column> _columnsServererror = new HashMap<String, TableInfo.Column>(4);
        _columnsServererror.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServererror.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServererror.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServererror.put("error_text", new TableInfo.Column("error_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServererror = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServererror = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServererror = new TableInfo("servererror", _columnsServererror, _foreignKeysServererror, _indicesServererror);
        final TableInfo _existingServererror = TableInfo.read(_db, "servererror");
        if (!_infoServererror.equals(_existingServererror)) {
          return new RoomOpenHelper.ValidationResult(false, "servererror(com.lanbezo.tracklib.room.entity.ServerSyncError).\n"
                  + " Expected:\n" + _infoServererror + "\n"
                  + " Found:\n" + _existingServererror);
        }
        // This is reached only when all thirteen tables compare equal. A null message signals
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f79bc05507448afad194503135348f2a", "6243bd9050d21c2c36c7da93f5068cb2");
    // The Room configuration's context and database name are passed on. RoomOpenHelper is
    // installed as the callback, so its create, upgrade and open handling runs whenever the
    // underlying helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory chosen in the Room builder creates the actual helper. The same helper then
    // serves every DAO through getOpenHelper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no table is redirected to a shadow table and no view depends on any
    // table. The tracker watches only the names listed after them, all thirteen table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "delivery","line","photo","plate","prompt","route","signature","site","stop","window","windowTime","crumb","servererror");
  }

  @Override
  public void clearAllTables() {
    // Table clearing blocks on disk work, so it throws if called on the main thread instead of
    // stalling it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All DELETE statements share one transaction, so either every table is emptied or none are.
      // The deletes run in CREATE order, which is safe here because no table has foreign keys.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `delivery`");
      _db.execSQL("DELETE FROM `line`");
      _db.execSQL("DELETE FROM `photo`");
      _db.execSQL("DELETE FROM `plate`");
      _db.execSQL("DELETE FROM `prompt`");
      _db.execSQL("DELETE FROM `route`");
      _db.execSQL("DELETE FROM `signature`");
      _db.execSQL("DELETE FROM `site`");
      _db.execSQL("DELETE FROM `stop`");
      _db.execSQL("DELETE FROM `window`");
      _db.execSQL("DELETE FROM `windowTime`");
      _db.execSQL("DELETE FROM `crumb`");
      _db.execSQL("DELETE FROM `servererror`");
      // Without this mark, endTransaction in the finally block would roll back every DELETE.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws, which keeps the connection from staying
      // inside an open transaction.
      super.endTransaction();
      // A full WAL checkpoint copies the deletions into the main file before VACUUM runs. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already held an outer
      // transaction, the nested end above leaves it open, and this check skips compaction instead
      // of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty, mutable list, so Room applies no automatic migrations. Upgrades from older
    // versions depend on migrations given in the builder or on a destructive fallback.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration spec classes are needed. The builder's spec map is therefore
    // never consulted.
    final HashSet<Class<? extends AutoMigrationSpec>> ___autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return ___autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room checks this
    // map against the converters supplied in the builder when the database is initialized.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeliveryDao.class, DeliveryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LineDao.class, LineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlateDao.class, PlateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromptDao.class, PromptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteDao.class, RouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SignatureDao.class, SignatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SiteDao.class, SiteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StopDao.class, StopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WindowDao.class, WindowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WindowTimeDao.class, WindowTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CrumbDao.class, CrumbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServerSyncErrorDao.class, ServerSyncErrorDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazy double-checked creation: the volatile read skips locking once the DAO exists. The second
  // null check inside synchronized(this) stops two threads from both building one. Each database
  // instance thus returns the same DeliveryDao on every call.
  @Override
  public DeliveryDao getDeliveryDao() {
    if (_deliveryDao != null) {
      return _deliveryDao;
    } else {
      synchronized(this) {
        if(_deliveryDao == null) {
          _deliveryDao = new DeliveryDao_Impl(this);
        }
        return _deliveryDao;
      }
    }
  }

  // Same lazy pattern as getDeliveryDao. Concurrent first callers block on this instance, and all
  // of them receive the one LineDao_Impl stored in the field.
  @Override
  public LineDao getLineDao() {
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LineDao_Impl(this);
        }
        return _lineDao;
      }
    }
  }

  // Builds PhotoDao_Impl bound to this database on first use. Later calls return the cached field
  // without locking.
  @Override
  public PhotoDao getPhotoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  // Returns the single PlateDao for this database, creating it under the instance lock only while
  // the field is still null.
  @Override
  public PlateDao getPlateDao() {
    if (_plateDao != null) {
      return _plateDao;
    } else {
      synchronized(this) {
        if(_plateDao == null) {
          _plateDao = new PlateDao_Impl(this);
        }
        return _plateDao;
      }
    }
  }

  // First call constructs PromptDao_Impl with this database. Every later call reuses that object.
  @Override
  public PromptDao getPromptDao() {
    if (_promptDao != null) {
      return _promptDao;
    } else {
      synchronized(this) {
        if(_promptDao == null) {
          _promptDao = new PromptDao_Impl(this);
        }
        return _promptDao;
      }
    }
  }

  // Lazily creates and then reuses one RouteDao_Impl per database object, locking only on the
  // first call or during a race.
  @Override
  public RouteDao getRouteDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  // The SignatureDao is built on demand. The inner null check prevents a duplicate when two
  // threads pass the outer check together.
  @Override
  public SignatureDao getSignatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDao_Impl(this);
        }
        return _signatureDao;
      }
    }
  }

  // Returns the cached SiteDao_Impl, or builds it once under synchronized(this).
  @Override
  public SiteDao getSiteDao() {
    if (_siteDao != null) {
      return _siteDao;
    } else {
      synchronized(this) {
        if(_siteDao == null) {
          _siteDao = new SiteDao_Impl(this);
        }
        return _siteDao;
      }
    }
  }

  // StopDao follows the same once-only construction. The synchronized block takes the same lock as
  // every other getter, so concurrent first calls for different DAOs also wait on each other.
  @Override
  public StopDao getStopDao() {
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          _stopDao = new StopDao_Impl(this);
        }
        return _stopDao;
      }
    }
  }

  // Creates WindowDao_Impl on first request and hands back that instance afterwards.
  @Override
  public WindowDao getWindowDao() {
    if (_windowDao != null) {
      return _windowDao;
    } else {
      synchronized(this) {
        if(_windowDao == null) {
          _windowDao = new WindowDao_Impl(this);
        }
        return _windowDao;
      }
    }
  }

  // Lazily supplies the single WindowTimeDao for the windowTime table.
  @Override
  public WindowTimeDao getWindowTimeDao() {
    if (_windowTimeDao != null) {
      return _windowTimeDao;
    } else {
      synchronized(this) {
        if(_windowTimeDao == null) {
          _windowTimeDao = new WindowTimeDao_Impl(this);
        }
        return _windowTimeDao;
      }
    }
  }

  // Lazily supplies the single CrumbDao. Until this first call, `_crumbDao` stays null.
  @Override
  public CrumbDao getCrumbDao() {
    if (_crumbDao != null) {
      return _crumbDao;
    } else {
      synchronized(this) {
        if(_crumbDao == null) {
          _crumbDao = new CrumbDao_Impl(this);
        }
        return _crumbDao;
      }
    }
  }

  // Lazily supplies the ServerSyncErrorDao that reads and writes the servererror table, built once
  // per database object.
  @Override
  public ServerSyncErrorDao getServerSyncErrorDao() {
    if (_serverSyncErrorDao != null) {
      return _serverSyncErrorDao;
    } else {
      synchronized(this) {
        if(_serverSyncErrorDao == null) {
          _serverSyncErrorDao = new ServerSyncErrorDao_Impl(this);
        }
        return _serverSyncErrorDao;
      }
    }
  }
}
