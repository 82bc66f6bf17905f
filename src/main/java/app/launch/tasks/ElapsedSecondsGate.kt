/*
 * Runs the same check as ElapsedSecondsFilter but logs to the gate logger. It maps a millisecond
 * timestamp to true only when its distance from now, in whole seconds, exceeds threshold.
 */
package app.launch.tasks

import app.support.strings.codec.xor.StringDecoder
import codec.text.ByteStringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/**
 * 判断时间戳距今的秒数是否超出阈值
 */
class ElapsedSecondsGate(@JvmField val threshold: Long) : Function<Long, Boolean> {
    override fun apply(timeMillis: Long): Boolean {
        val curr = System.currentTimeMillis()
        val pass: Long = abs(curr - timeMillis) / 1000

        // The comparison is strict. For example, threshold 30 with 30,999 ms gives pass 30, which
        // returns false.
        val isOut = pass > threshold
        val logger = LockLoggers.gateLogger()
        val prefixBytes = ByteArray(12)
        var index = 11
        while (index >= 1) {
            val previous = index - 1
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[previous].toInt()).toByte()
            index = previous
        }
        prefixBytes[0] = (150 xor prefixBytes[0].toInt()).toByte()
        logger.log(
            "${String(prefixBytes, Charsets.UTF_8)}${ByteStringDecoder.decode(byteArrayOf(), 197)}$threshold" +
                "${StringDecoder.decode(byteArrayOf(), 135)}$pass]"
        )

        return isOut
    }
}
