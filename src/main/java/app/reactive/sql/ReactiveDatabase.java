/*
 * Wraps an SQLite open helper so queries run either directly or as observables. createQuery defers
 * the call to query until subscription, runs it on the given scheduler, then applies the shared
 * transformer. query logs the SQL and reads through the helper's readable database.
 */
package app.reactive.sql;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

/** A database whose queries run as observables on the given scheduler, logged and passed through the transformer. */
public final class ReactiveDatabase {
    private final SupportSQLiteOpenHelper helper;
    private final ReactiveSql.Logger logger;
    private final Scheduler scheduler;
    private final ObservableTransformer<Object, Object> queryTransformer;

    public ReactiveDatabase(SupportSQLiteOpenHelper helper, ReactiveSql.Logger logger, Scheduler scheduler,
                            ObservableTransformer<Object, Object> queryTransformer) {
        this.helper = helper;
        this.logger = logger;
        this.scheduler = scheduler;
        this.queryTransformer = queryTransformer;
    }

    /**
     * Runs synchronously on the caller's thread.
     */
    public Cursor query(String sql, Object... args) {
        logger.log(sql);
        return helper.getReadableDatabase().query(sql, args);
    }

    @SuppressWarnings("unchecked")
    public Observable<Cursor> createQuery(String sql, Object... args) {
        Observable<Object> query = Observable.fromCallable(() -> query(sql, args));
        // The double cast turns Observable<Object> into Observable<Cursor>. It holds only while
        // the transformer emits cursors.
        return (Observable<Cursor>) (Observable<?>) query.subscribeOn(scheduler).compose(queryTransformer);
    }

    public void close() {
        helper.close();
    }
}
