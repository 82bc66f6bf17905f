/*
 * Reacts to ad status updates for one placement. Each update is first logged with the placement
 * and the status. Some statuses then record an analytics event that carries the current scene
 * title. Ordinals 6 and 7 also report true to the callback. A null status, and any ordinal not
 * listed in the `when`, stops after the log entry.
 */
package app.junk.select.ad

import app.cache.debug.EventDispatcher as EventTracker
import app.download.model.Consumer
import app.device.info.ProbeLog
import app.text.helper.TextBuildHelper as EventReporter
import app.util.text.codec.impl.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * The scene title for each event is read from appInfo when the status arrives, not when the
 * handler is built. The callback receives only true; nothing here ever reports false.
 */
class AdStatusHandler<T>(
    private val appInfo: ScenesViewModel,
    private val placement: String,
    private val callback: Consumer<Boolean>
) : Consumer<AdStatus?> {

    override fun accept(status: AdStatus?) {
        StringDecoder.decode(byteArrayOf(), 253)
        val tag = StringDecoder.decode(byteArrayOf(), 4)
        val builder = StringBuilder()
        // Bytes are chained with XOR and decoded in place from last to first.
        val prefix = ByteArray(6)
        var index = 5
        while (index >= 1) {
            val previous = index - 1
            prefix[index] = (prefix[index].toInt() xor prefix[previous].toInt()).toByte()
            index = previous
        }
        prefix[0] = (0x82.toByte().toInt() xor prefix[0].toInt()).toByte()
        ProbeLog.logError(
            tag,
            builder.append(String(prefix, Charsets.UTF_8))
                .append(StringDecoder.decode(byteArrayOf(), 116)).append(placement)
                .append(o0oo0oo.oOo0o0O0(byteArrayOf(), 229))
                .append(status).toString()
        )
        // A null status is logged and then ignored.
        if (status != null) {
            // Branches on the enum's ordinal, not its constants, so reordering or inserting
            // AdStatus entries silently changes which branch runs.
            when (status.ordinal) {
                3 -> {
                    val scene = appInfo.sceneConfig.title
                    val params = EventReporter.createParams(byteArrayOf(), 167, scene)
                    params.put(o0oo0oo.oOo0o0O0(byteArrayOf(), 71), scene)
                    EventReporter.dispatch(byteArrayOf(), 3, EventTracker, params)
                }
                4 -> {
                    val scene = appInfo.sceneConfig.title
                    val params = EventReporter.createParams(byteArrayOf(), 131, scene)
                    params.put(StringDecoder.decode(byteArrayOf(), 41), scene)
                    EventReporter.dispatch(byteArrayOf(), 81, EventTracker, params)
                }
                6 -> {
                    val scene = appInfo.sceneConfig.title
                    val params = EventReporter.createParams(byteArrayOf(), 7, scene)
                    params.put(o0oo0oo.oOo0o0O0(byteArrayOf(), 187), scene)
                    EventReporter.dispatch(byteArrayOf(), 44, EventTracker, params)
                    // Ordinal 6 both records its event and completes the callback, while ordinal 7
                    // completes it without any event.
                    callback.accept(true)
                }
                7 -> {
                    callback.accept(true)
                }
            }
        }
    }
}
