/*
 * Turns a stream of Resource events into one Boolean for a waiting coroutine. Success resumes the
 * continuation with its data, rechecked against the system write-settings permission when that
 * data is false. Failure posts a decoded message to the fragment's view model and resumes with
 * false. Progress is ignored, so the coroutine keeps waiting.
 */
package app.scenes.model.ap

import android.os.Build
import android.provider.Settings

import androidx.lifecycle.Observer

import app.base.core.lib.common.resource.Resource as ApEvent
import app.base.core.lib.common.resource.Resource.Progress as OtherEvent
import app.base.core.lib.common.resource.Resource.Failure as ShowDialogEvent
import app.base.core.lib.common.resource.Resource.Success as WriteSettingsEvent
import app.base.framework.core.common.inject.ComponentHolder

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

import kotlin.Result

import kotlin.coroutines.Continuation

class WriteSettingsObserver<T>(
    val holder: WifiApHolder,
    val consumer: Continuation<Boolean>
) : Observer<T> {

    override fun onChanged(data: T){
        val apEvent = data as ApEvent<*>

        if (apEvent is WriteSettingsEvent<*>) {
            // The Success data must be a non-null Boolean; the !! and the cast throw otherwise.
            var o = apEvent.data!! as Boolean
            if (o == false) WifiApFragment.getViewModelOf(holder.fragment).run {
                // Settings.System.canWrite exists only from API 23, and before that, writing
                // system settings needs no runtime grant, so the result becomes true.
                if (Build.VERSION.SDK_INT >= 23) {
                    o = (Settings.System.canWrite(ComponentHolder.baseAppComponent.context()))
                } else o = true
            }
            consumer.resumeWith(Result.success(o))
        } else if (apEvent is ShowDialogEvent<*>) {
            WifiApFragment.getViewModelOf(holder.fragment).messageEvent().post(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 18))
            consumer.resumeWith(Result.success(false))
        } else if (apEvent is OtherEvent<*>) {
        }
    }
}
