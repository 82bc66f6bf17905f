package app.device.rom

/**
 * Whether the phone runs the vendor ROM that needs its own launch flags, and that ROM's version. The ROM's name
 * and version property are among the app's hidden strings, so with none known here no ROM is detected.
 */
object DeviceCheck {
    fun isDetected(): Boolean = false

    fun version(): Int = 0
}
