/*
 * Room database implementation over three tables, tbl_resource, tbl_ad and resource_properties, at
 * schema version 2. createOpenHelper wires a RoomOpenHelper delegate that creates the tables and
 * writes the identity hash on first creation, validates the live schema against expected column
 * lists, and hands the database to the invalidation tracker on each open. The two DAO getters
 * lazily build one instance each, shared by all callers, and clearAllTables empties every table in
 * one transaction off the main thread. The table names appear in the tracker, the DDL, the
 * validation and the clear step, so a schema change has to touch each of them.
 */
package com.telbenor.horrormodwednesday.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronized first read in resourceDao sees a fully built instance published
   * inside the lock; null until the first call.
   */
  public volatile ResourceDao _resourceDao;

  /**
   * Cached AdDao, filled once by adDao under the database's monitor; volatile for the same
   * lock-free first read.
   */
  public volatile AdDao _adDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps stay empty and the tracker watches
    // exactly the three named tables.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "tbl_resource","tbl_ad","resource_properties");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is passed to the delegate; the first hash string after the delegate is the
    // identity hash Room checks against room_master_table, and it equals the value inserted in
    // createAllTables, while the second is the legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a database that already has the table; column types
        // and NOT NULL flags must agree with onValidateSchema, where deletedAt is the only
        // nullable column of tbl_resource.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_resource` (`images` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `userId` INTEGER NOT NULL, `rewarded` INTEGER NOT NULL, `name` TEXT NOT NULL, `files` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `id` INTEGER NOT NULL, `category` TEXT NOT NULL, `version` TEXT NOT NULL, `desc` TEXT NOT NULL, `deletedAt` TEXT, `apkId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT gives a row inserted with a NULL id a fresh key that is never reused; all
        // ad slot columns are nullable while name is not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_open` TEXT, `banner` TEXT, `native` TEXT, `interstitial` TEXT, `rewarded` TEXT, `name` TEXT NOT NULL)");
        // resourceId is the sole primary key, so there is at most one properties row per resource
        // id; rewarded, downloaded and unlocked are stored as integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_properties` (`resourceId` INTEGER NOT NULL, `category` TEXT NOT NULL, `rewarded` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the fixed master row rather than failing when it already
        // exists.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a71c3cecc3e1241eb958ef402e7b194b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays and is overwritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_resource`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ad`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_properties`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the database before tracker setup and callbacks run, so code
        // they reach through this database sees it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers ahead of any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected tbl_resource shape: each Column gives name, SQL type, not-null flag, primary
        // key position (1 for id, 0 otherwise), default value (none here) and created-from marker;
        // capacity 13 matches the 13 columns.
        final HashMap<String, TableInfo.Column> _columnsTblResource = new HashMap<String, TableInfo.Column>(13);
        _columnsTblResource.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
        _columnsTblResource.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsTblResource.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsTblResource.put("rewarded", new TableInfo.Column("rewarded", "INTEGER", true, 0, null, 1));
        _columnsTblResource.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTblResource.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, 1));
        _columnsTblResource.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsTblResource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblResource.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsTblResource.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        _columnsTblResource.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        // deletedAt is the only tbl_resource column with a false not-null flag, matching the DDL
        // that omits NOT NULL for it.
        _columnsTblResource.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        _columnsTblResource.put("apkId", new TableInfo.Column("apkId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblResource = new TableInfo("tbl_resource", _columnsTblResource, _foreignKeysTblResource, _indicesTblResource);
        // Reads the live table definition and compares it with equals; any difference in columns,
        // foreign keys or indices yields a failed result naming the model class, with both dumps
        // in the message.
        final TableInfo _existingTblResource = TableInfo.read(_db, "tbl_resource");
        // Returns on the first mismatching table, so later tables are not checked once an earlier
        // one fails.
        if (! _infoTblResource.equals(_existingTblResource)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_resource(com.telbenor.horrormodwednesday.model.Resource).\n"
                  + " Expected:\n" + _infoTblResource + "\n"
                  + " Found:\n" + _existingTblResource);
        }
        final HashMap<String, TableInfo.Column> _columnsTblAd = new HashMap<String, TableInfo.Column>(7);
        // tbl_ad validation: id has primary key position 1, the five ad slot columns are nullable
        // and name is not, matching the DDL.
        _columnsTblAd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblAd.put("app_open", new TableInfo.Column("app_open", "TEXT", false, 0, null, 1));
        _columnsTblAd.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
        _columnsTblAd.put("native", new TableInfo.Column("native", "TEXT", false, 0, null, 1));
        _columnsTblAd.put("interstitial", new TableInfo.Column("interstitial", "TEXT", false, 0, null, 1));
        _columnsTblAd.put("rewarded", new TableInfo.Column("rewarded", "TEXT", false, 0, null, 1));
        _columnsTblAd.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAd = new TableInfo("tbl_ad", _columnsTblAd, _foreignKeysTblAd, _indicesTblAd);
        final TableInfo _existingTblAd = TableInfo.read(_db, "tbl_ad");
        if (! _infoTblAd.equals(_existingTblAd)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ad(com.telbenor.horrormodwednesday.model.AdModeltanggulkretek).\n"
                  + " Expected:\n" + _infoTblAd + "\n"
                  + " Found:\n" + _existingTblAd);
        }
        final HashMap<String, TableInfo.Column> _columnsResourceProperties = new HashMap<String, TableInfo.Column>(5);
        // resource_properties has resourceId as its only key column plus four required columns.
        _columnsResourceProperties.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 1, null, 1));
        _columnsResourceProperties.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsResourceProperties.put("rewarded", new TableInfo.Column("rewarded", "INTEGER", true, 0, null, 1));
        _columnsResourceProperties.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, 1));
        _columnsResourceProperties.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceProperties = new TableInfo("resource_properties", _columnsResourceProperties, _foreignKeysResourceProperties, _indicesResourceProperties);
        final TableInfo _existingResourceProperties = TableInfo.read(_db, "resource_properties");
        if (! _infoResourceProperties.equals(_existingResourceProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_properties(com.telbenor.horrormodwednesday.model.ResourceProperties).\n"
                  + " Expected:\n" + _infoResourceProperties + "\n"
                  + " Found:\n" + _existingResourceProperties);
        }
        // Reached only when all three tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a71c3cecc3e1241eb958ef402e7b194b", "037c9fe9ac92ce48d15ce03243edc8f9");
    final Context context = config.context;
    final String name = config.name;
    // A null context is rejected with IllegalArgumentException before the SQLite configuration is
    // built; the name passes through as given, and a null name means an in-memory database for
    // SupportSQLiteOpenHelper.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The configuration's factory builds the actual helper, and that helper invokes the callback
    // above when it opens the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the three deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: if any execSQL throws, setTransactionSuccessful
      // is skipped and endTransaction in finally rolls the whole clear back.
      super.beginTransaction();
      // No foreign keys are declared on these tables, so the delete order carries no constraint.
      _db.execSQL("DELETE FROM `tbl_resource`");
      _db.execSQL("DELETE FROM `tbl_ad`");
      _db.execSQL("DELETE FROM `resource_properties`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs map to an empty list, so neither requires any type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResourceDao.class, Collections.emptyList());
    _typeConvertersMap.put(AdDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AdDao adDao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // null check inside synchronized(this) stops two threads that both saw null from building two
    // AdDaoImpl objects.
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDaoImpl(this);
        }
        return _adDao;
      }
    }
  }

  @Override
  public ResourceDao resourceDao() {
    // Same pattern as adDao, locking on this database, so both getters share one monitor and each
    // builds its DAO at most once.
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDaoImpl(this);
        }
        return _resourceDao;
      }
    }
  }
}
