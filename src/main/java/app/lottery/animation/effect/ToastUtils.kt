/*
 * Holds one shared Model and Source pair and reports them. subscribeSource logs the current source
 * and hands it straight to a callback. dispatchConfig makes one or two EventDispatcher.trackScreen
 * calls, chosen by the two values. setModel and writes to source change what the next
 * dispatchConfig reports, so they must come before it. Both fields are plain vars with no
 * synchronization.
 */
package app.lottery.animation.effect

import app.common.base.lib.util.log.Logger
import app.cache.debug.EventDispatcher
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source

object ToastUtils {

    /**
     * Defaults to SUSPENSE until it is reassigned; dispatchConfig reads only its ordinal.
     */
    var source: Source = Source.SUSPENSE
    @JvmField
    var model:Model=Model.LOTTERY

    fun setModel(model: Model){
        this.model=model
    }
    /**
     * The callback runs at once on the caller's thread with the current value, and later changes
     * to source are not passed to it.
     */
    fun subscribeSource(callback: (Source) -> Unit) {
        // Logs the text returned by that helper, followed by source.desp.
        Logger.tag(ToastUtils::class.java.simpleName).log(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 165) + source.desp)
        callback(source)
    }


    /**
     * Ordinals follow enum declaration order, so reordering Model or Source changes which screens
     * are tracked.
     */
    fun dispatchConfig(){
        // Branches are keyed by the enum ordinals of Model and Source
        when (model.ordinal) {
            // Model ordinal 1 always tracks one screen, then a second one for source ordinal 1, 6,
            // 7, 8 or 9; any other source ordinal adds nothing.
            1 ->{
                EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 181))
                when(source.ordinal){
                    1-> {EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 75))}
                    6-> {EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 220))}
                    7-> {EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 71))}
                    8-> {EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 148))}
                    9-> {
                        val bytes = ByteArray(1)
                        // With a one-element array the range 0 downTo 1 is empty, so this loop
                        // never runs and only the XOR on byte 0 sets the string.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 35).toByte()
                        EventDispatcher.trackScreen(String(bytes, Charsets.UTF_8))
                    }
                }
            }
            // Model ordinal 2 follows the same pattern as ordinal 1 but has no case for source
            // ordinal 7.
            2 ->{
                EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 19))
                when(source.ordinal){
                    1-> EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 166))
                    6-> EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 123))
                    8-> EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 27))
                    9-> {
                        val bytes = ByteArray(1)
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 37).toByte()
                        EventDispatcher.trackScreen(String(bytes, Charsets.UTF_8))
                    }
                }
            }
            // Model ordinal 3 tracks a screen only when source ordinal is 9; other model ordinals,
            // including 0, track nothing.
            3 ->{
                if (source.ordinal == 9) {
                    val bytes = ByteArray(1)
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 126).toByte()
                    EventDispatcher.trackScreen(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }

}
