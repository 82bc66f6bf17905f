package app.settings.precision.model

/** The wallet slider's step table: one range of steps (in 1/decimalFactor units) for every value. */
class PrecisionTables : DecimalTable {
    override val items = listOf(10..100)

    override fun valueToIndex(value: Float): Int = 1

    override fun valueToPosition(value: Float): Int = 0
}
