package app.model3

import android.content.Context
import android.content.pm.ApplicationInfo

/** The installed apps, by package name, as the app manager lists them. */
object AppContext {
    val appSet: MutableMap<String, MediaItem2> = LinkedHashMap()

    /** Reads the installed packages again: label, icon, install time, apk path; system apps marked selected. */
    @Synchronized
    fun loadApps(context: Context) {
        val pm = context.packageManager
        val apps = LinkedHashMap<String, MediaItem2>()
        for (info in pm.getInstalledPackages(0)) {
            val appInfo = info.applicationInfo ?: continue
            val system = appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            apps[info.packageName] = MediaItem2(
                info.packageName, appInfo.loadLabel(pm).toString(), appInfo.loadIcon(pm), "",
                0L, info.firstInstallTime, info.firstInstallTime, appInfo.sourceDir ?: "", system, info.versionName
            )
        }
        appSet.clear()
        appSet.putAll(apps)
    }
}
