/*
 * Starts the DPSdk with a debug configuration, capping how many times this process tries.
 * initAttempts is the shared counter: init returns after logging once it reaches three, and
 * otherwise increments it, builds a config with AppLog init turned off, and passes it to
 * DPSdk.init with SdkInitListener.INSTANCE as listener.
 */
package app.callback2

import android.content.Context
import app.ui.fragment.host.LogTag
import app.main.feed.data.log.logMessage
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicInteger
import oO0Oo0Oo.o0Ooo000.OoooO_2

object SdkInitializer {

    val initResult = OoooO_2<Boolean>()
    val initAttempts = AtomicInteger(0)

    init {
        // The decoded value is not used.
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 224)
    }

    fun init(context: Context) {
        if (initAttempts.get() >= 3) {
            LogTag.logMessage(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 54),
                oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o0O0O0o(
                    byteArrayOf(), 230,
                    StringBuilder().append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 59)).append(initAttempts.get())
                )
            )
            return
        }
        // Counted before the SDK call, so a call that throws still uses one attempt.
        initAttempts.incrementAndGet()
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitListener.INSTANCE)
            .build()
        DPSdk.init(context, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 215), config)
    }
}
