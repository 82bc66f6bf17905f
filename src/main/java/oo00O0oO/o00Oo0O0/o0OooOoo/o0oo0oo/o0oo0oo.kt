/*
 * Each helper turns a byte string into text through the shared decoder. Most then fold that text
 * into a caller's StringBuilder, a new builder or a one-entry map; two return a RecyclerView's
 * adapter or a Resources object's display metrics once the decode is done. Helpers that take a
 * builder change that same builder, so the caller sees the appended text.
 */
package oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object o0oo0oo {
    /**
     * Appends the text, then value's string form; the caller's builder keeps both, and nothing is
     * returned.
     */
    @JvmStatic fun o00OO0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    /**
     * The new builder starts with the decoded text as its content.
     */
    @JvmStatic fun o00o0o(bytes: ByteArray, key: Int, view: Any?): StringBuilder = StringBuilder(CoreDecoder.oOo0o0O0(bytes, key))
    /**
     * With a builder holding "a" and decoded text "b", the builder becomes "ab" and "ab" is
     * returned.
     */
    @JvmStatic fun o0O0O0o(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
    /**
     * Returns the view's current adapter, which is null when none is set.
     */
    @JvmStatic fun oO0Oo0Oo(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? { CoreDecoder.oOo0o0O0(bytes, key); return view.adapter }
    /**
     * Builder "a", text "b", value 3 gives "ab3", both in the builder and as the result.
     */
    @JvmStatic fun oOO0oo0o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    /**
     * A new map with a single entry, the decoded text mapped to value, which may be null.
     */
    @JvmStatic fun oOOoo0O0(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = hashMapOf(CoreDecoder.oOo0o0O0(bytes, key) to value)
    @JvmStatic fun oOo0O000(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun oOoOo0oo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun ooO0o0oO(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics { CoreDecoder.oOo0o0O0(bytes, key); return resources.displayMetrics }
    @JvmStatic fun oooO0o0o(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
