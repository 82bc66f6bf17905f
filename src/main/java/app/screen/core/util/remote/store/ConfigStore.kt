package app.screen.core.util.remote.store

import app.screen.core.util.remote.model.SplashConfig

/** Holds the remote config last received; null until one arrives. */
object ConfigStore {

    /** The parts of the remote config the app reads. */
    class Config(private val splashConfig: SplashConfig?) {
        fun splashConfig(): SplashConfig? = splashConfig
    }

    @Volatile
    private var config: Config? = null

    @JvmStatic
    fun current(): Config? = config

    @JvmStatic
    fun update(config: Config?) {
        this.config = config
    }
}
