/*
 * Logs each AdSlot result it accepts as a warning, joining a byte-decoded text, a
 * ByteStringDecoder piece and the result's string form.
 */
package app.nav.fragment

import app.ad.card.AdSlot
import app.diagnostics.MessageLogger
import app.download.model.Consumer
import app.util.text.ByteStringDecoder

/**
 * 对话框结果回调：把收到的结果写入日志。
 */
object ErrorConsumer : Consumer<AdSlot<*>> {
    override fun accept(result: AdSlot<*>) {
        val tag = ByteStringDecoder.decode(byteArrayOf(), 186)
        // 内联字符串：从末尾起每个字节与前一字节异或，首字节与固定值异或
        val bytes = ByteArray(13)
        // Runs from the last index down so each byte is XORed with its predecessor before that
        // predecessor changes; index 0 is handled after the loop.
        for (i in 12 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 111).toByte()
        MessageLogger.logWarning(
            tag,
            String(bytes, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 11) + result,
        )
    }
}
