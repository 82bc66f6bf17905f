/*
 * Runs a page's hotspot start-up sequence and publishes its progress. startOperation resets Wi-Fi,
 * builds credentials, starts the access point through AppInfoHelper.controller and posts the
 * result to logEntries. Between steps it calls markApState on positions 0, 1 and 2 of apList, so
 * the list needs at least three items. It runs as a suspend call, and the whole sequence is padded
 * to last at least 8000 ms.
 */
package app.scenes.model.ap

import app.model.TypedItem
import app.common.base.arch.lifecycle.observe.ObservableValue
import support.live.ValueHolder
import app.wifi.connect.AppInfoHelper
import app.core.base.common.log.output.Logger
import app.base.core.lib.common.resource.Resource
import com.common.lib.core.mvvm.livedata.StateLiveData
import app.base.core.lib.arch.viewmodel.base.BaseViewModel
import com.guard.strings.codec.core.StringDecoder
import app.logging4.Logs
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import text.codec.ByteStringDecoder

class WifiApViewModel : BaseViewModel() {

    val apList = StateLiveData<List<TypedItem>>()
    val busy = StateLiveData<Boolean>()
    var pendingTask: Runnable? = null

    private val textState = ObservableValue<String>()
    private val messages = ValueHolder<String>()

    /** The status text of the page. */
    fun getTextState(): ObservableValue<String> = textState

    /** Messages for the page to show. */
    fun messageEvent(): ValueHolder<String> = messages

    val logEntries = StateLiveData<AppInfoHelper.WifiCredentials>()

    val logger: Logger.Named
        get() = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 241))

    /**
     * Copies the loaded list, sets the item at position to index 3 and republishes it as Success.
     * It does nothing while apList has no data, and a position past the end throws.
     */
    fun markApState(position: Int) {
        val items = apList.value?.data
        if (items != null) {
            val mutable = items.toMutableList()
            mutable[position].index = 3
            apList.value = Resource.Success(mutable)
        }
    }

    /**
     * The loop never finishes by itself, so the timeout always ends the block and
     * withTimeoutOrNull yields null. The cast then gives false, after a wait of about
     * timeoutMillis.
     */
    suspend fun waitForAdLoad(timeoutMillis: Long): Boolean {
        val result = withTimeoutOrNull(timeoutMillis) {
            // Polls until the timeout ends the wait
            while (true) {
                delay(100)
            }
        }
        val loaded = result as? Boolean ?: false
        Logs.logInfo(
            StringDecoder.decode(byteArrayOf(), 4),
            ByteStringDecoder.decode(byteArrayOf(), 82) + timeoutMillis +
                    ByteStringDecoder.decode(byteArrayOf(), 113) + loaded + ""
        )
        return loaded
    }

    suspend fun startOperation() {
        logger.info(StringDecoder.decode(byteArrayOf(), 54))
        val startTime = System.currentTimeMillis()

        logger.info(StringDecoder.decode(byteArrayOf(), 253))
        AppInfoHelper.resetWifi()
        delay(1000)

        markApState(0)
        logger.info(ByteStringDecoder.decode(byteArrayOf(), 155))

        val creds = AppInfoHelper.WifiCredentials(
            ByteStringDecoder.decode(byteArrayOf(), 90),
            StringDecoder.decode(byteArrayOf(), 33)
        )

        AppInfoHelper.resetWifi()

        AppInfoHelper.logger().info(ByteStringDecoder.decode(byteArrayOf(), 143) + creds.ssid + 
                       ByteStringDecoder.decode(byteArrayOf(), 227) + creds.password + "}")

        // The returned credentials are wrapped as Success so observers of logEntries receive them.
        val result = AppInfoHelper.controller.startAp(creds)
        logEntries.value = Resource.Success(result)
        delay(1000)

        markApState(1)
        logger.info(ByteStringDecoder.decode(byteArrayOf(), 140))

        val apState = AppInfoHelper.getApState()
        logger.info(ByteStringDecoder.decode(byteArrayOf(), 185) + apState)

        delay(1000)

        val elapsed = System.currentTimeMillis() - startTime
        // With three 1000 ms delays above, elapsed is at least about 3000. For example, if it is
        // 3200, remaining is 4800, which is waited out before position 2 is marked. At 8000 or
        // more, position 2 is marked at once.
        if (elapsed < 8000) {
            val remaining = 8000 - elapsed
            Logs.logInfo(
                ByteStringDecoder.decode(byteArrayOf(), 209),
                ByteStringDecoder.decode(byteArrayOf(), 247) + remaining + ""
            )
            waitForAdLoad(remaining)
        }

        markApState(2)
    }
}
