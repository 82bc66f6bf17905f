package app.config

import app.ads.config.RemoteConfig

/** The online config a session got: its values by key, and the config parts read by their own types. */
class OnlineConfigData(private val values: Map<String, String> = emptyMap()) {
    @JvmField
    var bConfig: RemoteConfig? = null

    fun getBConfig(): RemoteConfig? = bConfig

    fun content(): Map<String, String> = values

    fun hasAnyConfig(): Boolean = values.isNotEmpty() || bConfig != null
}
