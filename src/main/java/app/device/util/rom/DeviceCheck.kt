package app.device.util.rom

/**
 * Which of two device families the phone belongs to. The family names are among the app's hidden strings, so
 * with none known here no device matches.
 */
object DeviceCheck {
    fun isDeviceA(): Boolean = false

    fun isDeviceB(): Boolean = false
}
