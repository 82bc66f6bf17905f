/*
 * Holds one unit of work: a label, a priority, an id from a shared counter, a state that
 * MessageScheduler moves from scheduled to started, and the Runnable to run.
 */
package app.scheduler

import strings.StringCipher
import java.util.concurrent.atomic.AtomicInteger

class Task(val label: String, val priority: Int) {
    /**
     * Must be set before dispatch runs the task, or reading it throws.
     */
    lateinit var action: Runnable

    val id = idSequence.getAndIncrement()
    var state = STATE_SCHEDULED

    override fun toString() = "${'{'}$label${':'}$priority${StringCipher.decode(byteArrayOf(), 96)}$id${':'}${hashCode()}${'}'}"

    /**
     * Equality ignores id and state, so two tasks with the same label and priority are equal even
     * though removeById tells them apart.
     */
    override fun equals(other: Any?) =
            if (this === other) true
            else other is Task && label == other.label && priority == other.priority

    override fun hashCode() = label.hashCode() * 31 + priority

    companion object {
        val idSequence = AtomicInteger(1)
        const val STATE_SCHEDULED = 1
        const val STATE_STARTED = 2
    }
}
