/*
 * Adapts a Boolean callback to a coroutine Continuation, resuming it successfully with the value
 * passed in.
 */
package app.scenes.model.ap

import kotlin.Result

import kotlin.coroutines.Continuation

class ResumeContinuationLambda(val continuation: Continuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        continuation.resumeWith(Result.success(p1))
    }
}
