package app.screen.core.state.source

import android.content.Intent
import app.base.kit.text.codec.Strings

/** Where a launch came from, as its starter put it in the intent. */
object LaunchSource {
    /** The extra that carries the source (hidden, like the app's other keys). */
    @JvmField
    val EXTRA_SOURCE: String = Strings.decode(byteArrayOf(), 0)

    /** The launch's source, or "" when the starter gave none. */
    @JvmStatic
    fun sourceOf(intent: Intent?): String = intent?.getStringExtra(EXTRA_SOURCE) ?: ""
}
