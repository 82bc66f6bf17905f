/*
 * Declares a dispatcher contract that refreshes, accepts Checkpoint events and reads or replaces
 * TimedCounter state.
 */
package app.data.source

import app.cache.entry.Checkpoint
import app.cache.entry.TimedCounter

interface Dispatcher2 {
    fun refresh()
    fun submitEvent(checkpoint: Checkpoint)
    fun getState(): TimedCounter
    fun getEvents(): Checkpoint
    fun setState(state: TimedCounter)
}
