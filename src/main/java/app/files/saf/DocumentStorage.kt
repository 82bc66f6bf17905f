/*
 * Reports one group of stored files as a single media item to a scan consumer. scan picks a
 * listing strategy by OS version: from Android 11 (R) it walks a document tree whose URI was saved
 * in preferences, and below that it lists a directory under external storage with java.io.File.
 * Both paths produce DownloadRecord values, which scan converts into MediaSource entries and
 * totals by size. scanTree recurses through the document tree and feeds matches to a callback.
 */
package app.files.saf

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.common.security.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import app.di.core.base.app.holder.ComponentHolder
import app.download.model.DownloadRecord
import app.download.model.KeyValue
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.scan.chain.filter.ScanFilter
import app.storage4.StorageFiles
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import oO0Oo0Oo.OooOO0o.o0oo0oo

class DocumentStorage : ScanFilter() {

    override fun scan(consumer: Consumer<MediaItem2>): Boolean {
        // The item is built outside the try, so a failure here propagates to the caller instead of
        // returning false.
        val item = MediaItem2(4, ByteStringDecoder.decode(byteArrayOf(), 177), ByteStringDecoder.decode(byteArrayOf(), 229), null,
            extras = KeyValue(o0oo0oo.oOo0o0O0(byteArrayOf(), 2), o0oo0oo.oOo0o0O0(byteArrayOf(), 250)))
        try {
            val src = ArrayList<MediaSource>()
            var total = 0L

            val files = ArrayList<DownloadRecord>()
            // Android 11+ reads through the persisted SAF tree, older versions read the directory directly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                files.addAll(listPersistedTreeFiles())
            } else {
                files.addAll(listLocalFiles()?: emptyList())
            }

            // Each record becomes one source, and its size is added to the total. For example,
            // files of 100 and 250 bytes give an item size of 350.
            files.forEach {
                src.add(MediaSource(index = 0, priority = 100, label = it.localPath, name = it.fileName, offset = it.downloadId, length = it.totalBytes, url = it.url, contentUri = it.uri))
                total += it.totalBytes
            }

            item.size = total
            item.sources = src
        } catch (e: Exception) {
            // Any failure while listing or converting ends the scan without calling the consumer.
            return false
        }
        consumer.accept(item)
        return true
    }

    /**
     * Returns null when the root directory is missing. Returns an empty list when listFiles gives
     * null. Entries are not filtered by file or directory type.
     */
    fun listLocalFiles(): List<DownloadRecord>? {
        val downloadId = mutableListOf<DownloadRecord>()

        val rootPath = TextBuildHelper.appendDecodedToString(byteArrayOf(), 56,
                        TextBuildHelper.newBuilderWith(StorageFiles.getExternalStoragePath()))
        val root = File(rootPath)

        if (!root.exists()) return null

        root.listFiles()?.forEach {
            // If the separator is absent, lastIndexOf gives -1 and the +1 keeps the whole name.
            val fileName = it.name.substring(it.name.lastIndexOf(o0oo0oo.oOo0o0O0(byteArrayOf(), 92)) + 1)
            downloadId.add(
                DownloadRecord(
                downloadId = it.lastModified(),
                url = TextBuildHelper.concatCharToNewBuilder(rootPath, '/').append(it.name).toString(),
                totalBytes = it.length(),
                fileName = fileName,
                localPath = it.name
            ))
        }

        return downloadId
    }

    /**
     * Only subdirectories of the given tree are examined, and loose files at this level are
     * skipped. A directory whose document ID matches is listed one level deep for files only.
     * Every other directory is searched recursively.
     */
    fun scanTree(sourceTree: Uri, consumer: Consumer<DownloadRecord>) {
        DocumentFile.fromTreeUri(ComponentHolder.baseAppComponent.application(), sourceTree)?.listFiles()?.forEach { df ->
            if (df.isDirectory) {
                // Only the matching directory is listed; any other directory is searched recursively
                if (DocumentsContract.getDocumentId(df.uri) == o0oo0oo.oOo0o0O0(byteArrayOf(), 105) + ByteStringDecoder.decode(byteArrayOf(), 182)) {
                    DocumentFile.fromTreeUri(ComponentHolder.baseAppComponent.application(), df.uri)?.listFiles()
                        ?.forEach {
                            if (it.isFile) {
                                val name = it.name
                                // A null document name yields an empty fileName.
                                val fileName = if (name != null) name.substring(name.lastIndexOf(o0oo0oo.oOo0o0O0(byteArrayOf(), 230)) + 1) else ""
                                consumer.accept(DownloadRecord(downloadId = it.lastModified(),
                                            url = "",
                                            totalBytes = it.length(),
                                            fileName = fileName,
                                            localPath = it.name!!,
                                            uri = it.uri))
                        }
                    }
                } else {
                    scanTree(df.uri, consumer)
                }
            }
        }
    }

    /**
     * Reads the saved tree URI string, defaulting to an empty string. Only top-level directories
     * whose document ID matches are passed to scanTree. Their records are collected in the order
     * scanTree emits them.
     */
    fun listPersistedTreeFiles(): List<DownloadRecord> {
        val dr = ArrayList<DownloadRecord>()
        val application = ComponentHolder.baseAppComponent.application()
        val sharedPreferences = application.getSharedPreferences(ByteStringDecoder.decode(byteArrayOf(), 158), Context.MODE_PRIVATE)
        // 恢复保存的SAF URI
        val safUriStr = sharedPreferences.getString(ByteStringDecoder.decode(byteArrayOf(), 118), "")
        val safUri    = Uri.parse(safUriStr)
        // If fromTreeUri gives null, nothing is listed and the list returned is empty.
        DocumentFile.fromTreeUri(ComponentHolder.baseAppComponent.application(), safUri)?.uri?.let { uri ->
            DocumentFile.fromTreeUri(ComponentHolder.baseAppComponent.application(), uri)?.listFiles()?.forEach { df ->
                if (df.isDirectory) {
                    if (DocumentsContract.getDocumentId(df.uri) == o0oo0oo.oOo0o0O0(byteArrayOf(), 105) + o0oo0oo.oOo0o0O0(byteArrayOf(), 53)) {
                        scanTree(df.uri) { dr.add(it) }
                    }
                }
            }
        }
        return dr
    }

    /**
     * Every item is accepted.
     */
    override fun accept3(item: MediaItem2): Boolean {
        return true
    }

}
