package app.base

import com.tencent.mmkv.MMKV

/** Records when the app's start-up first prepared its SDKs after the install. */
object InstallRecord {
    const val KEY_FIRST_PREPARE = "install_first_prepare"

    fun save() {
        val store = MMKV.defaultMMKV()
        if (store.decodeLong(KEY_FIRST_PREPARE, 0L) == 0L) store.encode(KEY_FIRST_PREPARE, System.currentTimeMillis())
    }
}
