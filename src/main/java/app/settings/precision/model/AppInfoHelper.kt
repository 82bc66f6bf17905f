/*
 * Carries the four nullable fields parsed from a remote config entry, on top of Timestamp.
 * toString appends each field after a decoded label, then passes the builder to
 * StringBuilderCipher.finish for the returned text.
 */
package app.settings.precision.model

import app.ads.timer.Timestamp
import app.util.format.codec.impl.StringBuilderCipher
import app.util.text.codec.impl.StringCipher

data class AppInfoHelper(
    var valueText: String?,
    var minText: String?,
    var maxText: String?,
    var decimalUnit: Int?
) : Timestamp() {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 56)).append(valueText)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 191)).append(minText)
            .append(StringCipher.decode(byteArrayOf(), 254)).append(maxText)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 153)).append(decimalUnit)
        return StringBuilderCipher.finish(byteArrayOf(), 121, builder)
    }
}
