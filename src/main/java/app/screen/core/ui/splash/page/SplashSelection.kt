package app.screen.core.ui.splash.page

import app.screen.core.util.remote.model.SplashConfig
import java.util.concurrent.atomic.AtomicReference

/** The splash item the launch page picked last. */
object SplashSelection {
    @JvmField
    val current = AtomicReference<SplashConfig.Item?>(null)
}
