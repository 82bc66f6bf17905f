/*
 * When the application is created, adds four key/value pairs to the shared TabCache. Each key and
 * each value comes from a decoder call on a byte array and an integer. The other callbacks do
 * nothing.
 */
package app.defaults

import app.cache.TabCache
import base.security.strings.codec.impl.StringDecoder
import com.dn.vi.app.base.app.callback.IAppCallback
import core.text.ByteStringDecoder

class DefaultAppCallback : IAppCallback {
    override fun onAppCreate(application: android.app.Application) {
        // putEntry's return value is chained, so the four entries are added in this order in one
        // statement. If two keys decode equal, the result depends on how TabCache handles repeated
        // keys.
        TabCache.getInstance()
            .putEntry(StringDecoder.decode(byteArrayOf(), 118), ByteStringDecoder.decode(byteArrayOf(), 254))
            .putEntry(StringDecoder.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 32))
            .putEntry(StringDecoder.decode(byteArrayOf(), 97), StringDecoder.decode(byteArrayOf(), 21))
            .putEntry(StringDecoder.decode(byteArrayOf(), 186), StringDecoder.decode(byteArrayOf(), 239))
    }
    override fun onAppStart(application: android.app.Application) {}
    override fun onAppStop(application: android.app.Application) {}
    override fun attachBaseContext(application: android.app.Application, context: android.content.Context) {}
    override fun getPriority(): Int = 0
    override fun onTrimMemory(application: android.app.Application, level: Int) {}
    override fun isAsync(): Boolean = false
}
