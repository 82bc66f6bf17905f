/*
 * Implements a Room DAO for `Checkpoint` rows. It can insert and delete arrays of entries, clear
 * the table, and read rows back either all at once or with one `long` argument bound. The
 * constructor builds the insert adapter, the delete adapter and the shared clear statement once,
 * and every call reuses them against the same `RoomDatabase`. Each write runs through
 * `CoroutinesRoom.execute` in its own transaction, and each read maps cursor rows into new
 * `Checkpoint` objects. Every method returns `Object` because it is a suspend function, so the
 * result may be the coroutine suspension marker.
 */
package app.library.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.CursorColumns;
import app.strings.StringCipher;
import app.text.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LotteryRecordDaoImpl implements CheckpointDao {
    // Shared by the three adapters and by every query, so all work goes to one database instance.
    public final RoomDatabase database;

    // Binds three parameters in fixed positions: 1 is the index, 2 is the timestamp and 3 is the
    // count. The placeholders in its SQL must follow the same order.
    public final EntityInsertionAdapter<Checkpoint> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<Checkpoint> deletionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public LotteryRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Checkpoint>(database) {
            @Override
            public String createQuery() {
                // The SQL text comes from `StringCipher.decode`, and its placeholders must line up
                // with the three binds in `bind`.
                return StringCipher.decode(new byte[]{}, 8);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Checkpoint entity) {
                Integer index = entity.index;
                // A null index is bound as SQL NULL; unboxing it with `bindLong` would throw
                // `NullPointerException`.
                if (index == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, index);
                }
                statement.bindLong(2, entity.timestamp);
                statement.bindLong(3, entity.count);
            }
        };
        // Binds only the index, so timestamp and count play no part in which row a delete targets.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Checkpoint>(database) {
            @Override
            public String createQuery() {
                return StringCipher.decode(new byte[]{}, 182);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Checkpoint entity) {
                Integer index = entity.index;
                if (index == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, index);
                }
            }
        };
        // Takes no parameters, so `clearAll` can acquire it and run it without any binding.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 8);
                return StringDecoder.decode(new byte[]{}, 17);
            }
        };
    }

    @Override
    public Object delete(final Checkpoint[] entries, Continuation<? super Unit> ycontinuation) {
        // Passing `true` makes Room run the callable on its transaction executor, so this write
        // does not run concurrently with other transactions.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Throws if called from inside a coroutine transaction, where this blocking begin
                // and end pairing is not allowed.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // Runs the bound delete once per entry. An empty array deletes nothing but
                    // still commits.
                    deletionAdapter.handleMultiple(entries);
                    // Without this call, `endTransaction` rolls the work back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction even when a delete throws; the exception then
                    // propagates and nothing is committed.
                    database.endTransaction();
                }
            }
        }, ycontinuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> ycontinuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in `finally`, so the shared
                // statement goes back to its pool even when the update fails.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // The number of affected rows is returned here but is discarded.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        }, ycontinuation);
    }

    @Override
    public Object insertEntries(final Checkpoint[] entries, Continuation<? super Unit> ycontinuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // Inserts every entry inside one transaction. If any insert throws,
                    // `setTransactionSuccessful` is skipped and the entries already inserted in
                    // this call roll back too.
                    insertionAdapter.insert(entries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, ycontinuation);
    }

    @Override
    public Object getAll(Continuation<? super List<Checkpoint>> ycontinuation) {
        StringDecoder.decode(new byte[]{}, 110);
        // Acquired with zero argument slots because nothing is bound. The callable's `finally`
        // releases it back to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 117), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // `false` means no transaction is opened. The cancellation signal lets Room cancel the
        // query when the coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Checkpoint>>() {
            @Override
            public List<Checkpoint> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query.
                    // `getColumnIndexOrThrow` throws if a column is missing from the result.
                    final int _cursorIndexOfIndex = CursorColumns.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 93));
                    final int _cursorIndexOfTimestamp = CursorColumns.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 141));
                    final int _cursorIndexOfCount = CursorColumns.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 46));
                    // Presized to the row count, so the list does not grow while rows are added.
                    final ArrayList<Checkpoint> _result = new ArrayList<Checkpoint>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        // The constructor takes only timestamp and count, so the index is assigned
                        // after it.
                        final Checkpoint _item = new Checkpoint(_tmpTimestamp, _tmpCount);
                        final Integer _tmpIndex;
                        // `getInt` returns 0 for NULL, so this check keeps an unset index as null.
                        // For example, a row with a NULL index, timestamp 1000 and count 3 becomes
                        // `Checkpoint(1000, 3)` with a null index.
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        _item.index = _tmpIndex;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query here frees both whether the
                    // mapping succeeds or throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, ycontinuation);
    }

    @Override
    public Object getSince(long lastUpdate, Continuation<? super List<Checkpoint>> ycontinuation) {
        StringDecoder.decode(new byte[]{}, 255);
        // Acquired with one argument slot, which matches the single bind below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringCipher.decode(new byte[]{}, 43), 1);
        int _argIndex = 1;
        // `lastUpdate` is bound before the callable runs, so the statement already holds it when
        // the query executes.
        _statement.bindLong(_argIndex, lastUpdate);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Checkpoint>>() {
            @Override
            public List<Checkpoint> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Reads rows the same way `getAll`'s callable does: columns by name, a
                    // nullable index and a new `Checkpoint` per row.
                    final int _cursorIndexOfIndex = CursorColumns.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 130));
                    final int _cursorIndexOfTimestamp = CursorColumns.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 156));
                    final int _cursorIndexOfCount = CursorColumns.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 104));
                    final ArrayList<Checkpoint> _result = new ArrayList<Checkpoint>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final Checkpoint _item = new Checkpoint(_tmpTimestamp, _tmpCount);
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        _item.index = _tmpIndex;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, ycontinuation);
    }
}
