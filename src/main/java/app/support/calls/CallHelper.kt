/*
 * Appends decoded text to a caller's builder, with or without a value after it, and sets colour or
 * style spans on a Spannable. The builder changes in place, and the String methods return its full
 * text, not just the appended part.
 */
package app.support.calls

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object CallHelper {
    @JvmStatic fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
    /**
     * Returns nothing; value goes through StringBuilder.append(Object), so null appears as "null".
     */
    @JvmStatic fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    /**
     * start and end are character offsets, end exclusive; flags decide how the span grows when
     * text is inserted at its edges.
     */
    @JvmStatic fun setForegroundSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) { text.setSpan(ForegroundColorSpan(color), start, end, flags) }
    @JvmStatic fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) { text.setSpan(StyleSpan(style), start, end, flags) }
    @JvmStatic fun completeWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
