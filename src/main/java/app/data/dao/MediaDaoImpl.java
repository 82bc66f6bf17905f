/*
 * Implements the recycled-item data access interface on top of Room. Rows are written through an
 * insertion adapter and removed through one shared delete statement. They are read back either
 * once on the caller's thread or as LiveData that re-runs its query when the watched table
 * changes. Every read maps five cursor columns onto a RecycledItem in the same order the insert
 * binds them, turning SQL NULL into Java null. Writes run inside their own transaction, and the
 * blocking calls assert that they are not inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.util.strings.codec.ByteStringDecoder;
import app.common.util.text.StringDecoder;
import app.data.entity.RecycledItem;

/**
 * Holds the database plus two reusable statement helpers that are built once in the constructor,
 * and every method goes through this one database instance.
 */
public final class MediaDaoImpl implements RecycledDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecycledItem> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public MediaDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The adapter owns the compiled insert, and bind fills positions 1 to 5 from the item, so
        // the order here must match the column list of the insert query.
        this.insertionAdapter = new EntityInsertionAdapter<RecycledItem>(database) {
            @Override
            public String createQuery() {
                return oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 124);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecycledItem value) {
                // The id is bound without a null check, so it must be present. The other four
                // fields go in as SQL NULL when missing: an item with no expiry binds NULL at
                // position 5.
                stmt.bindLong(1, value.getItemId());
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getDeletedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDeletedAt());
                }
                if (value.getOriginalPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOriginalPath());
                }
                if (value.getExpiresAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getExpiresAt());
                }
            }
        };
        new AtomicBoolean(false);
        // A single delete statement is shared across calls: deleteById acquires it, binds the id
        // at position 1 and releases it afterwards.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 207);
                return oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 231);
            }
        };
    }

    @Override
    public long insert(RecycledItem item) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // insert back.
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the new row.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<RecycledItem>> getAllItems() {
        StringDecoder.decode(new byte[]{}, 248);
        // The query takes no arguments, hence 0 bind slots. It is not released here because the
        // LiveData re-runs it on every refresh.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 147), 0);
        // watches the table the database's invalidation tracker knows (GalleryDataBase_Impl), so changes refresh it
        return this.database.getInvalidationTracker().createLiveData(new String[]{ByteStringDecoder.decode(new byte[0], 20)}, false, new Callable<List<RecycledItem>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<RecycledItem> call() throws Exception {
                Long l;
                Long l2;
                String d;
                // Each refresh opens a fresh cursor, which is closed in finally while the query
                // itself stays acquired.
                Cursor query = DBUtil.query(MediaDaoImpl.this.database, acquire, false, null);
                try {
                    // Column positions are looked up by name once per run rather than per row, and
                    // a missing column throws instead of reading the wrong field.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 5));
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 104));
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 143));
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 18));
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 218));
                    // Capacity is the row count, so an empty table yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        // Nullable columns are checked with isNull first, so NULL becomes null
                        // rather than whatever getLong or getString would return for it.
                        if (query.isNull(columnIndexOrThrow2)) {
                            d = null;
                        } else {
                            d = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndexOrThrow3));
                        }
                        String d2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        if (query.isNull(columnIndexOrThrow5)) {
                            l2 = null;
                        } else {
                            l2 = Long.valueOf(query.getLong(columnIndexOrThrow5));
                        }
                        // The constructor arguments come in the order long, string, long, string,
                        // long, the same order bind uses for positions 1 to 5.
                        arrayList.add(new RecycledItem(j, d, l, d2, l2));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public List<RecycledItem> getAllItemsNow() {
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 222);
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 191), 0);
        // This is a synchronous read on the calling thread, unlike getAllItems, and the assertion
        // rejects calls made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 85));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 219));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 144));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 110));
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 122));
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Uses the same per-row mapping as getAllItems, written inline, with each nullable
                // column falling back to null.
                arrayList.add(new RecycledItem(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5))));
            }
            return arrayList;
        } finally {
            query.close();
            // The query is released together with the cursor because this one-shot read never runs
            // it again.
            acquire.release();
        }
    }

    @Override
    public void deleteById(long itemId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding, and the release in finally returns it
        // for the next call even if the update throws.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        acquire.bindLong(1, itemId);
        this.database.beginTransaction();
        try {
            // The number of affected rows returned here is discarded, so callers cannot tell
            // whether anything was removed.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }

    @Override
    public LiveData<List<RecycledItem>> getItemsByPath(String path) {
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 105);
        // There is one bind slot for the path. It is bound once here, so every refresh of the
        // LiveData reuses the same path value.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 163), 1);
        acquire.bindString(1, path);
        // Watches the same table name as getAllItems, so a change that refreshes one also
        // refreshes the other.
        return this.database.getInvalidationTracker().createLiveData(new String[]{ByteStringDecoder.decode(new byte[0], 20)}, false, new Callable<List<RecycledItem>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<RecycledItem> call() throws Exception {
                Long l;
                Long l2;
                String string;
                // As in getAllItems, each re-run reads the current rows with the path bound at
                // creation and closes its own cursor.
                Cursor query = DBUtil.query(MediaDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 232));
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 93));
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 239));
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 75));
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 137));
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        if (query.isNull(columnIndexOrThrow2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndexOrThrow3));
                        }
                        String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        if (query.isNull(columnIndexOrThrow5)) {
                            l2 = null;
                        } else {
                            l2 = Long.valueOf(query.getLong(columnIndexOrThrow5));
                        }
                        arrayList.add(new RecycledItem(j, string, l, string2, l2));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }
}
