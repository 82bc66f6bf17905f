/*
 * Counts calls under LockScreenHub.tag in the default store. When smartOk is true, the stored
 * count restarts at 1.
 */
package app.launch.tasks

import app.base.core.prefs.PrefStores
import o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0o0o

// 读取已存计数（smartOk 时从 0 开始），加一后写回
suspend fun lockCheckCoroutine(smartOk: Boolean) {
    val lockEnable = if (smartOk) 0 else {
        PrefStores.defaultStore().getInt(LockScreenHub.tag, 0).o0oo0o0o()
    }

    PrefStores.defaultStore().putInt(LockScreenHub.tag, lockEnable + 1).o0oo0o0o()
}
