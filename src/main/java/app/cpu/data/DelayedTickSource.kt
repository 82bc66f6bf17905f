/*
 * Emits one Long, the difference between two back-to-back clock reads in milliseconds, to each
 * subscriber, logs it first, then completes.
 */
package app.cpu.data

import app.util.text.codec.impl.StringCodec
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class DelayedTickSource<T> : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - currentTimeMillis
        NewsStore.dataStore
            .log(StringCodec.decode(byteArrayOf(), 248) + elapsed)
        // Skips both emission and completion when the subscriber has already disposed.
        if (!emitter.isDisposed) {
            emitter.onNext(elapsed)
            emitter.onComplete()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DelayedTickSource<Any>()
    }
}
