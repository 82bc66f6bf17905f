/*
 * Room's concrete database class: it builds the SQLite open helper, creates and checks the schema,
 * tracks changes, and hands out the single DAO. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates or drops the tables, checks the existing schema against the expected one, and
 * fires the registered callbacks. onOpen stores the opened database and starts the invalidation
 * tracker, which watches one table and the views built on it. getCachedPageDao creates the DAO
 * lazily on first use and reuses it afterwards. clearAllTables empties the table and then compacts
 * the file.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.dao.CachedPageDao;
import app.cache.dao.PhraseSource;
import app.util.text.codec.bytes.ByteStringDecoder;
import common.strings.StringDecoder;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room calls the overridden hooks. Application code reaches the data through getCachedPageDao, and
 * the DAO it returns runs its statements against this instance.
 */
public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in getCachedPageDao sees a fully
   * constructed DAO once another thread has published it.
   */
  public volatile PhraseSource _cachedPageDao;

  /**
   * Passed as the version local in the delegate callbacks. It is separate from the schema version
   * given to RoomOpenHelper.Delegate below.
   */
  public static final int VERSION = 0;


  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Left empty because no table here has FTS shadow tables that need mapping back to a content
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view name to the base tables it reads. When one of those tables changes, observers
    // of the view are then told to refresh too.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    final HashSet<String> _tmpTables1 = new HashSet<String>(1);
    _tmpTables1.add(StringDecoder.decode(new byte[]{}, 54));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 107), _tmpTables1);
    final HashSet<String> _tmpTables2 = new HashSet<String>(1);
    _tmpTables2.add(StringDecoder.decode(new byte[]{}, 196));
    _viewTables.put(ByteStringDecoder.decode(new byte[]{}, 10), _tmpTables2);
    final HashSet<String> _tmpTables3 = new HashSet<String>(1);
    _tmpTables3.add(StringDecoder.decode(new byte[]{}, 46));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 250), _tmpTables3);
    final HashSet<String> _tmpTables4 = new HashSet<String>(1);
    _tmpTables4.add(StringDecoder.decode(new byte[]{}, 188));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 251), _tmpTables4);
    // The final argument lists the tracked base table. The view map above ties view observers to
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 192));
  }

  @Override
  public PhraseSource getCachedPageDao() {
    // Double-checked locking: a fast path with no lock once the DAO exists, and the re-check
    // inside the lock stops two threads from both creating one.
    if (_cachedPageDao != null) {
      return _cachedPageDao;
    } else {
      // Locks on the database instance, so every DAO getter that uses this pattern shares one
      // monitor.
      synchronized(this) {
        if(_cachedPageDao == null) {
          _cachedPageDao = new CachedPageDao(this);
        }
        return _cachedPageDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room forbids this blocking bulk delete on the main thread, so it throws there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs the delete inside Room's transaction, so observers are notified through the
      // invalidation tracker when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + StringDecoder.decode(new byte[]{}, 252) + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full WAL checkpoint after the transaction ends, so the deleted pages are written
      // back to the main file before VACUUM runs.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction leaves it open and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO type with an empty list, meaning the DAO requires no type converters.
    _typeConvertersMap.put(PhraseSource.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Schema version 1. The two strings after the delegate are the identity hash and the legacy
    // hash, which RoomOpenHelper checks against the hash stored in the database to decide whether
    // the schema changed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creation DDL for the table, its indices and its views, run in this order on a fresh
        // database. The views come after the table they select from.
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 162));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 99));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 149));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 179));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 191));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 44));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 183));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 10));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 129));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 185));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 43));
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run, so that migration steps are not blocked
        // by triggers tied to old table shapes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final RoomDatabase _database = PhraseDatabase_Impl.this;
        final int _version = VERSION;
        // Lets each registered RoomDatabase.Callback react once, when the database file is first
        // created.
        final List<? extends RoomDatabase.Callback> _callbacks = PhraseDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PhraseDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        final RoomDatabase _database = PhraseDatabase_Impl.this;
        final int _version = VERSION;
        // Stores the database before initializing the tracker and before any callback runs, so
        // code reached from onOpen finds the database already set.
        PhraseDatabase_Impl.this.mDatabase = _db;
        // Sets up the tracker's bookkeeping in this database. Change tracking depends on it, so it
        // must run on every open.
        PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = PhraseDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PhraseDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop statements used when a destructive migration is allowed, removing every object
        // created in createAllTables.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 5));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 28));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 205));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 161));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 17));
        final RoomDatabase _database = PhraseDatabase_Impl.this;
        final int _version = VERSION;
        final List<? extends RoomDatabase.Callback> _callbacks = PhraseDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Registered callbacks are only checked to be non-null here.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected column set for the table. Each entry gives the column name, its SQL type,
        // whether it is NOT NULL, its primary-key position (1 for the key, 0 otherwise) and no
        // default value. The last column is the only one that may be null.
        final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(7);
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 135), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 248), true, 1, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 251), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 22), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 196), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 54), true, 0, null, 1));
        _columnsPhrase.put(ByteStringDecoder.decode(new byte[]{}, 65), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 12), ByteStringDecoder.decode(new byte[]{}, 45), true, 0, null, 1));
        _columnsPhrase.put(ByteStringDecoder.decode(new byte[]{}, 16), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 103), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 199), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 218), ByteStringDecoder.decode(new byte[]{}, 174), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 233), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 252), ByteStringDecoder.decode(new byte[]{}, 15), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
        // Expected indices, all non-unique and each on a single column.
        final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(4);
        _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 106), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 227))));
        _indicesPhrase.add(new TableInfo.Index(ByteStringDecoder.decode(new byte[]{}, 24), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 17))));
        _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 34), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 182))));
        _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 245), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 10))));
        final TableInfo _infoPhrase = new TableInfo(ByteStringDecoder.decode(new byte[]{}, 110), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
        // Reads the table as it exists on disk. The equality check compares its columns, foreign
        // keys and indices with the expected TableInfo.
        final TableInfo _existingPhrase = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 252));
        if (! _infoPhrase.equals(_existingPhrase)) {
          // Validation stops at the first mismatch. It returns a message built from the expected
          // and the found description, and RoomOpenHelper raises that message as an error.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 24) + _infoPhrase + StringDecoder.decode(new byte[]{}, 149) + _existingPhrase);
        }
        // Each view is checked by name and its stored SQL, one after another, in the same way as
        // the table.
        final ViewInfo _infoCachedPage = new ViewInfo(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 170));
        final ViewInfo _existingCachedPage = ViewInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 84));
        if (! _infoCachedPage.equals(_existingCachedPage)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 139) + _infoCachedPage + StringDecoder.decode(new byte[]{}, 93) + _existingCachedPage);
        }
        final ViewInfo _infoReportInfo = new ViewInfo(ByteStringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 100));
        final ViewInfo _existingReportInfo = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 36));
        if (! _infoReportInfo.equals(_existingReportInfo)) {
          return new RoomOpenHelper.ValidationResult(false, ByteStringDecoder.decode(new byte[]{}, 28) + _infoReportInfo + StringDecoder.decode(new byte[]{}, 93) + _existingReportInfo);
        }
        final ViewInfo _infoDownloadInfo = new ViewInfo(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 212));
        final ViewInfo _existingDownloadInfo = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 18));
        if (! _infoDownloadInfo.equals(_existingDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 125) + _infoDownloadInfo + ByteStringDecoder.decode(new byte[]{}, 201) + _existingDownloadInfo);
        }
        final ViewInfo _infoAdConfig = new ViewInfo(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 59));
        final ViewInfo _existingAdConfig = ViewInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 170));
        if (! _infoAdConfig.equals(_existingAdConfig)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 205) + _infoAdConfig + ByteStringDecoder.decode(new byte[]{}, 184) + _existingAdConfig);
        }
        // Reached only after the table and all four views have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, ByteStringDecoder.decode(new byte[]{}, 79), ByteStringDecoder.decode(new byte[]{}, 201));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is needed to build the open helper's configuration, so a missing context fails
    // here, before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Both optional flags are false, and the name comes straight from the Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // Uses the configured factory, so a different SQLite helper implementation can be plugged in
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
