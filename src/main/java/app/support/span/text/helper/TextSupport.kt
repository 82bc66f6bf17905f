/*
 * Builds text in a caller's builder from decoded bytes followed by a value, and colours a range of
 * a SpannableString.
 */
package app.support.span.text.helper

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object TextSupport {
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun setColorSpan(color: Int, text: android.text.SpannableString, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags)
    /**
     * Makes the same appends as appendDecoded but returns the builder's whole text, not just the
     * appended part.
     */
    @JvmStatic fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
}
