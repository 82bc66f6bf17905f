/*
 * Reads a value from the application's manifest meta-data, falling back to a default.
 */
package app.base.util

import android.content.Context
import android.content.pm.PackageManager

object ExpiringValue {
    /** Reads the application's string meta-data (channel, ids) from the manifest. */
    object Loader {
        @JvmStatic
        fun readString(context: Context, key: String, defaultValue: String): String {
            val metaData = try {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                // An unknown package name gives null meta-data, so the default is returned.
                null
            }
            // Any stored value type is turned into text by toString.
            return metaData?.get(key)?.toString() ?: defaultValue
        }
    }
}
