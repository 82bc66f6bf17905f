package app.device

/**
 * Which kind of per-version flag string of the session config applies to this device's vendor. The vendor names
 * are among the app's hidden strings, so with none known here no vendor matches.
 */
object DeviceCheck {
    fun usesThemeFlags(): Boolean = false

    fun usesChannelFlags(): Boolean = false

    fun usesLanguageFlags(): Boolean = false

    fun usesRegionFlags(): Boolean = false
}
