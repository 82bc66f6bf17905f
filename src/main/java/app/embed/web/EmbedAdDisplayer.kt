/*
 * Implements the displayer callback that the embed adapter calls to put an ad into a container. A
 * lifecycle owner must be found from the container's context, or a warning is logged and nothing
 * loads. Inner-embed containers get horizontal padding, then an ad is requested for the wrapped
 * container under a decoded key. The load callback then handles the slot status: success is logged
 * and tracked, close calls the supplied Closeable, error is tracked, and other statuses are
 * ignored.
 */
package app.embed.web

import android.view.ViewGroup
import app.ad.loader.AppInfoHelper as AdLoader
import app.ui.notify.card.host.group.GroupHostFactory
import app.ad.card.AdSlot
import app.cache.debug.EventDispatcher
import app.core.action.ActionType
import app.launch.tasks.PrefKeys
import app.module.common.ui.view.ext.AdViewUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable
import shared.text.StringDecoder

class EmbedAdDisplayer : EmbedAdDisplayAdapter.Displayer {

    override fun display(
        container: ViewGroup,
        close: Closeable?,
        type: EmbedAdDisplayAdapter.EmbedAdType
    ) {
        val display = AdViewUtils.findLifecycleOwner(container.context)
        // Without an owner nothing is loaded; the warning ends with the context's class name, or
        // "null" if the context is absent.
        if (display == null) {
            PrefKeys.prefsSecond().warn(
                StringDecoder.decode(byteArrayOf(), 167) + container.context?.javaClass?.name
            )
            return
        }

        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            container.setPadding(ActionType.horizontalPadding(), 0, ActionType.horizontalPadding(), 0)
        }
        val adKey = decodeChained(ByteArray(9), 8, 232)
        // The callback gets each status update, and close is forwarded so that a CLOSE status can
        // release what the caller supplied.
        AdLoader.instance.loadAdWithSize(adKey, GroupHostFactory.wrap(container)) { lambda(it, close) }
    }

    private fun lambda(it: Any, close: Closeable?) {
        // The cast throws ClassCastException if the loader delivers anything other than an AdSlot.
        when ((it as AdSlot<*>).status) {
            AdStatus.SHOW_SUCCESS -> {
                PrefKeys.prefsSecond().warn(
                    StringDecoder.decode(byteArrayOf(), 133)
                )
                EventDispatcher.trackScreen(
                    decodeChained(ByteArray(17), 16, 154)
                )
            }

            AdStatus.CLOSE -> {
                // If close is null, CLOSE has no effect.
                close?.close()
            }

            AdStatus.ERROR -> {
                EventDispatcher.trackScreen(
                    decodeChained(ByteArray(18), 17, 190)
                )

            }

            else -> {}
        }
    }
}

// Undoes a chained XOR: from `last` down to index 1 each byte is xored with the one before it,
// then the first byte is xored with the key.
private fun decodeChained(bytes: ByteArray, last: Int, key: Int): String {
    var i = last
    while (i >= 1) {
        // The loop runs downward so each byte is xored with its still-unchanged predecessor, e.g.
        // [5,3,6] with last 2 and key 1: index 2 becomes 6^3=5, index 1 becomes 3^5=6, index 0
        // becomes 5^1=4, giving [4,6,5].
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        i--
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
