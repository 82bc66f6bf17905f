/*
 * Answers false to every FeatureGate check for any flag, so nothing counts as allowed, blocked,
 * enabled or supported.
 */
package app.appinfo.stub

import app.spi.FeatureGate

class DefaultFlags : FeatureGate {
    override fun isAllowed(flag: Int): Boolean {
        return false
    }
    override fun isBlocked(flag: Int): Boolean {
        return false
    }
    override fun isEnabled(flag: Int): Boolean {
        return false
    }
    override fun isSupported(flag: Int): Boolean {
        return false
    }
}
