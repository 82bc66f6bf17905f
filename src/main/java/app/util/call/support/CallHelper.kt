package app.util.call.support

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object CallHelper {
    @JvmStatic fun appendTo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
}
