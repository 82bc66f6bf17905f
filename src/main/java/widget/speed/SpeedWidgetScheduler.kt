package widget.speed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import oO0Oo0Oo.OooOO0o.o0oo0oo
import oO0Oo0Oo.oO0OOoO0.oOOO0OOo
import oO0Oo0Oo.oO0OOoO0.o0OO00oo.oO0Oo0oO

object SpeedWidgetScheduler {

    var isEnabled: Boolean = false

    fun enqueueUpdate(context: Context, delaySec: Long) {
        if (!isEnabled) {
            return
        }
        var builder =
            oOOO0OOo.o0oo0oo(SpeedWidgetUpdaterWork::class.java)
        if (delaySec > 0) {
            builder = builder.ooO0O0OO(delaySec, TimeUnit.SECONDS)
        }
        val request: oOOO0OOo = builder.o0oo0oo()
        oO0Oo0oO.oO0Oo00o(context)
            .o0oo0oo(o0oo0oo.oOo0o0O0(byteArrayOf(), 51), ExistingWorkPolicy.REPLACE, request)
    }
}
