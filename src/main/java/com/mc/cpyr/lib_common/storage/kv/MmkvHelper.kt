/*
 * Gives one shared instance, made on the first getInstance call, whose default MMKV store opens on
 * first use of mmkv.
 */
package com.mc.cpyr.lib_common.storage.kv

import com.tencent.mmkv.MMKV

/** lib_common's key-value store. */
class MmkvHelper private constructor() {

    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    companion object {
        private val shared by lazy { MmkvHelper() }

        @JvmStatic
        fun getInstance(): MmkvHelper = shared
    }
}
