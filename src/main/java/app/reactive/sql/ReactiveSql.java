package app.reactive.sql;

import android.util.Log;

import io.reactivex.rxjava3.core.ObservableTransformer;

/** Defaults of the reactive database: a logger writing to logcat and a query transformer that passes through. */
public final class ReactiveSql {
    public interface Logger {
        void log(String message);
    }

    public static final Logger DEFAULT_LOGGER = message -> Log.d(ReactiveSql.class.getSimpleName(), message);

    public static final ObservableTransformer<Object, Object> DEFAULT_TRANSFORMER = upstream -> upstream;

    private ReactiveSql() {
    }
}
