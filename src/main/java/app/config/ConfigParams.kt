package app.config

/** The parameters of a config event: its result. */
object ConfigParams {
    fun buildParams(result: String): Map<String, Any?> = mapOf("result" to result)
}
