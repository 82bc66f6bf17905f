package app.xlog.core.setup.util

import android.app.Application
import android.content.Context
import java.io.File

/** Sets up the xlog logs once: the log directory under the app's files, which the xlog loggers then write to. */
object XLogUtils {
    @Volatile
    var logDir: File? = null
        private set

    @JvmStatic
    fun init(application: Application, context: Context) {
        if (logDir != null) return
        logDir = File(context.filesDir, "xlog").apply { mkdirs() }
    }
}
