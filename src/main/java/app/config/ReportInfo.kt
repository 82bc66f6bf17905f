/*
 * Gson-mapped report record with two counter strings and a time, each with a default for missing
 * keys.
 */
package app.config

import app.text.codec.xor.keyed.TextDecoder
import com.google.gson.annotations.SerializedName
import lib.strings.ByteDecoder

data class ReportInfo(
    @SerializedName("atCtr")
    val atCtr: String = TextDecoder.decode(byteArrayOf(), 0x9e),
    @SerializedName("atTime")
    val atTime: Long = 0,
    @SerializedName("reportCtr")
    val reportCtr: String = ByteDecoder.decode(byteArrayOf(), 0x20)
) {
    /**
     * Exact, case-sensitive string comparisons. hasAtCtr does the same for atCtr.
     */
    fun hasReportCtr(): Boolean = reportCtr == ByteDecoder.decode(byteArrayOf(), 0xcc)

    fun hasAtCtr(): Boolean = atCtr == TextDecoder.decode(byteArrayOf(), 0x79)
}
