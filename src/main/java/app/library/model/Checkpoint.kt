/*
 * Pairs a timestamp with a count; the mutable index starts null and, being declared in the body,
 * is left out of equals, hashCode, toString and copy.
 */
package app.library.model

data class Checkpoint(
    @JvmField val timestamp: Long,
    @JvmField val count: Int,
) {
    @JvmField var index: Int? = null
}
