package app.award.base

import com.mc.cpyr.lib_common.dialog.GameAwardType

/** Base of the listeners a reward helper reports to. */
interface BaseListener {
    /** Logs a reward's progress, count and type. */
    fun logProgress(progress: Float, count: Int, type: GameAwardType) {}
}
