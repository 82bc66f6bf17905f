package app.framework.base.core.util.format

/** A byte count split for display into its number (one decimal) and its unit. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun scale(size: Long): Pair<Double, Int> {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return value to unit
    }

    @JvmStatic
    fun formatNumber(size: Long): String = String.format(java.util.Locale.US, "%.1f", scale(size).first)

    @JvmStatic
    fun formatUnit(size: Long): String = units[scale(size).second]
}
