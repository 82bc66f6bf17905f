package app.cpu.data

/** The parameters of an event that reports one value. */
object EventValues {
    fun from(value: Any?): Map<String, Any?> = mapOf("value" to value)
}
