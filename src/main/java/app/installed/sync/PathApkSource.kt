/*
 * Scans a single directory path for package archives, groups the results by package, and lets a
 * size loader deliver the items to the receiver. The loader type depends on the platform level,
 * and the last one created is kept in sizeLoader. accept3 deletes source files the same way the
 * media-store source does.
 */
package app.installed.sync

import android.os.Build
import android.util.Log
import app.cleaner.core.loader.apk.ApkScanner
import app.storage.scan.AppSizeLoader
import app.storage.scan.DocumentScanner
import app.storage.scan.SizeLoader
import app.download.model.MediaItem2
import app.jobs.executor.AppListBuilder
import app.scan.chain.filter.ScanFilter
import app.storage4.StorageFiles
import app.util.strings.codec.runtime.StringCodec
import io.reactivex.rxjava3.functions.Consumer
import text.cipher.StringCipher

class PathApkSource(var path: String, label: String) : ScanFilter() {

    /**
     * Stays null until a scan finds at least one archive; each such scan replaces it.
     */
    var sizeLoader: SizeLoader? = null

    /**
     * Returns true after all source labels are deleted, or when there are none. An exception
     * returns false and leaves the remaining files in place.
     */
    override fun accept3(item: MediaItem2): Boolean {
        var result = false
        try {
            val mediaSource = item.sources
            if (mediaSource != null && mediaSource.isNotEmpty()) {
                for (ms in mediaSource) {
                    StorageFiles.delete(ms.label)
                }
            }
            result = true
        } catch (e: Exception) {
        }

        return result
    }

    override fun scan(receiver: Consumer<MediaItem2>): Boolean {
        // An empty path returns false without scanning or calling the receiver.
        if (path.isEmpty()) {
            return false
        } else {
            val pathList = listOf(path)
            val apkList = ApkScanner.getApkScaner().scan(pathList)
            Log.i(StringCodec.decode(byteArrayOf(), 6) + path, StringCipher.decode(byteArrayOf(), 26) + apkList?.size)
            if (apkList != null && !apkList.isEmpty()) {
                val map = pathList.let { AppListBuilder.groupByPackage(it, apkList) }
                // DocumentScanner is used on API level 30 and above, AppSizeLoader below it.
                sizeLoader = if (Build.VERSION.SDK_INT >= 30) DocumentScanner() else AppSizeLoader()
                sizeLoader!!.load(map, 0, receiver)
                return true
            } else {
                Log.e(StringCipher.decode(byteArrayOf(), 30) + path, StringCipher.decode(byteArrayOf(), 143))
                // When no archive is found, the receiver still gets one placeholder item with
                // empty names and zero size before false is returned.
                receiver.accept(MediaItem2(null, "", "", null, 0, null, null, 0))
                return false
            }
        }
    }

    companion object {
        /**
         * Runs one decode call during class initialization and discards its result.
         */
        init {
            StringCodec.decode(byteArrayOf(), 240)
        }
    }
}
