package app.screen.core.ui.splash.request

import app.base.kit.text.codec.Strings
import java.util.Collections

/** Launch-page requests in flight, each by the id its intent carries in [EXTRA_ID]. */
object SplashRequests {
    /** The intent extra with the request id (hidden, like the app's other keys). */
    @JvmField
    val EXTRA_ID: String = Strings.decode(byteArrayOf(), 0)

    private val pending: MutableSet<Int> = Collections.synchronizedSet(HashSet())

    /** Ends request [id] once its launch page is gone. */
    @JvmStatic
    fun release(id: Int) {
        pending.remove(id)
    }
}
