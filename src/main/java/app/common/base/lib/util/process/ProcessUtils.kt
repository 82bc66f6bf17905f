package app.common.base.lib.util.process

import android.app.Application

object ProcessUtils {
    /** The name of the process this code runs in. */
    fun currentProcessName(): String = Application.getProcessName().orEmpty()
}
