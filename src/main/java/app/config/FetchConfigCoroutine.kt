/*
 * Fetches the online config string after any job held in the source's state reference has
 * finished, logs it, and compares it with a decoded value. A mismatch sends one event; a match
 * resets the session and sends another.
 */
package app.config

import app.cache.debug.EventDispatcher
import core.codec.ByteStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import shared.strings.StringDecoder

class FetchConfigCoroutine(
    val source: StateHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (source.stateRef.element as Job?)?.join()
        val raw = OnlinePersistence.fetchConfigString()
        SessionManager.sessionStorage.log("${ByteStringDecoder.decodeString(byteArrayOf(), 118)}$raw)")

        // Any other result ends here without touching the session.
        if (raw != ByteStringDecoder.decodeString(byteArrayOf(), 192)) {
            EventDispatcher.dispatchEvent(
                name = StringDecoder.decode(byteArrayOf(), 244),
                params = ConfigParams.buildParams(ByteStringDecoder.decodeString(byteArrayOf(), 228))
            )
            return
        }

        // The reset runs on the main dispatcher and completes before the second event is
        // dispatched.
        withContext(Dispatchers.Main) {
            SessionManager.storeSession(SessionManager.EMPTY_SESSION)
        }
        EventDispatcher.dispatchEvent(
            name = StringDecoder.decode(byteArrayOf(), 238),
            params = ConfigParams.buildParams(ByteStringDecoder.decodeString(byteArrayOf(), 78))
        )
    }
}
