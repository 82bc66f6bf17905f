/*
 * Checks through PackageManager whether one package is installed and, on success, stores an
 * AppShortcut describing it in the owner's appRef.
 */
package app.news.popup

import android.content.pm.PackageManager
import app.core.AppComponentHolder
import app.library.model.AppShortcut

/** The app-by-package pop-up's check: the app [packageName] is installed; it is kept as the pop-up's app. */
class AppInfoHelper(private val owner: TabsProvider, private val packageName: String) {

    fun check(): Boolean {
        val pm = AppComponentHolder.baseAppComponent.context().packageManager
        val info = try {
            pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // An uninstalled package returns false and leaves appRef unchanged.
            return false
        }
        // Without applicationInfo nothing is stored either; a null sourceDir becomes an empty
        // path.
        val app = info.applicationInfo ?: return false
        owner.appRef.set(
            AppShortcut(
                app.loadLabel(pm).toString(), packageName, packageName, info.lastUpdateTime,
                app.loadIcon(pm), info.firstInstallTime, app.sourceDir ?: ""
            )
        )
        return true
    }
}
