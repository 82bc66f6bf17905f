// Stand-in for the com.dn.vi base library's step runner, which no registry serves.
package com.dn.vi.app.base.helper

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Runs its steps one after the other. */
class StepRunner(private val steps: List<suspend () -> Unit>?) {
    private val added = ArrayList<Step>()

    suspend fun execute() {
        steps?.forEach { it() }
    }

    fun add(step: Step) {
        added.add(step)
    }

    /** Runs the added steps in order; a step answering false ends the run. */
    suspend fun runAll() {
        for (step in added) {
            if (!step.runAndAwait()) break
        }
    }

    /** Run when a step answers false (the run is cut short). */
    var onStart: Runnable? = null

    /** Run when every added step has answered true. */
    var onFinish: Runnable? = null

    /** Runs the added steps in order, then [onFinish]; a step answering false runs [onStart] and ends the run. */
    suspend fun runSteps() {
        for (step in added) {
            if (!step.runAndAwait()) {
                onStart?.run()
                return
            }
        }
        onFinish?.run()
    }

    /** One step: suspends until its work is done, true to go on with the next. */
    abstract class Step {
        abstract suspend fun runAndAwait(): Boolean
    }

    /** Resumes a step's continuation once. */
    class StepContinuation(private val continuation: Continuation<Boolean>) {
        private val resumed = AtomicBoolean(false)

        fun resume(result: Boolean) {
            if (resumed.compareAndSet(false, true)) continuation.resume(result)
        }
    }
}
