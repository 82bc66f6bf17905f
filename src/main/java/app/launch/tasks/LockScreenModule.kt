package app.launch.tasks

import android.content.Context
import app.base.common.kit.data.prefs.PrefFlags
import app.launch.core.api.TimeTicker
import app.fragmentroute.RouteCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class LockScreenModule : KL {
    override fun init(context: Context?) {
        context?.applicationContext?.let {
            LockScreenHub.run {
                RouteCache.fragmentCache = ConfigBuilder()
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
        PrefFlags.putBoolean(String(keyBytes, Charsets.UTF_8), enabled)
    }

    override fun getConfig(): TimeTicker {
        return LockScreenHub.lockWatcher.value
    }

    override fun isActive() = LockScreenHub.isEnabled
}
