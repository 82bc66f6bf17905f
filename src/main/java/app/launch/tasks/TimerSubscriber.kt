/*
 * Emits the stored offset once per subscription, unless the emitter is already disposed. It never
 * calls onComplete or onError.
 */
package app.launch.tasks

import app.lifecycle.core.storage.Storage
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object TimerSubscriber : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        if (!emitter.isDisposed) {
            emitter.onNext(Storage.getInstance().storedOffset)
        }
    }
}
