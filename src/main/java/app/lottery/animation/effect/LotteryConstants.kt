/*
 * Declares no members; its init block runs one decoder call when the object is first accessed.
 */
package app.lottery.animation.effect

import core.text.TextCipher

object LotteryConstants {
    init {
        // 预先解码字符串
        TextCipher.decode(byteArrayOf(), 191)
    }
}
