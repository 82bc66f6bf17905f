package app.device.info.checks

/**
 * Device families that restrict background activity and need a pause after activities are finished. The family
 * names are among the app's hidden strings, so with none known here no device matches.
 */
object DeviceCheck {
    fun isRestricted(): Boolean = false

    fun needsFinishDelay(): Boolean = false
}
