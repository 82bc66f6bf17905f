package lib.common.util.compare

/** Null-safe ordering of two comparable values (null first). */
object ValueComparisons {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
