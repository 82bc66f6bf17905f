/*
 * Holds a download entry whose id, URL and size are fixed while its file name, path and URI can
 * change.
 */
package app.download.model

import android.net.Uri

data class DownloadRecord(
    val downloadId: Long = 0L,
    val url: String = "",
    val totalBytes: Long = 0L,
    var fileName: String = "",
    var localPath: String = "",
    var uri: Uri? = null
)
