/*
 * Hands WebView download requests to a downloader service resolved through the router. Requests
 * with no URL or a zero content length are logged and dropped. Otherwise only the URL is passed to
 * the service, and a warning is logged when no service resolved.
 */
package app.router.support

import android.webkit.DownloadListener
import app.common.log.Logger
import core.router.nav.api.facade.RouterFacade
import app.common.strings.ByteStringDecoder
import com.tz.gg.pipe.web.IDownloader
import text.codec.StringDecoder

class DownloadHandler : DownloadListener {

    // Resolved lazily through the router; null when no downloader service is registered.
    private val downloaderLazy = lazy {

        val task = RouterFacade.getInstance().build(StringDecoder.decode(byteArrayOf(), 190))

        val result = task.navigation()

        result as? IDownloader
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {

        if (url == null || url.isEmpty()) {
            Logger.warn(ByteStringDecoder.decode(byteArrayOf(), 105))
            return
        }

        // Only exactly zero is rejected; any other length, negative included, goes through.
        if (contentLength == 0L) {
            Logger.warn(StringDecoder.decode(byteArrayOf(), 209))
            return
        }

        // The first read runs the router lookup once; later calls reuse the cached result, even a
        // null one.
        if (downloaderLazy.value != null) {
            Logger.info(StringDecoder.decode(byteArrayOf(), 191) + url + "]")
            downloaderLazy.value?.download(url)
        } else {
            Logger.warn(ByteStringDecoder.decode(byteArrayOf(), 149))
        }
    }
}
