/*
 * Runs read queries against a Room database and maps the rows to plain values for the PhraseSource
 * interface. Every method follows the same path: get the query text, take a pooled RoomSQLiteQuery
 * sized to its placeholders, bind the arguments, check the transaction state, run the query
 * through DBUtil, map the cursor, then close the cursor and release the statement in a finally
 * block. The list methods collect column 0 of every row. The Phrase methods read only the first
 * row into a Phrase and return null when there are no rows. The only shared state is the database
 * handle given to the constructor.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.dictionary.model.Phrase;
import app.util.text.codec.internal.ByteStringDecoder;
import common.text.StringDecoder;
import androidx.room.RoomSQLiteQuery;

// Query implementations; the SQL and the column names are decoded at run time.
public final class CachedPageDao implements PhraseSource {
    /**
     * The single database every query runs against; it is set once in the constructor, and nothing
     * in this class reassigns it.
     */
    public final RoomDatabase __db;

    /**
     * Only stores the handle; no query runs until a PhraseSource method is called.
     */
    public CachedPageDao(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<String> suggestWords(final String queryLiteral, final int limitArg) {
        StringDecoder.decode(new byte[]{}, 68);
        // This text must hold exactly two placeholders, the search text first and the row limit
        // second, because the statement below is acquired for two arguments.
        final String _sql = ByteStringDecoder.decode(new byte[]{}, 162);
        // Takes a statement from Room's shared pool with room for two arguments; it goes back to
        // the pool at the release call in the finally block and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Bind indices start at 1, as in SQLite, so queryLiteral fills the first placeholder.
        _statement.bindString(_argIndex, queryLiteral);
        _argIndex = 2;
        // The int limit is widened to long; for example, suggestWords("ab", 5) binds "ab" at index
        // 1 and 5 at index 2.
        _statement.bindLong(_argIndex, limitArg);
        // Must run before the query: Room throws here if this blocking call is made inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal, so the query runs to completion on the calling thread.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // The capacity comes from the row count; with zero rows the method returns an empty
            // list, never null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only column 0 is read. A NULL value becomes a null element instead of being
                // skipped, so three rows "x", NULL, "z" give the list ["x", null, "z"] of size 3.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both run in finally so a
            // failure while mapping still frees them.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same flow and result shape as suggestWords; only the query text differs, and the elements
     * keep the cursor's row order.
     */
    @Override
    public List<String> suggestPhrases(final String queryLiteral, final int limitArg) {
        ByteStringDecoder.decode(new byte[]{}, 203);
        final String _sql = StringDecoder.decode(new byte[]{}, 225);
        // Two arguments again, so the query text must have two placeholders in the same order:
        // text, then limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, queryLiteral);
        _argIndex = 2;
        // A limit of 0 is bound as 0; what the query does with it depends on the query text.
        _statement.bindLong(_argIndex, limitArg);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // An empty result gives an empty list sized 0.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // NULL in column 0 is kept as a null entry, so callers must allow null elements.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor and puts the statement back in the pool whether the loop finished
            // or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Takes no arguments and maps at most one row into a Phrase, returning null when the query
     * finds nothing.
     */
    @Override
    public Phrase emptyPhrase() {
        ByteStringDecoder.decode(new byte[]{}, 62);
        final String _sql = ByteStringDecoder.decode(new byte[]{}, 33);
        // Zero placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // All seven column positions are looked up by name before any row is read. A name
            // missing from the result throws IllegalArgumentException, even when the result has no
            // rows.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 165));
            final int _cursorIndexOfWordEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 50));
            final int _cursorIndexOfBatchTagId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 65));
            final int _cursorIndexOfReading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 252));
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 94));
            final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 218));
            final int _cursorIndexOfBackLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 3));
            final Phrase _result;
            // Only the first row is used; any further rows are ignored, and no row at all leads to
            // the null result below.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // The id is read as a primitive long with no NULL check, unlike the six text
                // columns that follow.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpWordEntryId;
                // Each text column is checked for NULL first, so a NULL in the table becomes a
                // null field in the Phrase instead of a string.
                if (_cursor.isNull(_cursorIndexOfWordEntryId)) {
                    _tmpWordEntryId = null;
                } else {
                    _tmpWordEntryId = _cursor.getString(_cursorIndexOfWordEntryId);
                }
                final String _tmpBatchTagId;
                if (_cursor.isNull(_cursorIndexOfBatchTagId)) {
                    _tmpBatchTagId = null;
                } else {
                    _tmpBatchTagId = _cursor.getString(_cursorIndexOfBatchTagId);
                }
                final String _tmpReading;
                if (_cursor.isNull(_cursorIndexOfReading)) {
                    _tmpReading = null;
                } else {
                    _tmpReading = _cursor.getString(_cursorIndexOfReading);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBackLanguage;
                if (_cursor.isNull(_cursorIndexOfBackLanguage)) {
                    _tmpBackLanguage = null;
                } else {
                    _tmpBackLanguage = _cursor.getString(_cursorIndexOfBackLanguage);
                }
                // The argument order must match the Phrase constructor. The six values after the
                // id are all Strings, so swapping two of them would still compile and quietly
                // store fields in the wrong places.
                _result = new Phrase(_tmpId,_tmpWordEntryId,_tmpBatchTagId,_tmpReading,_tmpContent,_tmpSource,_tmpBackLanguage);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including a thrown column lookup, so the pooled statement is
            // always returned.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds two text keys and maps the first row of the result into a Phrase, or returns null if
     * there are none; it does only what the query text does and reads back one row.
     */
    @Override
    public Phrase createPhrase(final String firstKey, final String secondKey) {
        ByteStringDecoder.decode(new byte[]{}, 163);
        final String _sql = StringDecoder.decode(new byte[]{}, 213);
        // Two placeholders: firstKey fills the first and secondKey the second, so swapping the
        // arguments changes which columns they are matched against.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, firstKey);
        _argIndex = 2;
        _statement.bindString(_argIndex, secondKey);
        // Room throws here if this blocking call is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // The column names are resolved once per call, so the row mapping below does not
            // depend on the column order in the query text.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 225));
            final int _cursorIndexOfWordEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 44));
            final int _cursorIndexOfBatchTagId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 219));
            final int _cursorIndexOfReading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 36));
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 79));
            final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 68));
            final int _cursorIndexOfBackLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 92));
            final Phrase _result;
            // moveToFirst returns false for an empty result, which sends control to the null
            // result.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // The id has no NULL branch and is taken as a long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpWordEntryId;
                if (_cursor.isNull(_cursorIndexOfWordEntryId)) {
                    _tmpWordEntryId = null;
                } else {
                    _tmpWordEntryId = _cursor.getString(_cursorIndexOfWordEntryId);
                }
                final String _tmpBatchTagId;
                if (_cursor.isNull(_cursorIndexOfBatchTagId)) {
                    _tmpBatchTagId = null;
                } else {
                    _tmpBatchTagId = _cursor.getString(_cursorIndexOfBatchTagId);
                }
                final String _tmpReading;
                if (_cursor.isNull(_cursorIndexOfReading)) {
                    _tmpReading = null;
                } else {
                    _tmpReading = _cursor.getString(_cursorIndexOfReading);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBackLanguage;
                if (_cursor.isNull(_cursorIndexOfBackLanguage)) {
                    _tmpBackLanguage = null;
                } else {
                    _tmpBackLanguage = _cursor.getString(_cursorIndexOfBackLanguage);
                }
                // Built only when a row exists; all seven values come from that same first row.
                _result = new Phrase(_tmpId,_tmpWordEntryId,_tmpBatchTagId,_tmpReading,_tmpContent,_tmpSource,_tmpBackLanguage);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same shape as createPhrase with different query text: two text keys in, the first matching
     * row out as a Phrase, or null.
     */
    @Override
    public Phrase findPhrase(final String firstKey, final String secondKey) {
        StringDecoder.decode(new byte[]{}, 166);
        final String _sql = ByteStringDecoder.decode(new byte[]{}, 16);
        // Sized for exactly two bound arguments, so the query text must hold two placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, firstKey);
        _argIndex = 2;
        _statement.bindString(_argIndex, secondKey);
        __db.assertNotSuspendingTransaction();
        // The query runs synchronously, with no in-memory copy of the cursor and no cancellation
        // signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Every getColumnIndexOrThrow call throws if its name is absent, so a result that
            // lacks any of the seven columns fails before the row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 58));
            final int _cursorIndexOfWordEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 86));
            final int _cursorIndexOfBatchTagId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 242));
            final int _cursorIndexOfReading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 88));
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 171));
            final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 58));
            final int _cursorIndexOfBackLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 188));
            final Phrase _result;
            // Extra rows beyond the first are never visited.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpWordEntryId;
                if (_cursor.isNull(_cursorIndexOfWordEntryId)) {
                    _tmpWordEntryId = null;
                } else {
                    _tmpWordEntryId = _cursor.getString(_cursorIndexOfWordEntryId);
                }
                final String _tmpBatchTagId;
                if (_cursor.isNull(_cursorIndexOfBatchTagId)) {
                    _tmpBatchTagId = null;
                } else {
                    _tmpBatchTagId = _cursor.getString(_cursorIndexOfBatchTagId);
                }
                final String _tmpReading;
                if (_cursor.isNull(_cursorIndexOfReading)) {
                    _tmpReading = null;
                } else {
                    _tmpReading = _cursor.getString(_cursorIndexOfReading);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBackLanguage;
                if (_cursor.isNull(_cursorIndexOfBackLanguage)) {
                    _tmpBackLanguage = null;
                } else {
                    _tmpBackLanguage = _cursor.getString(_cursorIndexOfBackLanguage);
                }
                // Seven values in constructor order: id, then the six text fields as read above.
                _result = new Phrase(_tmpId,_tmpWordEntryId,_tmpBatchTagId,_tmpReading,_tmpContent,_tmpSource,_tmpBackLanguage);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The finally block runs even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns column 0 of every row as a list, with the search text and the row limit bound in
     * that order.
     */
    @Override
    public List<String> listRelated(final String queryLiteral, final int limitArg) {
        StringDecoder.decode(new byte[]{}, 49);
        final String _sql = ByteStringDecoder.decode(new byte[]{}, 129);
        // The pooled statement holds two arguments; binding a third index would fall outside the
        // space it was acquired with.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, queryLiteral);
        _argIndex = 2;
        // The limit is bound as a long value at index 2.
        _statement.bindLong(_argIndex, limitArg);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the row count, so an empty result gives an empty list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // NULLs stay in the list as null entries instead of being dropped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor, then returns the statement to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same path as listRelated with different query text; the result keeps the cursor's row order
     * and may contain null entries.
     */
    @Override
    public List<String> listSimilar(final String queryLiteral, final int limitArg) {
        ByteStringDecoder.decode(new byte[]{}, 84);
        final String _sql = ByteStringDecoder.decode(new byte[]{}, 196);
        // Two arguments: the text first, then the limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, queryLiteral);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limitArg);
        // Room throws here if this blocking call is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Zero rows yield an empty list, never null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL in column 0 is added as null.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every path, so the statement never stays out of the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds two text keys and turns the first result row into a Phrase, or returns null when the
     * query finds no row.
     */
    @Override
    public Phrase fetchPhrase(final String firstKey, final String secondKey) {
        StringDecoder.decode(new byte[]{}, 229);
        final String _sql = StringDecoder.decode(new byte[]{}, 204);
        // Two placeholders, filled by firstKey and then secondKey.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, firstKey);
        _argIndex = 2;
        _statement.bindString(_argIndex, secondKey);
        __db.assertNotSuspendingTransaction();
        // The query runs to completion on the calling thread.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name up front; any missing name throws before the
            // row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 180));
            final int _cursorIndexOfWordEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 211));
            final int _cursorIndexOfBatchTagId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 30));
            final int _cursorIndexOfReading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 221));
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 128));
            final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 161));
            final int _cursorIndexOfBackLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 235));
            final Phrase _result;
            // Only the first row is mapped; with none the method returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // The id is read as a long with no NULL branch.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpWordEntryId;
                if (_cursor.isNull(_cursorIndexOfWordEntryId)) {
                    _tmpWordEntryId = null;
                } else {
                    _tmpWordEntryId = _cursor.getString(_cursorIndexOfWordEntryId);
                }
                final String _tmpBatchTagId;
                if (_cursor.isNull(_cursorIndexOfBatchTagId)) {
                    _tmpBatchTagId = null;
                } else {
                    _tmpBatchTagId = _cursor.getString(_cursorIndexOfBatchTagId);
                }
                final String _tmpReading;
                if (_cursor.isNull(_cursorIndexOfReading)) {
                    _tmpReading = null;
                } else {
                    _tmpReading = _cursor.getString(_cursorIndexOfReading);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBackLanguage;
                if (_cursor.isNull(_cursorIndexOfBackLanguage)) {
                    _tmpBackLanguage = null;
                } else {
                    _tmpBackLanguage = _cursor.getString(_cursorIndexOfBackLanguage);
                }
                // The constructor order (id, then the six text fields) must match Phrase;
                // mismatched text arguments would still compile.
                _result = new Phrase(_tmpId,_tmpWordEntryId,_tmpBatchTagId,_tmpReading,_tmpContent,_tmpSource,_tmpBackLanguage);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same flow as the other two-key Phrase methods: bind both keys, map the first row, return
     * null when there is none.
     */
    @Override
    public Phrase lookupPhrase(final String firstKey, final String secondKey) {
        StringDecoder.decode(new byte[]{}, 134);
        final String _sql = StringDecoder.decode(new byte[]{}, 145);
        // Acquired for two arguments; the query text must match that count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, firstKey);
        _argIndex = 2;
        _statement.bindString(_argIndex, secondKey);
        // Must precede the query; Room throws if this blocking call is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // All seven lookups throw IllegalArgumentException if the result lacks that column
            // name, and this happens even for an empty result.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 195));
            final int _cursorIndexOfWordEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 231));
            final int _cursorIndexOfBatchTagId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 206));
            final int _cursorIndexOfReading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 16));
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 18));
            final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 120));
            final int _cursorIndexOfBackLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 210));
            final Phrase _result;
            // No row means a null result; any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpWordEntryId;
                if (_cursor.isNull(_cursorIndexOfWordEntryId)) {
                    _tmpWordEntryId = null;
                } else {
                    _tmpWordEntryId = _cursor.getString(_cursorIndexOfWordEntryId);
                }
                final String _tmpBatchTagId;
                if (_cursor.isNull(_cursorIndexOfBatchTagId)) {
                    _tmpBatchTagId = null;
                } else {
                    _tmpBatchTagId = _cursor.getString(_cursorIndexOfBatchTagId);
                }
                final String _tmpReading;
                if (_cursor.isNull(_cursorIndexOfReading)) {
                    _tmpReading = null;
                } else {
                    _tmpReading = _cursor.getString(_cursorIndexOfReading);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpBackLanguage;
                if (_cursor.isNull(_cursorIndexOfBackLanguage)) {
                    _tmpBackLanguage = null;
                } else {
                    _tmpBackLanguage = _cursor.getString(_cursorIndexOfBackLanguage);
                }
                // Every field comes from the first row, and NULL text columns arrive as null.
                _result = new Phrase(_tmpId,_tmpWordEntryId,_tmpBatchTagId,_tmpReading,_tmpContent,_tmpSource,_tmpBackLanguage);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor first, then statement, in finally so both are freed on any path.
            _cursor.close();
            _statement.release();
        }
    }
}
