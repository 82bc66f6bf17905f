package app.config.core.flags

/** The app's on/off switch for the launch page's extra events; off until turned on. */
object Flags {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
