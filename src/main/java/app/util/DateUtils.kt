package app.util

import app.text.decode.core.helper.StringDecoder

object DateUtils {

    init {
        // the decoded values are not kept
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 226)
        StringDecoder.decode(byteArrayOf(), 14)
        StringDecoder.decode(byteArrayOf(), 139)
    }

    /**
     * Counts whole days since a timestamp, rounding up; null gives 0.
     */
    @JvmStatic
    fun daysSince(timestamp: Long?): Int {
        if (timestamp == null) return 0
        val now = System.currentTimeMillis()
        // 86400000 ms is one day; 1.5 days elapsed gives ceil(1.5) = 2, and half a day in the
        // future gives ceil(-0.5) = 0.
        return kotlin.math.ceil((now - timestamp).toDouble() / 86400000).toInt()
    }
}
