/*
 * Outside privacy mode, a true flag initializes the SessionReceiver singleton, and a false one
 * cancels MessageScheduler's pending work and then schedules a report only when DeviceFlagChecker
 * says the device has it enabled.
 */
package app.lifecycle4

import app.cache.debug.AppProxy
import app.launch.tasks.DeviceFlagChecker
import app.launch.tasks.SessionReceiver
import app.scheduler.MessageScheduler
import app.zoom.config.callback.FlagCallback
import codec.strings.ByteStringDecoder
import com.dn.vi.app.utils.log.Logger
import com.strings.codec.core.decode.StringDecoder

class TaskCleanupListener : FlagCallback {
    override fun onFlagSet(enabled: Boolean) {
        if (AppProxy.getInstance().privacy) {
            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 109), StringDecoder.decode(byteArrayOf(), 3))
            return
        }
        if (enabled) {
            SessionReceiver.getInstance().init()
        } else {
            // Drop pending messages and mark every queued task with state 3
            synchronized(MessageScheduler) {
                MessageScheduler.handler.removeMessages(1)
                // The copy keeps the removed tasks reachable after the clear so their state can
                // still be set, and null entries are skipped.
                val tasks = MessageScheduler.queue.toList()
                MessageScheduler.queue.clear()
                for (task in tasks) {
                    if (task != null) {
                        task.state = 3
                    }
                }
            }
            // This check and the report run outside the lock, after cleanup is done.
            if (DeviceFlagChecker.isEnabledOnDevice()) {
                SessionReceiver.getInstance().scheduleReport()
            }
        }
    }
}
