package eventparams.collect

/** An event's parameters, from name/value pairs. */
object PairParams {
    @JvmStatic
    fun fromPairs(pairs: Array<out Pair<String, Any?>>): Map<String, Any?> = mapOf(*pairs)
}
