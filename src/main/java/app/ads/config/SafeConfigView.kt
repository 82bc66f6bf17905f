/*
 * Exposes the config's appId, with null replaced by an empty string.
 */
package app.ads.config

class SafeConfigView(val config: AppConfig) {

    val appId: String get() = config.appId ?: ""

}
