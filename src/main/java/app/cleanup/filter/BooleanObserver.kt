/*
 * Observes nullable Boolean values and discards each one it receives.
 */
package app.cleanup.filter

import oO0Oo0Oo.o0Ooo000.Observer

object BooleanObserver : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        // do nothing
    }
}
