/*
 * Routes log calls by Android priority to a lazily created ad logger, mapping verbose through
 * error to the matching logger levels. Most calls concatenate the tag, a decoded string and the
 * message into one line. Unrecognised priorities such as Log.ASSERT go to info.
 */
package app.logging

import android.util.Log
import app.log.LogSink
import app.core.base.lib.log.xlog.Logger
import app.text.helper.TextBuildHelper
import app.text.codec.decode.core.StringDecoder
import strings.codec.ByteStringDecoder

/**
 * 腾讯日志实现
 */
internal class XLogPrinter : LogSink {
    /**
     * The logger is created on the first log call, with a decoded string as its argument.
     */
    private val loggerHolder = lazy {
        Logger.createAdLogger(StringDecoder.decode(byteArrayOf(), 36))
    }

    override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        when (priority) {
            Log.VERBOSE -> logger.verbose(
                TextBuildHelper.newBuilderWith(tag).append(ByteStringDecoder.decode(byteArrayOf(), 61)).append(msg).toString()
            )
            Log.DEBUG -> logger.debug(
                TextBuildHelper.newBuilderWith(tag).append(ByteStringDecoder.decode(byteArrayOf(), 84)).append(msg).toString()
            )
            Log.INFO -> logger.info(
                TextBuildHelper.newBuilderWith(tag).append(StringDecoder.decode(byteArrayOf(), 34)).append(msg).toString()
            )
            Log.WARN -> logger.warn(
                TextBuildHelper.newBuilderWith(tag).append(StringDecoder.decode(byteArrayOf(), 59)).append(msg).toString()
            )
            // With a throwable, the error overload receives it along with a decoded string, the
            // tag and the message as separate arguments. Without one, a single concatenated line
            // is logged instead.
            Log.ERROR -> {
                tr?.let {
                    logger.error(it, StringDecoder.decode(byteArrayOf(), 174), tag, msg)
                }
                    ?: logger.error(TextBuildHelper.newBuilderWith(tag).append(StringDecoder.decode(byteArrayOf(), 20)).append(msg).toString())
            }
            else -> logger.info(
                TextBuildHelper.newBuilderWith(tag).append(StringDecoder.decode(byteArrayOf(), 159)).append(msg).toString()
            )
        }
    }

    /**
     * The same lazily built logger is shared by every log call on this instance.
     */
    val logger: Logger.AdLogger
        get() = loggerHolder.value
}
