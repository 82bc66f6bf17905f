package app.cpu.data

import app.base.storage.KeyValueDatabase
import app.base.storage.StorageUtils
import app.util.metrics.MetricsConverter
import java.util.NoSuchElementException

class PreferenceStore : KeyValueStore {
    val store: KeyValueDatabase by lazy {
        StorageUtils.open()
    }

    override fun put(key: String, value: String) {
        try {
            store.save(key, value).commit()
        } catch (e: Exception) {
            // Write failures are ignored.
        }
    }

    override fun get(key: String): String {
        return try {
            store.lookup(key).resolve() as String
        } catch (e: Exception) {
            throw NoSuchElementException(MetricsConverter.appendDecodedWithSuffix(byteArrayOf(), 254, StringBuilder(), key))
        }
    }
}
