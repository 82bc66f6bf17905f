/*
 * Lists installed third-party apps, kills their background processes and reports process and
 * memory state, all through the application context and the ActivityManager that
 * getActivityManager returns. killBackgroundApps takes the package list built by
 * getThirdPartyPackages and passes each package name to the manager. Each memory method fills a
 * fresh MemoryInfo snapshot, so two calls can see different values.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.core.AppComponentHolder
import app.text.decoding.StringDecoder

object ProcessUtils {

    // Kill the background processes of installed third-party apps; returns their count, or 3 when none could be listed
    fun killBackgroundApps(): Int {
        // This default is also returned when any call throws, even if some packages were already
        // killed before the failure.
        var result = 3
        try {
            val manager = getActivityManager()
            val list = getThirdPartyPackages()
            if (list != null) {
                for (packageInfo in list) {
                    manager.killBackgroundProcesses(packageInfo.packageName)
                }
                result = list.size
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isAppInForeground(): Boolean {
        val context: Context = AppComponentHolder.baseAppComponent.appContext
        val manager = getActivityManager()
        val processes = manager.runningAppProcesses
        // A foreground process only counts when its name equals this app's own process name; a
        // null process list yields false.
        if (processes != null) for (info in processes) if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName == context.applicationInfo.processName) return true
        return false
    }

    fun getThirdPartyPackages(): MutableList<PackageInfo>? {
        val context: Context = AppComponentHolder.baseAppComponent.appContext
        val pm = context.packageManager
        if (pm == null) return null
        val installedPackages = pm.getInstalledPackages(0)
        val list = ArrayList<PackageInfo>()
        for (pi in installedPackages) {
            // The !! throws NullPointerException for a package without applicationInfo, and that
            // aborts the whole listing.
            val flags = pi.applicationInfo!!.flags
            // Skip system apps, updated system apps and stopped apps
            if (!(flags and ApplicationInfo.FLAG_SYSTEM == 0 && flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 &&
                flags and ApplicationInfo.FLAG_STOPPED == 0)
            ) continue
            // Excluding this app's own package keeps killBackgroundApps from killing its own
            // process.
            if (pi.packageName == context.packageName) continue
            list.add(pi)
        }
        return list
    }

    fun getActivityManager(): ActivityManager {
        val context: Context = AppComponentHolder.baseAppComponent.appContext
        return context.getSystemService(StringDecoder.decode(byteArrayOf(), 111)) as ActivityManager
    }

    fun getAvailableMemoryMb(): Float {
        val manager = getActivityManager()
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // 0x100000 is the number of bytes in a MiB, so 524288000 available bytes gives 500.0.
        return 1f * info.availMem / 0x100000L
    }

    fun getMemoryUsagePercent(): Long {
        val manager = getActivityManager()
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        val totalMem = info.totalMem
        val availMem = info.availMem
        // The used fraction is computed in Float and then truncated: total 4000 and available 1000
        // give 75.0, which becomes 75.
        return (1f * (totalMem - availMem) / totalMem * 100).toLong()
    }
}
