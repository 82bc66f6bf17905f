/*
 * Implements the database behind ScenesBatteryDatabase on top of Room's runtime. It hands out one
 * shared CheckpointDao, builds the invalidation tracker, and empties the stored data on request.
 * It also wires a version-2 open helper whose delegate creates, drops and validates the schema and
 * forwards lifecycle events to registered callbacks. Every table name and SQL statement comes from
 * encoded byte strings rather than literals.
 */
package com.tz.gg.zz.popup.entity;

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

import app.core.text.codec.strings.ByteStringDecoder;
import app.library.model.CheckpointDao;
import app.library.model.LotteryRecordDaoImpl;
import shared.strings.StringDecoder;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {

  /**
   * Set lazily by checkpointDao; volatile so a thread that sees it non-null also sees a fully
   * built DAO.
   */
  public volatile CheckpointDao batteryDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker watches no shadow tables or views, only the table name
    // passed last.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ByteStringDecoder.decode(new byte[]{}, 56));
  }

  @Override
  public CheckpointDao checkpointDao() {
    // Double-checked locking: the unlocked read is the fast path, and the recheck under the lock
    // keeps concurrent first callers from building two DAO instances.
    if (batteryDao != null) {
      return batteryDao;
    } else {
      synchronized(this) {
        if (batteryDao == null) {
          batteryDao = new LotteryRecordDaoImpl(this);
        }
        return batteryDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread before any disk work begins.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction; if setTransactionSuccessful is not reached,
      // endTransaction in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + ByteStringDecoder.decode(new byte[]{}, 156) + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The write-ahead log is checkpointed so the deletions reach the main file before VACUUM
      // shrinks it. VACUUM is skipped while any transaction is still open, because SQLite refuses
      // to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converters each DAO requires; an empty list means CheckpointDao needs none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CheckpointDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 2 is the schema version. The two trailing strings are the identity hashes that
    // RoomOpenHelper compares against the ones stored in the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers so migrations can alter tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A fresh database runs these three statements in this order.
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 173));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 119));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 103));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 159));
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and before callbacks run, so
        // both see an open handle.
        ScenesBatteryDatabase_Impl.this.mDatabase = _db;
        ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Each registered callback is notified in list order.
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns in TableInfo.Column order: name, type, notNull, primary-key position,
        // default, origin. The first column is nullable and key position 1; the other two are
        // not-null and outside the key.
        final HashMap<String, TableInfo.Column> _columnsList = new HashMap<String, TableInfo.Column>(3);
        _columnsList.put(ByteStringDecoder.decode(new byte[]{}, 152), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 153), ByteStringDecoder.decode(new byte[]{}, 72), false, 1, null, 1));
        _columnsList.put(StringDecoder.decode(new byte[]{}, 16), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 136), true, 0, null, 1));
        _columnsList.put(ByteStringDecoder.decode(new byte[]{}, 173), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 248), ByteStringDecoder.decode(new byte[]{}, 174), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpected = new TableInfo(ByteStringDecoder.decode(new byte[]{}, 156), _columnsList, _foreignKeysList, _indicesList);
        final TableInfo _infoExisting = TableInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 94));
        // Any mismatch between the declared table and the one read from disk returns an invalid
        // result. The message joins the expected and found descriptions, and the open fails.
        if (!_infoExpected.equals(_infoExisting)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 193) + _infoExpected + ByteStringDecoder.decode(new byte[]{}, 202) + _infoExisting);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, 200), ByteStringDecoder.decode(new byte[]{}, 4));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only the context is mandatory; a null name is passed through unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The configured factory builds the real helper, which drives _openCallback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
