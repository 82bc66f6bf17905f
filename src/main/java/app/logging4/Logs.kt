package app.logging4

import com.base.lib.core.log.util.Logger

object Logs {
    private val logger = Logger.getLogger(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 172))

    fun logInfo(tag: String, msg: String) = logger.info("$tag $msg")
    fun logInfo(msg: String) = logger.info(msg)
    fun logWarn(tag: String, msg: String) = logger.warn("$tag $msg")
    fun logError(tag: String, msg: String) = logger.error("$tag $msg")
}
