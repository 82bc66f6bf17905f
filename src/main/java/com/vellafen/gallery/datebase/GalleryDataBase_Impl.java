/*
 * Room database implementation that hands out a lazily created DAO, builds the SQLite open helper
 * and empties its table on request. Room calls createOpenHelper with its configuration. The
 * anonymous delegate then creates or drops the schema, checks the live table against the expected
 * columns, and on open stores the database and starts the invalidation tracker before notifying
 * callbacks. getDao and the lifecycle hooks share this instance's dao, mDatabase and mCallbacks
 * fields.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import app.common.util.strings.codec.ByteStringDecoder;
import app.data.dao.MediaDaoImpl;
import app.data.dao.RecycledDao;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int version = 0;

    /**
     * Volatile so that a thread taking the unlocked fast path in getDao sees a fully constructed
     * DAO.
     */
    public volatile RecycledDao dao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both the shadow-table map and the view map are empty, so the tracker watches only the
        // table names passed as the final argument.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), ByteStringDecoder.decode(new byte[0], 20));
    }

    @Override
    public RecycledDao getDao() {
        RecycledDao recycledDao;
        // Fast path that skips locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both passed the first check still
            // create only one MediaDaoImpl.
            if (this.dao == null) {
                this.dao = new MediaDaoImpl(this);
            }
            recycledDao = this.dao;
        }
        return recycledDao;
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `" + oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 214) + "`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally closes it even if the DELETE throws. The
            // checkpoint then writes the WAL back into the main file, and VACUUM reclaims the
            // freed pages. VACUUM cannot run inside a transaction, so it is skipped when an outer
            // transaction is still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Registers the DAO as needing no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(RecycledDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version. The two trailing strings are identity hashes that Room
        // compares with the stored identity to detect a schema change.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs three statements in order when the database file has no schema yet.
                supportSQLiteDatabase.execSQL(ByteStringDecoder.decode(new byte[0], 45));
                supportSQLiteDatabase.execSQL(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 76));
                supportSQLiteDatabase.execSQL(ByteStringDecoder.decode(new byte[0], 231));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 210));
                List<? extends RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback is only checked for null here and is not
                        // invoked, so a null entry throws NullPointerException.
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the tracker initialized before any callback's onOpen,
                // so callbacks can already query and observe changes.
                GalleryDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                GalleryDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDataBase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives a name, a type, a not-null flag, a primary-key position, a
                // default value and its origin. Only the first column is not-null and is key
                // position 1. The other four are nullable and outside the key.
                HashMap hashMap = new HashMap(5);
                hashMap.put(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 9), new TableInfo.Column(ByteStringDecoder.decode(new byte[0], 248), ByteStringDecoder.decode(new byte[0], 250), true, 1, null, 1));
                hashMap.put(ByteStringDecoder.decode(new byte[0], 227), new TableInfo.Column(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 13), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 69), false, 0, null, 1));
                hashMap.put(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 93), new TableInfo.Column(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 158), ByteStringDecoder.decode(new byte[0], 221), false, 0, null, 1));
                hashMap.put(ByteStringDecoder.decode(new byte[0], 78), new TableInfo.Column(ByteStringDecoder.decode(new byte[0], 26), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 243), false, 0, null, 1));
                hashMap.put(ByteStringDecoder.decode(new byte[0], 124), new TableInfo.Column(ByteStringDecoder.decode(new byte[0], 227), ByteStringDecoder.decode(new byte[0], 64), false, 0, null, 1));
                // The expected table declares no foreign keys and no indices.
                TableInfo tableInfo = new TableInfo(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 214), hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 46));
                // On a mismatch the result is invalid and its message joins the expected and found
                // table info. Room reports that message when it rejects the database.
                return !tableInfo.equals(read) ? new RoomOpenHelper.ValidationResult(false, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[0], 165) + tableInfo + ByteStringDecoder.decode(new byte[0], 101) + read) : new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, ByteStringDecoder.decode(new byte[0], 180), ByteStringDecoder.decode(new byte[0], 248));
        Context context = databaseConfiguration.context;
        String str = databaseConfiguration.name;
        // A null context is rejected. Otherwise the configured factory wraps the RoomOpenHelper,
        // with the no-backup directory and data loss on recovery both turned off.
        if (context != null) {
            return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
