package sdk.flow.step.core.api.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import sdk.base.common.kit.fragment.runner.Runner

/**
 * Adds to [runner] a step that hands [block] its continuation and waits until the block resumes it; the step of an
 * [owner] already destroyed answers false.
 */
fun addStep(owner: LifecycleOwner, runner: Runner, block: (Continuation<Boolean>) -> Unit) {
    runner.add {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) false
        else suspendCoroutine<Boolean> { continuation -> block(continuation) }
    }
}
