package app.cache.storage

import app.cache.storage.api.JsonStore
import app.cache.storage.impl.GsonStore
import codec.text.StringDecoder

// Holds the lazily created JsonStore implementation.
class CacheStore {
    val store: Lazy<JsonStore> = lazy {
        GsonStore()
    }

    companion object {
        // Decodes a string when the class is initialized; the result is unused.
        init {
            val data = byteArrayOf()
            StringDecoder.decode(data, 233)
        }
    }
}
