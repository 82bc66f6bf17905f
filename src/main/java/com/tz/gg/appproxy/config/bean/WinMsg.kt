/*
 * Serializable message bean whose mutable properties each carry an oOOoo0O0 key string. Nullable
 * backing fields are exposed through non-null read-only getters, which return "" or a decoded
 * default when the field is null.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import codec.ByteStringDecoder.StringDecoder

import com.protect.codec.strings.bytes.ByteStringDecoder

import oo00O0oO.o0OO00oo.ooO0O0OO.o0oo0oo.oOOoo0O0

class WinMsg : Serializable {
    companion object {
        private val CATE_UNLOCK = ByteArray(1).let { bytes ->
            //逐字节异或还原字符串
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (179 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        @JvmField
        val CATE_HOME = ByteStringDecoder.decode(byteArrayOf(), 154)
    }

    @oOOoo0O0("msgId")
    var id: String = ""

    @oOOoo0O0("msgType")
    var cateType: String = ""

    /**
     * The defaults are "", but an explicit null can still be assigned, and the getters below cover
     * that case.
     */
    @oOOoo0O0("icon1")
    var _icon1Uri: String? = ""

    @oOOoo0O0("text1")
    var _text1: String? = ""

    @oOOoo0O0("icon2")
    var _icon2Uri: String? = ""

    @oOOoo0O0("text2")
    var _text2: String? = ""


    @oOOoo0O0("btnText")
    var _btnText1: String? = ""

    @oOOoo0O0("per")
    var percent: String = StringDecoder.decode(byteArrayOf(), 40)

    /**
     * Starts as null, so cleaningText returns its decoded fallback until a value is set.
     */
    @oOOoo0O0("loadingMsg")
    var _cleaningText: String? = null

    @oOOoo0O0("finshMsg")
    var _cleanAfterText: String? = null

    val btnText1: String
        get() = _btnText1 ?: ""

    val cleanAfterText: String
        get() = _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 86)

    val cleaningText: String
        get() = _cleaningText ?: ByteStringDecoder.decode(byteArrayOf(), 118)

    val icon1Uri: String
        get() = _icon1Uri ?: ""
    val icon2Uri: String
        get() = _icon2Uri ?: ""

    val text1: String
        get() = _text1 ?: ""

    val text2: String
        get() = _text2 ?: ""
}
