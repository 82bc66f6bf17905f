package base.common.kit.android.util.system

import android.app.Application

/** The process the code runs in: the app's main process, or one of its others (named "package:name"). */
object ProcessEnv {
    fun current(): String = Application.getProcessName().orEmpty()

    /** Whether the main process's start-up work is to be skipped in [process]. */
    fun shouldSkip(process: String): Boolean = process.contains(':')
}
