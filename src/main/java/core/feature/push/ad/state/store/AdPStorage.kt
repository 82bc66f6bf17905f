package core.feature.push.ad.state.store

import com.tencent.mmkv.MMKV

/** Whether the game-push plaque ads may show, kept in MMKV. */
class AdPStorage private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    fun setEnabled(enabled: Boolean) {
        kv.encode("adp_enabled", enabled)
    }

    companion object {
        private val holder by lazy { AdPStorage() }

        @JvmStatic
        fun getInstance(): AdPStorage = holder
    }
}
