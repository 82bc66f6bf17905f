/*
 * Forwards tagged messages to one logger, created when the object is first used, and every method
 * joins tag and content with a single space.
 */
package app.device.info

import oO0Oo0Oo.OooOO0o.o0oo0oo
import oo00O0oO.oO0Oo00o.oOOoo0O0.o0oo0oo.oO0Oo00o.o0OooOoo.oOOoo0O0

object ProbeLog {
    @JvmField
    val logger: oOOoo0O0.oO0Oo00o = oOOoo0O0.oo00000o(o0oo0oo.oOo0o0O0(byteArrayOf(), 12))

    /**
     * 记录错误级别日志
     */
    @JvmStatic
    fun logError(tag: String, content: String) {
        logger.o0oo0oo("$tag $content")
    }

    /**
     * 记录调试级别日志
     */
    @JvmStatic
    fun logDebug(tag: String, content: String) {
        logger.ooO0O0OO("$tag $content")
    }

    /**
     * Calls the same logger method as logDebug.
     */
    @JvmStatic
    fun log(tag: String, content: String) {
        logger.ooO0O0OO("$tag $content")
    }
}
