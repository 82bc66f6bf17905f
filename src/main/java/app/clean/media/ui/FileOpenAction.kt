/*
 * Opens the file at a given path in another app. It first saves a value chosen by the
 * TaskViewModel's selectedIndex under a fixed key. It then derives a MIME type from the file
 * extension and builds a view intent carrying the file's URI. The intent is started only when an
 * outside app resolves it, and each failure path ends in a toast.
 */
package app.clean.media.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.storage3.SettingsStore
import app.utils.FileUtils
import app.viewmodel.TaskViewModel
import app.toast.ToastUtils
import app.core.security.text.codec.StringDecoder
import java.io.File
import strings.codec.ByteStringDecoder

class FileOpenAction(val host: DocumentSortFragment) : (String) -> Unit {

    override fun invoke(path: String) {
        val key: String = StringDecoder.decode(byteArrayOf(), 59)
        val idx = (host.mModel as TaskViewModel).selectedIndex
        val value: String = when (idx) {
            2 -> StringDecoder.decode(byteArrayOf(), 123)
            4 -> StringDecoder.decode(byteArrayOf(), 153)
            else -> ByteStringDecoder.decode(byteArrayOf(), 24)
        }
        SettingsStore.saveRecord(key, value)

        val context = host.requireActivity()

        val extension = FileUtils.getFileExtension(path)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // The first character of the returned extension is dropped before the MIME lookup.
        val type = mimeTypeMap.getMimeTypeFromExtension(extension.substring(1))
        val viewIntent = Intent(ByteStringDecoder.decode(byteArrayOf(), 68))
        val fileUri = FileUtils.getFileUri(File(path))
        var safeType = type ?: ""

        // The record is already saved at this point, so an unknown type still leaves it written.
        if (type == null || type.isEmpty()) {
            ToastUtils.showToastOnMainThread(StringDecoder.decode(byteArrayOf(), 42))
            return
        }

        // For one specific type only the URI is set, plus a boolean extra; other types set data
        // and type together.
        if (StringDecoder.decode(byteArrayOf(), 81) == safeType) {
            viewIntent.setData(fileUri)
            viewIntent.putExtra(StringDecoder.decode(byteArrayOf(), 161), true)
        } else {
            viewIntent.setDataAndType(fileUri, safeType)
        }

        // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and FLAG_GRANT_WRITE_URI_PERMISSION (2),
        // so the receiving app can read and write the URI.
        viewIntent.addFlags(3)

        // ActivityNotFoundException and SecurityException are subclasses of RuntimeException, so
        // they are listed first to get their own messages. Any other runtime failure from querying
        // or starting falls to the last clause.
        try {
            val pm = context.packageManager

            // With two handlers the intent always starts. A single handler starts it only when its
            // package differs from this app's. With zero handlers the toast is shown.
            @Suppress("DEPRECATION")
            val apps = pm.queryIntentActivities(viewIntent, 0)
            // Only start when some app other than this one can handle the file.
            if (apps.isNotEmpty() && (apps.size != 1 || context.applicationInfo.packageName != apps[0].activityInfo.packageName)) {
                context.startActivity(viewIntent)
            } else {
                ToastUtils.showToastOnMainThread(StringDecoder.decode(byteArrayOf(), 111))
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToastOnMainThread(ByteStringDecoder.decode(byteArrayOf(), 137))
        } catch (e: SecurityException) {
            ToastUtils.showToastOnMainThread(StringDecoder.decode(byteArrayOf(), 243))
        } catch (e: RuntimeException) {
            ToastUtils.showToastOnMainThread(StringDecoder.decode(byteArrayOf(), 134))
        }
    }
}
