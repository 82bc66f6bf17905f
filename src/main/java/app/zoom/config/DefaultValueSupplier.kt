/*
 * Supplies AppInfoHelper's default title, computed again from fixed bytes on every call.
 */
package app.zoom.config

import java.util.concurrent.Callable

object DefaultValueSupplier : Callable<String> {
    override fun call(): String {
        return oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(-89, -42), 214)
    }
}
