/*
 * appendTo adds CoreDecoder.oOo0o0O0's string, then value, to builder;
 * setSystemUiVisibilityFromBytes calls the decoder, then sets view.systemUiVisibility to the
 * visibility argument.
 */
package app.util.call.support

import android.view.View
import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object CallHelper {
    @JvmStatic fun appendTo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }

    @JvmStatic fun setSystemUiVisibilityFromBytes(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        CoreDecoder.oOo0o0O0(bytes, key)
        view.systemUiVisibility = visibility
    }
}
