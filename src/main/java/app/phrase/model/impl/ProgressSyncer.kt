/*
 * Keeps in memory a daily counter, replaced by a fresh one whenever its timestamp falls on another
 * day, and the last submitted checkpoint, stamped with the submit time.
 */
package app.phrase.model.impl

import app.cache.entry.Checkpoint
import app.cache.entry.TimedCounter
import app.data.source.Dispatcher2
import app.lottery.animation.effect.DateUtils

/** The idiom game's progress: today's play counter (a new one each day) and the answered-puzzle checkpoint. */
class ProgressSyncer : Dispatcher2 {

    private var state = TimedCounter()

    private var events = Checkpoint()

    override fun refresh() {
        if (DateUtils.isDifferentDay(state.timestamp)) state = TimedCounter()
    }

    override fun submitEvent(checkpoint: Checkpoint) {
        checkpoint.timestampMillis = System.currentTimeMillis()
        events = checkpoint
    }

    override fun getState(): TimedCounter {
        // The day check runs first, so a counter from an earlier day is never handed out.
        refresh()
        return state
    }

    override fun getEvents(): Checkpoint = events

    override fun setState(state: TimedCounter) {
        this.state = state
    }
}
