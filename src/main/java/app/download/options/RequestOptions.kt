/*
 * Holds per-request settings whose equality and hash both cover all four fields, which keeps the
 * two consistent.
 */
package app.download.options

import app.api.model.DbRecord

data class RequestOptions(
    var label: String = "",
    var cacheable: Boolean = false,
    var policy: DbRecord? = null,
    var verbose: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestOptions) return false
        if (label != other.label) return false
        if (cacheable != other.cacheable) return false
        // Uses DbRecord's own equals, and two null policies compare equal.
        if (policy != other.policy) return false
        if (verbose != other.verbose) return false
        return true
    }

    // Booleans contribute 1 or 0 to the hash.
    override fun hashCode(): Int {
        var result: Int = label.hashCode()
        // Each step multiplies by 31 before adding, so the order of the fields changes the hash.
        result = 31 * result + (if (cacheable) 1 else 0)
        // A null policy adds 0, so two options with null policies still hash alike.
        result = 31 * result + (policy?.hashCode() ?: 0)
        result = 31 * result + (if (verbose) 1 else 0)
        return result
    }
}
