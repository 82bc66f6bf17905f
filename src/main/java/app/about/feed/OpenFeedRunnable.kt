/*
 * Builds a query string from the app id, source and secret, Base64Url-encodes it and navigates to
 * a route made from a decoded prefix plus that payload. The run method first switches off the
 * EventDispatcher singleton, then does the rest in a coroutine on the fragment's scope, so
 * cancelling that scope stops it.
 */
package app.about.feed

import app.ab.tracking.ABTracker
import app.base.lib.core.util.log.Logger
import app.cache.debug.AppProxy
import app.cache.debug.EventDispatcher
import app.router.support.ArouterNavigator
import app.router.support.ArouterNavigator.RouteRequest
import app.common.text.codec.StringDecoder
import app.common.text.outline.StringOutlines
import app.support.codec.ByteStringDecoder
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

class OpenFeedRunnable(val fragment: AboutFragment) : Runnable {

    override fun run() {
        // This is set synchronously before the coroutine starts, so the dispatcher is already off
        // while the payload is built, and nothing here turns it back on.
        EventDispatcher.getInstance().enabled = false
        fragment.scope.launch {
            // Joins the app parameters as key=value pairs, encodes them as URL-safe Base64 and opens the result
            val params = listOf(
                Pair(StringDecoder.decode(byteArrayOf(), 109), AppProxy.appId),
                Pair(ByteStringDecoder.decode(byteArrayOf(), 11), AppProxy.appSource),
                Pair(StringDecoder.decode(byteArrayOf(), 230), AppProxy.appSecret)
            ).joinToString(StringDecoder.decode(byteArrayOf(), 99)) { "${it.first}=${it.second}" }
            // Debug logging of the joined string happens only while ABTracker flag 1 is on.
            if (ABTracker.isEnabled(1)) {
                Logger.debug(StringOutlines.appendDecoded(byteArrayOf(), 166, StringBuilder(), params)?.toString())
            }
            // okio's base64Url uses '-' and '_' in place of '+' and '/', so the payload fits in a
            // path; for example, "a=b" encodes to "YT1i".
            val encoded = params.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            if (ABTracker.isEnabled(1)) {
                Logger.debug(StringDecoder.decode(byteArrayOf(), 240) + encoded)
            }
            // The encoded payload is appended straight after the decoded prefix, with no separator
            // added here.
            val newFeed = StringDecoder.decode(byteArrayOf(), 27) + encoded
            ArouterNavigator.navigate(
                fragment.context, RouteRequest(
                    newFeed,
                    StringDecoder.decode(byteArrayOf(), 175),
                    StringDecoder.decode(byteArrayOf(), 71)
                )
            )
        }
    }
}
