package app.download.web.downloader

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import app.core.AppComponentHolder
import app.log.sdk.core.output.tagged.Logger

/** The web downloader's helper: the system DownloadManager, its record of one download, and the finished file opened. */
object DownloadSupport {
    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    val logger: Logger.Tagged
        get() = Logger.forTag("DownloadSupport")

    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** One download as DownloadManager holds it. */
    data class DownloadInfo(val id: Long, val status: Int)

    /** The ads module downloads app packages. */
    const val PACKAGE_TYPE = "application/vnd.android.package-archive"

    /** The download's record, or null when DownloadManager has none under [id]. */
    fun queryDownload(id: Long): DownloadInfo? {
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            return DownloadInfo(id, cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)))
        }
        return null
    }

    /** A finished download is opened with the package installer; one not finished is only logged. */
    fun handleDownload(info: DownloadInfo?) {
        if (info == null) return
        val uri = if (info.status == DownloadManager.STATUS_SUCCESSFUL) downloadManager.getUriForDownloadedFile(info.id) else null
        if (uri == null) {
            logger.info("download ${info.id} status ${info.status}")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, PACKAGE_TYPE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
