package ads.presentation.core.common.time

import io.reactivex.rxjava3.core.Maybe

/** The time the last dialog ad was shown in this run: empty until [mark] is called. */
object TimestampSource {
    @Volatile
    private var lastShown = 0L

    fun mark(time: Long = System.currentTimeMillis()) {
        lastShown = time
    }

    fun timestamp(): Maybe<Long> = if (lastShown > 0L) Maybe.just(lastShown) else Maybe.empty()
}
