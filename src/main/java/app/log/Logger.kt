/*
 * Logger builds each line as the caller's tag, a comma and the message, then hands it to the
 * DelegatingLogger singleton at the matching Android level. error and info label lines with this
 * instance's tag, so subclasses such as ImageTags change only those two. The companion doubles as
 * a default Logger and adds static helpers. Named writes through LogWriter instead and does not
 * pass through DelegatingLogger.
 */
package app.log

import android.util.Log
import app.ad.loader.AdConfig
import app.storage4.PrefsName
import app.text.helper.TextBuildHelper
import app.common.core.text.codec.StringDecoder

/** 精简日志门面。 */
open class Logger {
    /**
     * Default tag for instances that do not override it; ImageTags replaces it in its init block.
     */
    open val tag: String = StringDecoder.decode(byteArrayOf(), 199)

    // debug 与 warn 使用固定 Tag，而非本类的 [tag]；[throwable] 目前不会被转发。
    fun debug(tag: String, message: String, throwable: Throwable? = null) {
        DelegatingLogger.getInstance().log(Log.DEBUG, PrefsName.prefsName, TextBuildHelper.concatCharString(tag, ',', message), null)
    }

    /**
     * For example, error("Net", "timeout") sends "Net,timeout" at Log.ERROR under this.tag.
     */
    fun error(tag: String, message: String, throwable: Throwable? = null) {
        DelegatingLogger.getInstance().log(Log.ERROR, this.tag, TextBuildHelper.concatCharString(tag, ',', message), null)
    }

    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        DelegatingLogger.getInstance().log(Log.WARN, AdConfig.tag, TextBuildHelper.concatCharString(tag, ',', message), null)
    }

    fun info(tag: String, message: String, throwable: Throwable? = null) {
        DelegatingLogger.getInstance().log(Log.INFO, this.tag, TextBuildHelper.concatCharString(tag, ',', message), null)
    }

    /** The plain logger, for calls made on the class itself. */
    companion object Default : Logger() {
        // The static form of the helpers in LoggerExt.kt: Logger.log(LogTag, tag, message).
        @JvmStatic
        fun log(logger: Logger, tag: String, message: String) = logger.log(tag, message)

        @JvmStatic
        fun warn(logger: Logger, tag: String, message: String) = logger.warn(tag, message)

        /**
         * Returns a new Named on each call with no caching; a null name is kept as is.
         */
        @JvmStatic
        fun getLogger(name: String?): Named = Named(name)
    }

    /** A named log of debug lines. */
    class Named(private val name: String?) {
        /**
         * Writes directly through LogWriter with the stored name, bypassing DelegatingLogger and
         * its enabled switch.
         */
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, name, message)

        fun info(message: String?) = LogWriter.write(Log.INFO, name, message)
    }
}
