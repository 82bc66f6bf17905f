/*
 * Returns a string from the app's manifest meta-data, or the default when the bundle or the key is
 * missing.
 */
package base.common.kit.android.util.system

import android.content.Context
import android.content.pm.PackageManager

/** Reads the application's manifest meta-data. */
object MetaConfig {
    fun getString(context: Context, key: String, defaultValue: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A value of another type under key also yields the default, since getString returns null
        // for it.
        return info.metaData?.getString(key) ?: defaultValue
    }
}
