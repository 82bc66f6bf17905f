package app.settings.precision.storage

import com.tencent.mmkv.MMKV

/** The precision settings' store: the app's default MMKV. */
class AppComponent private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instance by lazy { AppComponent() }

        @JvmStatic
        fun instance(): AppComponent = instance
    }
}
