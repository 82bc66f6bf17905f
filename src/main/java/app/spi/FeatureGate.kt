/*
 * Declares four yes/no checks on an integer feature id, with no default answers.
 */
package app.spi

interface FeatureGate {
    fun isEnabled(feature: Int): Boolean
    fun isSupported(feature: Int): Boolean
    fun isAllowed(feature: Int): Boolean
    fun isBlocked(feature: Int): Boolean


}
