/*
 * Runs read queries through Room and turns each result row into an ItemDetail. Each of the three
 * query methods follows the same path: get the SQL text, take a RoomSQLiteQuery from Room's pool
 * and bind any arguments, run it on the shared database, find every column index once, then read
 * each row into a new ItemDetail. The cursor and the statement are released in a finally block, so
 * the pooled statement goes back to the pool even when reading fails. The only shared state is the
 * RoomDatabase passed to the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.item.model.ItemDetail;
import app.strings.query.codec.QueryDecoder;
import app.strings.text.codec.TextDecoder;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements ItemResolver with three methods: two that look up rows by a list of strings, and one
 * that takes no arguments.
 */
public final class RecordDaoImpl implements ItemResolver {

    /**
     * All three methods query this database. It is public and final, so callers can reach it, but
     * the class never replaces it.
     */
    public final RoomDatabase db;

    /**
     * Stores the database without checking it; a null here only fails when a query method first
     * uses db.
     */
    public RecordDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Looks up rows by a list of ids. The SQL is built from a decoded prefix, one placeholder per
     * id, and a suffix added by QueryDecoder.appendAndBuild. Each id is bound to its own
     * placeholder. An empty list gives zero placeholders and zero arguments. A null list throws at
     * ids.size() before any query runs.
     */
    @Override
    public List<ItemDetail> resolveAll(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append(TextDecoder.decode(new byte[]{}, 46));
        final int _inputSize = ids.size();
        // Room's StringUtil.appendPlaceholders adds n comma-separated question marks. For three
        // ids that is "?,?,?", which matches the three values bound below.
        androidx.room.util.StringUtil.appendPlaceholders(sb, _inputSize);
        final String _sql = QueryDecoder.appendAndBuild(new byte[]{}, 102, sb);
        // The argument count must equal the number of placeholders, or the binding loop would run
        // past the slots that acquire reserved.
        final int _argCount = _inputSize + 0;
        // acquire takes a statement from Room's pool sized for _argCount arguments. The release in
        // the finally block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes start at 1, so the first id goes to slot 1 and the last to slot
        // ids.size().
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element is bound as SQL NULL rather than passed to bindString.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room checks here that no suspending transaction is open on this thread before the
        // blocking query runs, and throws if one is.
        db.assertNotSuspendingTransaction();
        // With maybeCopy false and no cancellation signal, DBUtil.query returns the live cursor.
        // That cursor must be closed, which the finally block does.
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the row loop, and each name comes from a
            // decoder call. getColumnIndexOrThrow throws IllegalArgumentException if the result
            // has no such column. That happens inside the try, so the cleanup still runs.
            final int _cursorIndexOfLong = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 186));
            final int _cursorIndexOfFirstText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 28));
            final int _cursorIndexOfSecondText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 95));
            final int _cursorIndexOfFirstInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 222));
            final int _cursorIndexOfSecondInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 245));
            final int _cursorIndexOfThirdText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 16));
            final int _cursorIndexOfFourthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 228));
            final int _cursorIndexOfFifthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 115));
            final int _cursorIndexOfThirdInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 50));
            final int _cursorIndexOfSixthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 125));
            // Sizing the list to getCount avoids growing it while rows are added; the result holds
            // exactly one element per row.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            // moveToNext starts before the first row and returns false when the rows run out. An
            // empty result gives an empty list, never null.
            while (_cursor.moveToNext()) {
                // Every column is checked with isNull before it is read. The values are boxed, so
                // a SQL NULL stays null instead of turning into 0 the way getLong or getInt would
                // return it.
                final Long _tmpLong;
                if (_cursor.isNull(_cursorIndexOfLong)) {
                    _tmpLong = null;
                } else {
                    _tmpLong = _cursor.getLong(_cursorIndexOfLong);
                }
                final String _tmpFirstText;
                if (_cursor.isNull(_cursorIndexOfFirstText)) {
                    _tmpFirstText = null;
                } else {
                    _tmpFirstText = _cursor.getString(_cursorIndexOfFirstText);
                }
                final String _tmpSecondText;
                if (_cursor.isNull(_cursorIndexOfSecondText)) {
                    _tmpSecondText = null;
                } else {
                    _tmpSecondText = _cursor.getString(_cursorIndexOfSecondText);
                }
                final Integer _tmpFirstInt;
                if (_cursor.isNull(_cursorIndexOfFirstInt)) {
                    _tmpFirstInt = null;
                } else {
                    _tmpFirstInt = _cursor.getInt(_cursorIndexOfFirstInt);
                }
                final Integer _tmpSecondInt;
                if (_cursor.isNull(_cursorIndexOfSecondInt)) {
                    _tmpSecondInt = null;
                } else {
                    _tmpSecondInt = _cursor.getInt(_cursorIndexOfSecondInt);
                }
                final String _tmpThirdText;
                if (_cursor.isNull(_cursorIndexOfThirdText)) {
                    _tmpThirdText = null;
                } else {
                    _tmpThirdText = _cursor.getString(_cursorIndexOfThirdText);
                }
                final String _tmpFourthText;
                if (_cursor.isNull(_cursorIndexOfFourthText)) {
                    _tmpFourthText = null;
                } else {
                    _tmpFourthText = _cursor.getString(_cursorIndexOfFourthText);
                }
                final String _tmpFifthText;
                if (_cursor.isNull(_cursorIndexOfFifthText)) {
                    _tmpFifthText = null;
                } else {
                    _tmpFifthText = _cursor.getString(_cursorIndexOfFifthText);
                }
                final Integer _tmpThirdInt;
                if (_cursor.isNull(_cursorIndexOfThirdInt)) {
                    _tmpThirdInt = null;
                } else {
                    _tmpThirdInt = _cursor.getInt(_cursorIndexOfThirdInt);
                }
                final String _tmpSixthText;
                if (_cursor.isNull(_cursorIndexOfSixthText)) {
                    _tmpSixthText = null;
                } else {
                    _tmpSixthText = _cursor.getString(_cursorIndexOfSixthText);
                }
                // Arguments are passed by position: long, two texts, two ints, three texts, an
                // int, then a text. Reordering the columns above without matching this call would
                // put values in the wrong ItemDetail fields.
                _result.add(new ItemDetail(_tmpLong,_tmpFirstText,_tmpSecondText,_tmpFirstInt,_tmpSecondInt,_tmpThirdText,_tmpFourthText,_tmpFifthText,_tmpThirdInt,_tmpSixthText));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Both calls are in
            // the finally block, so they run on a normal return and on any exception thrown while
            // reading.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a fixed query that takes no arguments and returns every row it yields as an ItemDetail.
     * The row mapping is the same as in resolveAll, but the column names are looked up through
     * their own decoder calls.
     */
    @Override
    public List<ItemDetail> getDefaults() {
        // The decoded value of this call is not used.
        TextDecoder.decode(new byte[]{}, 191);
        // The whole SQL text comes from a single decoder call; no placeholders are appended.
        final String _sql = TextDecoder.decode(new byte[]{}, 87);
        // The argument count is 0 because nothing is bound, yet the statement still has to be
        // released after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            // Each column name comes from its own decoder call. The order of these lookups is not
            // checked against the resolveAll method, so the two methods agree only if their
            // decoded names do.
            final int _cursorIndexOfLong = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 159));
            final int _cursorIndexOfFirstText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 11));
            final int _cursorIndexOfSecondText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 237));
            final int _cursorIndexOfFirstInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 12));
            final int _cursorIndexOfSecondInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 108));
            final int _cursorIndexOfThirdText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 36));
            final int _cursorIndexOfFourthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 172));
            final int _cursorIndexOfFifthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 244));
            final int _cursorIndexOfThirdInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 125));
            final int _cursorIndexOfSixthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 48));
            // Room can give a fully read, in-memory cursor, so getCount sizes the list right away.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpLong;
                if (_cursor.isNull(_cursorIndexOfLong)) {
                    _tmpLong = null;
                } else {
                    _tmpLong = _cursor.getLong(_cursorIndexOfLong);
                }
                final String _tmpFirstText;
                if (_cursor.isNull(_cursorIndexOfFirstText)) {
                    _tmpFirstText = null;
                } else {
                    _tmpFirstText = _cursor.getString(_cursorIndexOfFirstText);
                }
                final String _tmpSecondText;
                if (_cursor.isNull(_cursorIndexOfSecondText)) {
                    _tmpSecondText = null;
                } else {
                    _tmpSecondText = _cursor.getString(_cursorIndexOfSecondText);
                }
                final Integer _tmpFirstInt;
                if (_cursor.isNull(_cursorIndexOfFirstInt)) {
                    _tmpFirstInt = null;
                } else {
                    _tmpFirstInt = _cursor.getInt(_cursorIndexOfFirstInt);
                }
                final Integer _tmpSecondInt;
                if (_cursor.isNull(_cursorIndexOfSecondInt)) {
                    _tmpSecondInt = null;
                } else {
                    _tmpSecondInt = _cursor.getInt(_cursorIndexOfSecondInt);
                }
                final String _tmpThirdText;
                if (_cursor.isNull(_cursorIndexOfThirdText)) {
                    _tmpThirdText = null;
                } else {
                    _tmpThirdText = _cursor.getString(_cursorIndexOfThirdText);
                }
                final String _tmpFourthText;
                if (_cursor.isNull(_cursorIndexOfFourthText)) {
                    _tmpFourthText = null;
                } else {
                    _tmpFourthText = _cursor.getString(_cursorIndexOfFourthText);
                }
                final String _tmpFifthText;
                if (_cursor.isNull(_cursorIndexOfFifthText)) {
                    _tmpFifthText = null;
                } else {
                    _tmpFifthText = _cursor.getString(_cursorIndexOfFifthText);
                }
                final Integer _tmpThirdInt;
                if (_cursor.isNull(_cursorIndexOfThirdInt)) {
                    _tmpThirdInt = null;
                } else {
                    _tmpThirdInt = _cursor.getInt(_cursorIndexOfThirdInt);
                }
                final String _tmpSixthText;
                if (_cursor.isNull(_cursorIndexOfSixthText)) {
                    _tmpSixthText = null;
                } else {
                    _tmpSixthText = _cursor.getString(_cursorIndexOfSixthText);
                }
                // The fields are passed in the same positional order as in resolveAll. This keeps
                // ItemDetail fields consistent between the two methods.
                _result.add(new ItemDetail(_tmpLong,_tmpFirstText,_tmpSecondText,_tmpFirstInt,_tmpSecondInt,_tmpThirdText,_tmpFourthText,_tmpFifthText,_tmpThirdInt,_tmpSixthText));
            }
            return _result;
        } finally {
            // Same cleanup as resolveAll: close the cursor, then return the statement to the pool,
            // whether or not reading succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up rows by a list of keys. It is built like resolveAll, except that the prefix comes
     * from a different decoder and the suffix is added by QueryDecoder.appendAndFinish. The keys
     * are bound in list order, and null keys are bound as SQL NULL.
     */
    @Override
    public List<ItemDetail> resolveBatch(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        sb.append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 122));
        final int _inputSize = keys.size();
        // One placeholder is added per key. For keys of size 2 that is "?,?", and _argCount
        // becomes 2.
        androidx.room.util.StringUtil.appendPlaceholders(sb, _inputSize);
        final String _sql = QueryDecoder.appendAndFinish(new byte[]{}, 21, sb);
        final int _argCount = _inputSize + 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Binding starts at index 1 and moves up by one per key, so the k-th key (counting from 0)
        // fills slot k + 1.
        int _argIndex = 1;
        for (String _item : keys) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The same check as in the other methods: no suspending transaction may be open when this
        // blocking query runs.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            // The column indexes are resolved before any row is read. A missing column throws
            // here, and the finally block still frees the cursor and the statement.
            final int _cursorIndexOfLong = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 13));
            final int _cursorIndexOfFirstText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 132));
            final int _cursorIndexOfSecondText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 2));
            final int _cursorIndexOfFirstInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 157));
            final int _cursorIndexOfSecondInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    TextDecoder.decode(new byte[]{}, 213));
            final int _cursorIndexOfThirdText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 209));
            final int _cursorIndexOfFourthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 59));
            final int _cursorIndexOfFifthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 121));
            final int _cursorIndexOfThirdInt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 252));
            final int _cursorIndexOfSixthText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 122));
            // The list capacity follows the row count, and each row adds exactly one ItemDetail.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpLong;
                if (_cursor.isNull(_cursorIndexOfLong)) {
                    _tmpLong = null;
                } else {
                    _tmpLong = _cursor.getLong(_cursorIndexOfLong);
                }
                final String _tmpFirstText;
                if (_cursor.isNull(_cursorIndexOfFirstText)) {
                    _tmpFirstText = null;
                } else {
                    _tmpFirstText = _cursor.getString(_cursorIndexOfFirstText);
                }
                final String _tmpSecondText;
                if (_cursor.isNull(_cursorIndexOfSecondText)) {
                    _tmpSecondText = null;
                } else {
                    _tmpSecondText = _cursor.getString(_cursorIndexOfSecondText);
                }
                final Integer _tmpFirstInt;
                if (_cursor.isNull(_cursorIndexOfFirstInt)) {
                    _tmpFirstInt = null;
                } else {
                    _tmpFirstInt = _cursor.getInt(_cursorIndexOfFirstInt);
                }
                final Integer _tmpSecondInt;
                if (_cursor.isNull(_cursorIndexOfSecondInt)) {
                    _tmpSecondInt = null;
                } else {
                    _tmpSecondInt = _cursor.getInt(_cursorIndexOfSecondInt);
                }
                final String _tmpThirdText;
                if (_cursor.isNull(_cursorIndexOfThirdText)) {
                    _tmpThirdText = null;
                } else {
                    _tmpThirdText = _cursor.getString(_cursorIndexOfThirdText);
                }
                final String _tmpFourthText;
                if (_cursor.isNull(_cursorIndexOfFourthText)) {
                    _tmpFourthText = null;
                } else {
                    _tmpFourthText = _cursor.getString(_cursorIndexOfFourthText);
                }
                final String _tmpFifthText;
                if (_cursor.isNull(_cursorIndexOfFifthText)) {
                    _tmpFifthText = null;
                } else {
                    _tmpFifthText = _cursor.getString(_cursorIndexOfFifthText);
                }
                final Integer _tmpThirdInt;
                if (_cursor.isNull(_cursorIndexOfThirdInt)) {
                    _tmpThirdInt = null;
                } else {
                    _tmpThirdInt = _cursor.getInt(_cursorIndexOfThirdInt);
                }
                final String _tmpSixthText;
                if (_cursor.isNull(_cursorIndexOfSixthText)) {
                    _tmpSixthText = null;
                } else {
                    _tmpSixthText = _cursor.getString(_cursorIndexOfSixthText);
                }
                // The constructor argument order matches the other two methods, so all three
                // return ItemDetail objects whose fields are filled the same way.
                _result.add(new ItemDetail(_tmpLong,_tmpFirstText,_tmpSecondText,_tmpFirstInt,_tmpSecondInt,_tmpThirdText,_tmpFourthText,_tmpFifthText,_tmpThirdInt,_tmpSixthText));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement here keeps the pooled statement from
            // leaking when any read above throws.
            _cursor.close();
            _statement.release();
        }
    }
}
