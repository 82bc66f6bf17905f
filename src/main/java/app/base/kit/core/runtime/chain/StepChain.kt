package app.base.kit.core.runtime.chain

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume

/** Runs its steps one after another; when a step returns false or throws, stops and runs [fallback]. */
class StepChain(val name: String?) {

    /** One step; true lets the chain go on. */
    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    /** Resumes a step's continuation once; later calls are ignored. */
    class StepContinuation(private val continuation: Continuation<Boolean>) {
        private val resumed = AtomicBoolean(false)

        fun resume(value: Boolean) {
            if (resumed.compareAndSet(false, true)) continuation.resume(value)
        }
    }

    var fallback: Runnable? = null
    private val steps = ArrayList<Step>()

    fun add(step: Step): StepChain {
        steps.add(step)
        return this
    }

    /** Runs the steps in order; returns whether all of them passed. */
    suspend fun start(): Boolean {
        for (step in steps) {
            val passed = try {
                step.execute()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!passed) {
                fallback?.run()
                return false
            }
        }
        return true
    }
}
