/*
 * Resumes a suspended coroutine with the callback's second argument cast to Boolean and ignores
 * the first argument.
 */
package ad.reward.internal.handlers

import app.download.model.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FragmentResultCallback2<T, O>(
    private val continuation: Continuation<Boolean>
) : BiConsumer<T, O> {

    override fun accept(fragment: T, result: O) {
        continuation.resume(result as Boolean)
    }
}
