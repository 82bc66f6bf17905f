/*
 * Formats a float with String.format in the default locale, using a pattern built from a fixed
 * piece followed by i.
 */
package app.ads.anim

import oO0Oo0Oo.OooOO0o.o0oo0oo

object FloatFormatter {
    fun formatFloat(number: Float, i: Int): String {
        val formattedNumber = String.format(o0oo0oo.oOo0o0O0(byteArrayOf(), 81) + i + "", number)
        return formattedNumber
    }
}
