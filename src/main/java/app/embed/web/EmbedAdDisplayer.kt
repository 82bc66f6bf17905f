package app.embed.web

import android.view.ViewGroup
import app.ad.loader.AdLoader
import app.ui.notify.card.host.group.GroupHostFactory
import app.ad.card.AdSlot
import app.cache.debug.EventDispatcher
import app.core.action.ActionType
import app.launch.tasks.PrefKeys
import app.widget.ads.AdViewUtils
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable
import shared.text.StringDecoder

class EmbedAdDisplayer : EmbedAdDisplayAdapter.Displayer {

    override fun display(
        container: ViewGroup,
        close: Closeable?,
        type: EmbedAdDisplayAdapter.EmbedAdType
    ) {
        val display = AdViewUtils.findHost(container.context, null, 1)
        if (display == null) {
            PrefKeys.getPrefsSecond().warn(
                StringDecoder.decode(byteArrayOf(), 167) + container.context?.javaClass?.name
            )
            return
        }

        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            container.setPadding(ActionType.horizontalPadding(), 0, ActionType.horizontalPadding(), 0)
        }
        val adKey = decodeChained(ByteArray(9), 8, 232)
        AdLoader.loadAd(
            AdLoader.instance(),
            adKey,
            GroupHostFactory.wrap(container),
            null,
            null,
            0,
            0,
            { lambda(it, close) },
            60
        )
    }

    private fun lambda(it: Any, close: Closeable?) {
        when ((it as AdSlot).status) {
            AdSlot.AdStatus.Show -> {
                PrefKeys.getPrefsSecond().warn(
                    StringDecoder.decode(byteArrayOf(), 133)
                )
                EventDispatcher.trackScreen(
                    decodeChained(ByteArray(17), 16, 154)
                )
            }

            AdSlot.AdStatus.Dismiss, AdSlot.AdStatus.PreventRefresh -> {
                close?.close()
            }

            AdSlot.AdStatus.Error -> {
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
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        i--
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
