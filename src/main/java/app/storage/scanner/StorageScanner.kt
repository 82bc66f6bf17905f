/*
 * Builds an AppShortcut for each installed package that has application info, using the package
 * manager of the app component's context.
 */
package app.storage.scanner

import android.content.pm.PackageManager
import app.core.AppComponentHolder
import app.library.model.AppShortcut

/** Lists the apps installed on the device as [AppShortcut]s (label = package name, id = app name). */
object StorageScanner {

    /**
     * Returns this same object, so Java callers have an instance to call.
     */
    @JvmStatic
    val instance: StorageScanner get() = this

    fun listAppFiles(): List<AppShortcut> {
        val pm = AppComponentHolder.baseAppComponent.context().packageManager
        // A package whose applicationInfo is null is dropped, and a null sourceDir becomes an
        // empty path.
        return pm.getInstalledPackages(PackageManager.GET_META_DATA).mapNotNull { info ->
            val app = info.applicationInfo ?: return@mapNotNull null
            AppShortcut(
                app.loadLabel(pm).toString(),
                info.packageName,
                info.packageName,
                info.lastUpdateTime,
                null,
                info.firstInstallTime,
                app.sourceDir ?: "",
            )
        }
    }
}
