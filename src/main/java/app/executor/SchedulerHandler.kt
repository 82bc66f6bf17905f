package app.executor

import android.os.Handler
import android.os.Looper

/** A Handler on [looper] that passes its messages to [callback]. */
class SchedulerHandler(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
