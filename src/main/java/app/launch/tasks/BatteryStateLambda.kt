/*
 * On each screen state, stores its extra value as the watcher's battery level, then posts a new
 * AdsConfig built from that same value to AdsConfig.updateState.
 */
package app.launch.tasks

import app.ad.lifecycle.AdsConfig
import app.lockscreen.receiver.LockScreenReceiver.ScreenState
import com.tz.gg.zz.lock.BatteryStatusWatcher
import kotlin.jvm.internal.Lambda

class BatteryStateLambda(@JvmField val watcher: BatteryStatusWatcher) :
    Lambda<Unit>(1),
    Function1<ScreenState, Unit> {
    override fun invoke(p1: ScreenState) {
        watcher.batteryLevel.update(p1.extra)
        AdsConfig.updateState.postValue(AdsConfig(p1.extra))
    }
}
