package app.cache.debug

/** Whether the app runs in debug mode (off unless switched on). */
object DebugFlag {
    @Volatile
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    val instance: DebugFlag
        get() = this

    fun checkFlag(): Boolean = enabled
}
