package analytics.event.ktx.params

/** An event's parameters from name/value pairs. */
object EventParams {
    fun paramsOf(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
}
