/*
 * BaseLoader subclass that fixes the value name to a decoded constant and uses extra as the
 * default.
 */
package app.zoom.config

import android.content.Context
import app.text.codec.base.bytes.ByteStringDecoder

internal class PageLoader(
    context: Context,
    extra: String = ""
) : BaseLoader(context, ByteStringDecoder.decode(byteArrayOf(), 126), extra)
