/*
 * Builds the Room database behind ItemDatabase with no tables: its open helper creates, drops and
 * migrates nothing, and it accepts any schema. The records reader is created on the first getDao
 * call and shared after that. Opening the database only stores the connection and starts the
 * invalidation tracker, which watches no tables.
 */
package app.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Room's implementation of {@link ItemDatabase}; the records table's statements are not known, so it makes none. */
public final class ItemDatabase_Impl extends ItemDatabase {

    /**
     * Volatile, so the unlocked null check sees a reader that another thread has fully built.
     */
    private volatile ItemResolver dao;

    @Override
    public ItemResolver getDao() {
        if (dao != null) {
            return dao;
        }
        // Checked again under the lock, so two threads that both pass the first check still create
        // only one reader.
        synchronized (this) {
            if (dao == null) {
                dao = new RecordDaoImpl(this);
            }
            return dao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker follows no table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0));
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Maps the reader interface to an empty list because it needs no type converters.
        map.put(ItemResolver.class, Collections.emptyList());
        return map;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the empty identity hashes passed below go with a validation that
        // always succeeds.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always valid, so opening the database never fails on a schema check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "", "");
        Context context = config.context;
        // Hands the helper to the configured SQLite factory; for an in-memory build, config.name
        // is null.
        return config.sqliteOpenHelperFactory.create(
                new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false));
    }
}
