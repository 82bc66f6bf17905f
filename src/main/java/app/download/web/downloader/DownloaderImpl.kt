/*
 * Starts file downloads through the system DownloadManager and remembers each started download
 * under a key in DownloadRecords. download looks up that key: when nothing is stored it enqueues a
 * request, records the returned id, logs it and shows a toast; otherwise it parses the stored id
 * and passes the DownloadSupport query result to handleDownload, or logs a warning when the id is
 * not positive. init separately registers the DownloadWatcher receiver once, and fileNameOf picks
 * the saved file name from the URL.
 */
package app.download.web.downloader

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.core.support.text.codec.strings.TextCodec
import app.data.store.download.records.local.DownloadRecords
import codec.strings.StringCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

@Route(path = "/extsrv/downloader")
class DownloaderImpl : IDownloader {

    lateinit var watcher: DownloadWatcher

    override fun init(context: Context?) {
        // A null context is ignored, and the isInitialized check turns every later init call into
        // a no-op.
        if (context != null && !::watcher.isInitialized) {
            watcher = DownloadWatcher(context)
            // compareAndSet flips the flag atomically, so only the caller that changes it from
            // false to true registers the receiver.
            if (watcher.isRegistered.compareAndSet(false, true)) {
                watcher.appContext.registerReceiver(watcher, IntentFilter().apply {
                    addAction(TextCodec.decode(byteArrayOf(), 197))
                    addAction(TextCodec.decode(byteArrayOf(), 55))
                })
            }
        }
    }

    override fun download(url: String) {
        val prefix = TextCodec.decode(byteArrayOf(), 162)
        // The same key serves for the lookup, the request title and the stored record.
        val cacheKey = DownloadRecords.digest(prefix, byteArrayOf().toByteString().hex())
        // Only onSuccess is handled; the stored value is the download id written as a decimal
        // string.
        DownloadRecords.getDownloadRecords().querySync(cacheKey).subscribeBy(onSuccess = { stored ->
            // An empty result means no download id was recorded for this key yet
            if (stored.isEmpty()) {
                val fileName = fileNameOf(url)
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val request = DownloadManager.Request(Uri.parse(url)).apply {
                    setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    setTitle(StringCodec.decode(byteArrayOf(), 52) + cacheKey + "]")
                    setDescription(StringCodec.decode(byteArrayOf(), 104))
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                }
                // The id from enqueue is saved as text so a later call takes the else branch and
                // can parse it back.
                val downloadId = DownloadSupport.downloadManager.enqueue(request)
                DownloadRecords.put(cacheKey, downloadId.toString())
                DownloadSupport.logger.debug(TextCodec.decode(byteArrayOf(), 243) + cacheKey + StringCodec.decode(byteArrayOf(), 124) + url +
                        StringCodec.decode(byteArrayOf(), 86) + downloadId.toString())
                // The toast is posted to Dispatchers.Main because querySync decides which thread
                // runs this callback.
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(DownloadSupport.context, StringCodec.decode(byteArrayOf(), 149), Toast.LENGTH_SHORT).let {
                        it.show()
                    }
                }
            } else {
                // A non-numeric stored value becomes 0 and ends in the warning branch.
                val downloadId = stored.toLongOrNull() ?: 0L
                if (downloadId > 0L) {
                    val info = DownloadSupport.queryDownload(downloadId)
                    DownloadSupport.logger.info(StringCodec.decode(byteArrayOf(), 141) + info +
                            TextCodec.decode(byteArrayOf(), 110) + cacheKey + TextCodec.decode(byteArrayOf(), 171) + url +
                            TextCodec.decode(byteArrayOf(), 49) + stored)
                    DownloadSupport.handleDownload(info)
                } else {
                    DownloadSupport.logger.warn(TextCodec.decode(byteArrayOf(), 236) + cacheKey +
                            TextCodec.decode(byteArrayOf(), 186) + url +
                            StringCodec.decode(byteArrayOf(), 111) + stored)
                }
            }
        })
    }
}

// Last path segment of the URL, cut off at the first '?'.
private fun fileNameOf(url: String): String {
    if (url.isEmpty()) {
        return ""
    }
    // Starting at -1 makes substring begin at 0 when the URL has no slash.
    var slash = -1
    for (i in url.indices) {
        when (url[i]) {
            '/' -> slash = i
            '?' -> return url.substring(slash + 1, i)
        }
    }
    return url.substring(slash + 1)
}
