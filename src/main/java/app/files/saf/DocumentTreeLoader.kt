/*
 * Builds one MediaItem2 that summarizes files found on storage and passes it to a consumer. scan
 * picks the source by SDK level. On R and above, listTreeFiles reads a tree Uri from shared
 * preferences and walkTree recurses through DocumentFile children, taking files only from
 * directories whose document id matches a decoded value. Below R, listDirectoryFiles lists one
 * directory under the external storage path. Both paths produce DownloadRecord objects, which scan
 * maps to MediaSource entries while summing their byte lengths.
 */
package app.files.saf

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.App
import app.download.model.DownloadRecord
import app.download.model.KeyValue
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.scan.chain.filter.ScanFilter
import app.storage4.StorageFiles
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * Collects files either from the document tree saved in shared preferences (Android 11+)
 * or from a directory under external storage, and reports them as a single media item.
 */
class DocumentTreeLoader : ScanFilter() {

    /**
     * Every item passes this filter.
     */
    override fun accept3(item: MediaItem2): Boolean = true

    override fun scan(consumer: Consumer<MediaItem2>): Boolean {
        // The item is built before any listing, and size and sources are set only after every
        // record has been converted, so the consumer never sees a partial item.
        val metadata = MediaItem2(
            4,
            o0oo0oo.oOo0o0O0(byteArrayOf(), 191),
            o0oo0oo.oOo0o0O0(byteArrayOf(), 19),
            null,
            extras = KeyValue(
                o0oo0oo.oOo0o0O0(byteArrayOf(), 129),
                o0oo0oo.oOo0o0O0(byteArrayOf(), 224)
            )
        )

        // An exception thrown here, including from the !! assertions in listTreeFiles and
        // walkTree, ends the scan with false.
        try {
            val records = ArrayList<DownloadRecord>()

            // Android 11+: walk the document tree granted via SAF
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                records.addAll(listTreeFiles())
            } else {
                // Older versions: direct file access
                val files = listDirectoryFiles()
                // A null result means the directory does not exist, so it adds nothing.
                if (files != null) {
                    records.addAll(files)
                }
            }

            // Convert download records to media sources
            val sources = ArrayList<MediaSource>()
            // For example, records of 1,000 and 2,500 bytes give a size of 3,500.
            var totalSize: Long = 0

            for (record in records) {
                // Every source gets index 0 and priority 100. The record's downloadId is stored as
                // the offset.
                sources.add(
                    MediaSource(
                        index = 0,
                        priority = 100,
                        label = record.localPath,
                        name = record.fileName,
                        offset = record.downloadId,
                        length = record.totalBytes,
                        url = record.url,
                        contentUri = record.uri
                    )
                )
                totalSize += record.totalBytes
            }

            metadata.size = totalSize
            metadata.sources = sources

        } catch (e: Exception) {
            // The consumer is not called on failure.
            return false
        }

        consumer.accept(metadata)
        return true
    }

    /**
     * Returns null when the directory is missing. Returns an empty list when listFiles yields
     * null.
     */
    fun listDirectoryFiles(): List<DownloadRecord>? {
        val records = ArrayList<DownloadRecord>()
        val builder = TextBuildHelper.newBuilderWith(StorageFiles.getExternalStoragePath())
        val dirPath = TextBuildHelper.appendDecodedBytes(byteArrayOf(), 1, builder)
        val downloadDir = File(dirPath)

        if (!downloadDir.exists()) return null

        val files = downloadDir.listFiles() ?: return records
        for (file in files) {
            // If the decoded separator is absent, lastIndexOf returns -1 and substring(0) keeps
            // the whole name as the extension.
            val ext = file.getName().substring(file.getName().lastIndexOf(
                o0oo0oo.oOo0o0O0(byteArrayOf(), 17)
            ) + 1)
            // The stored path is dirPath, then '/', then the file name.
            records.add(
                DownloadRecord(
                    file.lastModified(),
                    TextBuildHelper.concatCharToNewBuilder(
                        dirPath,
                        '/'
                    ).append(file.getName()).toString(),
                    file.length(), ext, file.getName()
                )
            )
        }
        return records
    }

    fun listTreeFiles(): List<DownloadRecord> {
        val records = ArrayList<DownloadRecord>()
        val prefs = App.baseAppComponent.getApplication()
            .getSharedPreferences(StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 158), Context.MODE_PRIVATE)

        // A missing preference falls back to an empty string before parsing.
        val treeUri = Uri.parse(prefs.getString(StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 118), ""))
        // Uri of the root document of the granted tree
        val treeDocUri: Uri? = DocumentFile.fromTreeUri(App.baseAppComponent.getApplication(), treeUri!!)!!.uri

        if (treeDocUri != null) {
            val dirFiles = DocumentFile.fromTreeUri(
                App.baseAppComponent.getApplication(),
                treeDocUri
            )!!.listFiles()
            // Only top-level children that are directories, and whose document id equals two
            // decoded strings joined together, are walked.
            for (dir in dirFiles) {
                if (dir.isDirectory() && DocumentsContract.getDocumentId(dir.uri!!) == StringDecoder.ByteStringDecoder.decode(
                        byteArrayOf(),
                        208
                    ) + StringDecoder.ByteStringDecoder.decode(
                        byteArrayOf(),
                        135
                    )
                ) {
                    walkTree(dir.uri!!) { record -> records.add(record) }
                }
            }
        }
        return records
    }

    /**
     * Walks depth first. A directory whose id matches a decoded value has its files read one level
     * deep and is not searched further. Any other directory is recursed into. Files that lie
     * outside matching directories are skipped.
     */
    fun walkTree(dirUri: Uri, consumer: Consumer<DownloadRecord>) {
        val docFiles = DocumentFile.fromTreeUri(App.baseAppComponent.getApplication(), dirUri)!!.listFiles()
        for (doc in docFiles) {
            if (doc.isDirectory()) {
                if (DocumentsContract.getDocumentId(doc.uri!!) == StringDecoder.ByteStringDecoder.decode(
                        byteArrayOf(),
                        208
                    ) + o0oo0oo.oOo0o0O0(byteArrayOf(), 72)
                ) {
                    val inner = DocumentFile.fromTreeUri(App.baseAppComponent.getApplication(), doc.uri!!)!!.listFiles()
                    for (inFile in inner) {
                        if (inFile.isFile()) {
                            val nome = inFile.name
                            // A null name gives an empty extension, but the name!! a few lines
                            // down would still throw for it.
                            val ext = if (nome != null) nome.substring(nome.lastIndexOf(
                                StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 105)
                            ) + 1) else ""
                            // The local path is left empty, so the record is located by its
                            // content Uri.
                            consumer.accept(
                                DownloadRecord(
                                    inFile.lastModified(),
                                    "",
                                    inFile.length(), ext, inFile.name!!, inFile.uri
                                )
                            )
                        }
                    }
                } else {
                    // There is no depth limit, so the recursion goes as deep as the tree does.
                    walkTree(doc.uri!!, consumer)
                }
            }
        }
    }
}
