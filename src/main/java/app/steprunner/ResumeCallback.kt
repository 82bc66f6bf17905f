package app.steprunner

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with true whenever called, whatever code arrives.
 */
class ResumeCallback(private val cont: Continuation<Boolean>): (Int) -> Unit {
    override fun invoke(code: Int) {
        cont.resume(true)
    }
}
