/*
 * Lock screen module registered with ARouter. init installs the lock screen fragment factory and
 * the route config, and setActive persists the on/off flag. config and isActive read from
 * LockScreenHub.
 */
package app.launch.tasks

import android.content.Context
import app.clock.ticker.common.TimeTicker
import app.common.lib.core.storage.kv.KvPrefs
import app.lockscreen.LockScreenFragmentFactory
import app.ui.fragment.host.FragmentHost
import app.fragmentroute.RouteCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class LockScreenModule : KL {
    override fun init(context: Context?) {
        // Nothing is installed when the context or its application context is null. The
        // application context is used only for this check.
        context?.applicationContext?.let {
            LockScreenHub.run {
                RouteCache.fragmentCache = ConfigBuilder()
                FragmentHost.shared.value = LockScreenFragmentFactory()
            }
        }
    }

    override fun setActive(enabled: Boolean) {
        val keyBytes = ByteArray(12)
        var index = 11
        while (index >= 1) {
            val previous = index - 1
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[previous].toInt()).toByte()
            index = previous
        }
        keyBytes[0] = (72 xor keyBytes[0].toInt()).toByte()
        // The key is rebuilt from a byte array on every call before the flag is written to
        // KvPrefs.
        KvPrefs.putBoolean(String(keyBytes, Charsets.UTF_8), enabled)
    }

    override val config: TimeTicker
        get() = LockScreenHub.lockWatcher

    override fun isActive() = LockScreenHub.lockScreenEnabled
}
