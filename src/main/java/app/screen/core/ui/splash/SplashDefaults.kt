package app.screen.core.ui.splash

import app.base.kit.text.codec.Strings

/** Values the launch page falls back on when the remote config gives none. */
object SplashDefaults {
    /** The channel of the default splash item (hidden, like the app's other names). */
    @JvmField
    val CHANNEL: String = Strings.decode(byteArrayOf(), 0)
}
