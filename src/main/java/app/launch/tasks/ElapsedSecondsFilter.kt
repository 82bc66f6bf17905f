/*
 * Maps a millisecond timestamp to true when more than threshold whole seconds separate it from
 * now. Both numbers are logged through the filter logger.
 */
package app.launch.tasks

import app.support.strings.codec.xor.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/**
 * 判断时间戳距今的秒数是否超出阈值
 */
class ElapsedSecondsFilter(@JvmField val threshold: Long) : Function<Long, Boolean> {
    override fun apply(timeMillis: Long): Boolean {
        val endura = System.currentTimeMillis()
        // abs makes future timestamps count like past ones, and integer division truncates. For
        // example, 9,500 ms apart gives 9 s, which with threshold 9 yields false.
        val elapsedSeconds: Long = abs(endura - timeMillis) / 1000

        val isAllow = elapsedSeconds > threshold
        val logger = LockLoggers.filterLogger()
        val prefixBytes = ByteArray(10)
        var index = 9
        while (index >= 1) {
            val previous = index - 1
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[previous].toInt()).toByte()
            index = previous
        }
        prefixBytes[0] = (113 xor prefixBytes[0].toInt()).toByte()
        logger.log(
            "${String(prefixBytes, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 51)}$threshold" +
                "${StringDecoder.decode(byteArrayOf(), 89)}$elapsedSeconds]"
        )

        return isAllow
    }
}
