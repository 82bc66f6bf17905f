package app.core.log


/** The lowest level that is logged; every level is logged unless it is raised. */
object LogConfig {
    @JvmField
    var minLevel: Int = 0

    fun isLoggable(level: Int): Boolean = level >= minLevel
}
