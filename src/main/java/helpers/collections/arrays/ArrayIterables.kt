package helpers.collections.arrays

object ArrayIterables {
    /** The array's elements, in order, as an Iterable. */
    fun <T> iterate(array: Array<T>): Iterable<T> = array.asIterable()
}
