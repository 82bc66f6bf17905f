/*
 * Answers the ad cache loader callbacks by dispatching analytics events through EventDispatcher,
 * with setUrl and cancel also writing the same text to the news log. Every event name is rebuilt
 * from a byte array at call time. load, refresh and setKey each send a second event picked by
 * DailyCheck.isFirstToday(). load and release also set the shared news state, to LOADED and
 * FAILED, and load stores its call time in KvPrefs in the background to flag calls under three
 * seconds apart.
 */
package app.cpu.data

import app.base.core.text.codec.XorBytes
import app.common.lib.core.storage.kv.KvPrefs
import app.cache.debug.EventDispatcher
import app.lock.ads.NewsLog
import app.lock.ads.content.NewsStateHolder
import app.props.console.DailyCheck
import com.tz.gg.zz.lock.empty.NewsState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectBinding : NativeAdCache.Loader {
    override fun setUrl(rawJson: String) {
        val logger = NewsLog.logger()
        // 逐字节异或还原文本
        val bytes = ByteArray(29)
        // Reverses a chained XOR: walking from the last byte down to index 1, each byte is XORed
        // with the one before it, which is still unchanged, and byte 0 is then XORed with a fixed
        // constant.
        for (i in 28 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 176).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        // Rebuilt separately so the log and the event each get their own array.
        val bytes1 = ByteArray(29)
        for (i in 28 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        bytes1[0] = (bytes1[0].toInt() xor 176).toByte()
        EventDispatcher.dispatch(String(bytes1, Charsets.UTF_8))
    }

    override fun load() {
        val bytes = byteArrayOf()
        XorBytes.decode(bytes, 222)
        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8))
        
        // 检查重复调用
        GlobalScope.launch {
            val keyBytes = ByteArray(1)
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (27 xor keyBytes[0].toInt()).toByte()
            val adUnitId = String(keyBytes, Charsets.UTF_8)
            val currentTime = System.currentTimeMillis()
            val store = KvPrefs
            // Reading before writing makes each call compare against the previous one; with
            // nothing stored lastTime is 0, so the gap is the full epoch time and a first call
            // never counts as a repeat.
            val lastTime = store.getLong(adUnitId, 0L)
            store.putLong(adUnitId, currentTime)
            
            // abs stops a clock moved backward from giving a negative gap; e.g. last 10000 ms and
            // now 12000 ms give 2000, under 3000, so the repeat event fires.
            val timeDiff = Math.abs(currentTime - lastTime)
            if (timeDiff < 3000L) {
                val bytes1 = ByteArray(1)
                for (i in bytes1.size - 1 downTo 1) {
                    bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
                }
                bytes1[0] = (1 xor bytes1[0].toInt()).toByte()
                EventDispatcher.dispatch(String(bytes1, Charsets.UTF_8))
            }
        }

        // The second event depends only on DailyCheck.isFirstToday().
        if (DailyCheck.isFirstToday()) {
            val bytes2 = byteArrayOf()
            XorBytes.decode(bytes2, 218)
            EventDispatcher.dispatch(String(bytes2, Charsets.UTF_8))
        } else {
            val bytes2 = byteArrayOf()
            XorBytes.decode(bytes2, 247)
            EventDispatcher.dispatch(String(bytes2, Charsets.UTF_8))
        }
        
        // Set synchronously, so it can land before the background repeat check runs.
        NewsStateHolder.updateNewsState(NewsState.LOADED)
    }

    override fun onSuccess(data: Any) {
        val bytes = ByteArray(19)
        for (i in 18 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 109).toByte()
        // The payload goes with the event as converted by EventValues.from.
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), EventValues.from(data))
    }

    override fun refresh() {
        val bytes = byteArrayOf()
        XorBytes.decode(bytes, 154)
        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8))

        if (DailyCheck.isFirstToday()) {
            val bytes2 = byteArrayOf()
            XorBytes.decode(bytes2, 202)
            EventDispatcher.dispatch(String(bytes2, Charsets.UTF_8))
        } else {
            val bytes2 = byteArrayOf()
            XorBytes.decode(bytes2, 247)
            EventDispatcher.dispatch(String(bytes2, Charsets.UTF_8))
        }
    }

    override fun cancel() {
        val logger = NewsLog.logger()
        val bytes = ByteArray(27)
        for (i in 26 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // Same backward XOR chain as in setUrl, with its own length and constant.
        bytes[0] = (bytes[0].toInt() xor 202).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        val bytes1 = ByteArray(27)
        for (i in 26 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        bytes1[0] = (bytes1[0].toInt() xor 202).toByte()
        EventDispatcher.dispatch(String(bytes1, Charsets.UTF_8))
    }

    override fun setKey(key: String) {
        val bytes = byteArrayOf()
        XorBytes.decode(bytes, 75)
        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8))

        if (DailyCheck.isFirstToday()) {
            val bytes2 = byteArrayOf()
            XorBytes.decode(bytes2, 194)
            EventDispatcher.dispatch(String(bytes2, Charsets.UTF_8))
        } else {
            val bytes2 = byteArrayOf()
            XorBytes.decode(bytes2, 144)
            EventDispatcher.dispatch(String(bytes2, Charsets.UTF_8))
        }
    }

    override fun onError(error: Any) {
        val bytes = ByteArray(20)
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 198).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), EventValues.from(error))
    }

    override fun release() {
        // Release only records FAILED as the shared news state.
        NewsStateHolder.updateNewsState(NewsState.FAILED)
    }
}
