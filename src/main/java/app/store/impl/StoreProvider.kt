/*
 * Loads a ConnectionSections value from JSON kept in MMKV. The JSON is parsed with Gson on the
 * first getStore call, and the result is cached for that provider. The companion's lazy
 * sharedInstance hands out a single provider.
 */
package app.store.impl

import android.util.Log
import app.data.store.storage.MmkvStorage
import app.home.wifi.repo.model.ConnectionSections
import codec.strings.StringDecoder
import com.google.gson.Gson

class StoreProvider {
    private val storeLazy = lazy {
        // 从MMKV获取数据
        val json = MmkvStorage.instanceLazy.value.kv.decodeString(
            StringDecoder.decode(byteArrayOf(), 140), "")
        Log.i(StringDecoder.decode(
            byteArrayOf(), 184),
            StringDecoder.decode(byteArrayOf(), 225) + json)
        try {
            // A null parse result and any exception both yield three empty lists, so getStore
            // never returns null.
            Gson().fromJson<ConnectionSections?>(json, ConnectionSections::class.java) ?: ConnectionSections(
                mutableListOf(), mutableListOf(), mutableListOf())
        } catch (e: Exception) {
            e.printStackTrace()
            // 创建默认对象而不是null
            ConnectionSections(
                mutableListOf(),
                mutableListOf(),
                mutableListOf())
        }
    }
    fun getStore(): ConnectionSections = storeLazy.value

    companion object {
        val sharedInstance: Lazy<StoreProvider> = lazy { StoreProvider() }
    }
}
