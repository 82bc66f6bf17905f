package common.collections.sorting.util

/** Null-safe ordering of two comparable values (null first). */
object Comparisons {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
