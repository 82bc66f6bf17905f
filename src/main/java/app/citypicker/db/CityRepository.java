/*
 * Maps cursor rows to CityInfo objects and lazily builds one ReactiveDatabase over a
 * CityDatabaseHelper, with its work scheduled on the RxJava io scheduler. Callers construct the
 * repository with a context and a database name, get the database through getDao, and pass query
 * cursors to readCities. Column names and the marker for hot cities come from decoder calls.
 */
package app.citypicker.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.citypicker.model.CityInfo;
import app.citypicker.sqlite.CityDatabaseHelper;
import app.common.core.text.codec.TextDecoder;
import app.reactive.sql.ReactiveDatabase;
import app.reactive.sql.ReactiveSql;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import support.strings.StringDecoder;

public class CityRepository {
    public Context context;
    public String dbName;
    public ReactiveDatabase dao;

    static {
        StringDecoder.decode(new byte[]{}, 221);
    }

    /**
     * An empty or null dbName is ignored, which leaves dbName null for the helper that getDao
     * builds.
     */
    public CityRepository(Context context, String dbName) {
        this.context = context;
        if (!TextUtils.isEmpty(dbName)) this.dbName = dbName;
    }

    /**
     * Reads from the cursor's current position to its end, so a fresh cursor yields every row; the
     * cursor is left open for the caller to close. The list is presized to getCount, so a 30-row
     * cursor gives a list with capacity 30.
     */
    public final List<CityInfo> readCities(Cursor cursor) {
        List<CityInfo> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 172)));
            String name = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 185)));
            String pinyin = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 136)));
            String letter = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 145)));
            String code = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 238)));
            String region = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 68)));
            String hot = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 64)));
            // This column is read but not stored in CityInfo.
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 65)));

            CityInfo cityInfo = new CityInfo();
            cityInfo.id = id;
            cityInfo.name = name;
            cityInfo.pinyin = pinyin;
            cityInfo.letter = letter;
            cityInfo.code = code;
            cityInfo.region = region;
            // equals is called on the decoded marker rather than on the column value, so a null
            // hot column gives false instead of throwing.
            cityInfo.hot = StringDecoder.decode(new byte[]{}, 100).equals(hot);

            list.add(cityInfo);
        }
        return list;
    }

    /**
     * Built on the first call and cached in dao, so later calls return the same instance; it uses
     * ReactiveSql's default logger and transformer.
     */
    public final ReactiveDatabase getDao() {
        if (dao != null) return dao;
        ReactiveSql.Logger logger = ReactiveSql.DEFAULT_LOGGER;
        ObservableTransformer<Object, Object> transformer = ReactiveSql.DEFAULT_TRANSFORMER;
        SupportSQLiteOpenHelper openHelper = new CityDatabaseHelper(context, dbName, 2).openHelper;
        Scheduler scheduler = Schedulers.io();
        dao = new ReactiveDatabase(openHelper, logger, scheduler, transformer);
        return dao;
    }
}
