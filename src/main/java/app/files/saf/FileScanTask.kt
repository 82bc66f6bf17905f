/*
 * Walks one level of subfolders under a fixed external-storage folder and records each matching
 * file. It then turns each record into a MediaSource on a single type-3 MediaItem2, which is
 * handed to the consumer. The consumer sees that item only once every file has been gathered and
 * its size summed.
 */
package app.files.saf

import app.download.model.DownloadRecord
import app.download.model.KeyValue
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.model2.Track
import app.scan.chain.filter.ScanFilter
import app.storage4.StorageFiles
import app.text.helper.TextBuildHelper
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlin.random.Random

/**
 * 文件扫描任务
 * 查找外部存储指定目录下各子目录中匹配后缀的文件
 */
class FileScanTask : ScanFilter() {

    /**
     * Always returns true, so this filter never rejects an item.
     */
    override fun accept3(mediaItem: MediaItem2): Boolean {
        return true
    }

    override fun scan(consumer: Consumer<MediaItem2>): Boolean {
        // The item starts with no sources and no size; both are filled in after the scan.
        val item1 = MediaItem2(
            type = 3,
            title = strings.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 110),
            subtitle = strings.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 239),
            icon = null,
            extras = KeyValue(
                key = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    180
                ),
                value = strings.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 37)
            )
        )
        // 目标目录：外部存储路径 + 解码后的子路径
        val storagePath = StorageFiles.getExternalStoragePath()
        // The decoded subpath is appended to a builder seeded with the storage path, giving the
        // folder to walk.
        val targetDir = File(
            TextBuildHelper.appendDecodedOnly(
                byteArrayOf(),
                5,
                TextBuildHelper.newBuilderWith(storagePath)
            )
        )
        val downloadRecords = mutableListOf<DownloadRecord>()

        // 检查目录是否存在
        if (targetDir.exists() && targetDir.isDirectory) {
            // 遍历目标目录下的所有子目录
            val subDirs = targetDir.listFiles() ?: emptyArray()
            // Only direct subfolders are entered, and only their direct files are checked. Files
            // placed in the target folder itself, or deeper than one level, are never collected. A
            // null from listFiles becomes an empty array, so an unreadable folder yields nothing.
            for (subDir in subDirs) {
                if (subDir.isDirectory) {
                    // 遍历子目录下所有后缀匹配的文件
                    val childFiles = subDir.listFiles() ?: emptyArray()
                    for (childFile in childFiles) {
                        if (childFile.isFile && childFile.name.endsWith(
                                strings.ByteStringDecoder.StringDecoder.decode(
                                    byteArrayOf(),
                                    13
                                )
                            )
                        ) {
                            // 创建 DownloadRecord
                            val downloadRecord = DownloadRecord(
                                downloadId = (childFile.lastModified()),
                                url = childFile.absolutePath,
                                totalBytes = childFile.length()
                            )
                            // The record reuses its fields: the modification time goes in
                            // downloadId and the path goes in url. These become the source's
                            // offset and name below.
                            downloadRecords.add(downloadRecord)
                        }
                    }
                }
            }
        }

        // 将 DownloadRecord 转换为 MediaSource
        val mediaSources = mutableListOf<MediaSource>()
        var totalSize = 0L

        // If the folder is missing or no file matches, this loop does nothing and the item is
        // still emitted with size 0.
        downloadRecords.forEach { record ->
            val mediaSource = MediaSource(
                index = 0,
                priority = 3,
                label = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    191
                ),
                url = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    247
                ),
                offset = record.downloadId,
                length = record.totalBytes,
                name = record.url,
                attachment = Track(
                    id = LongRange(1, Long.MAX_VALUE).random(Random.Default),
                    url = record.url,
                    fileName = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                        byteArrayOf(),
                        41
                    ),
                )
            )
            // Each Track gets a fresh random id between 1 and Long.MAX_VALUE on every scan.
            mediaSources.add(mediaSource)
            totalSize += record.totalBytes
        }

        // The size is the byte total of all files; for example, files of 1000 and 2500 bytes give
        // 3500.
        item1.size = totalSize
        item1.sources = mediaSources
        consumer.accept(item1)
        return true
    }
}
