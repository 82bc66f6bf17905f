/*
 * Checks whether the app holds a persisted read grant on one fixed URI and, if not, opens a routed
 * screen that carries the caller's URI string. requestPersistedAccess runs that check first and
 * then reports its result to the callback.
 */
package app.storage.uri

import android.content.Context
import android.os.Build
import app.routing.common.core.launcher.Router as Navigator
import app.util.strings.codec.bytes.ByteStringDecoder
import guard.strings.StringDecoder

fun requestPersistedAccess(context: Context, uriString: String, callback: (Boolean) -> Unit) {
    if (hasPersistedUriPermission(context)) {
        callback(true)
    } else {
        Navigator.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 114))
            .withString(StringDecoder.decode(byteArrayOf(), 27), uriString).navigation()
        // Here false means a screen was opened, not that access was refused.
        callback(false)
    }
}

/**
 * R is API level 30, the Android 11 release.
 */
fun isAndroidROrLater(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun hasPersistedUriPermission(context: Context): Boolean {
    // Below Android 11 no persisted tree grant is required
    if (!isAndroidROrLater()) return true
    try {
        val resolver = context.contentResolver
        val persistedList = resolver.persistedUriPermissions
        for (p in persistedList) {
            // Only read grants count, and the match is an exact string comparison.
            if (p.isReadPermission && p.uri.toString() == ByteStringDecoder.decode(byteArrayOf(), 181)) {
                return true
            }
        }
    } catch (e: Exception) {
        // Any failure while reading the grants is printed, and the method then returns false.
        e.printStackTrace()
    }
    return false
}
