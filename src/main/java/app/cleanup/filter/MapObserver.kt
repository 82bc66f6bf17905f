/*
 * Observes nullable maps of any key and value type, ignoring each.
 */
package app.cleanup.filter

import oO0Oo0Oo.o0Ooo000.Observer

object MapObserver : Observer<Map<*, *>?> {
    override fun onChanged(it: Map<*, *>?) {
        // do nothing
    }
}
