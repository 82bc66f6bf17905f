/*
 * Reads configuration entries from an XML asset through the XmlConfigReader base, which uses the
 * root tag and stream supplied here. One shared instance is built on first access, and it runs
 * getEntries before being returned.
 */
package app.diagnostics

import app.security.TextDecoder
import app.xml.XmlConfigReader
import java.io.IOException
import java.io.InputStream
import strings.ByteStringDecoder.StringDecoder

class AssetStreamProvider : XmlConfigReader() {

    companion object {
        @JvmField
        val lazyInstance = lazy {
            AssetStreamProvider().apply {
                getEntries()
            }
        }
        val instance by lazyInstance

        // the decoded value is discarded; only the call is made when the class loads
        init {
            TextDecoder.decode(byteArrayOf(), 176)
        }
    }

    override val rootTag: String get() = StringDecoder.decode(byteArrayOf(), 132)

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        // AssetManager.open throws IOException when the named asset does not exist.
        return context.assets.open(TextDecoder.decode(byteArrayOf(), 163))
    }
}
