/*
 * Finds user-installed packages, resolves stored entries for their names, and passes the grouped
 * packages to a size loader that emits items to the given consumer, while accept3 deletes the
 * storage paths of an item's sources. The loader depends on the API level: DocumentScanner from
 * Android 11 (R) on, and AppSizeLoader below it. The chosen loader stays in sizeLoader after scan.
 */
package app.installed.sync

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.download.model.MediaItem2
import app.scan.chain.filter.ScanFilter
import app.storage.scan.AppSizeLoader
import app.storage.scan.DocumentScanner
import app.storage.scan.SizeLoader
import app.dao.ItemResolver
import app.jobs.executor.AppListBuilder
import app.storage4.StorageFiles
import io.reactivex.rxjava3.functions.Consumer

class InstalledAppsSyncTask : ScanFilter() {

    companion object {
        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 171)
        }
    }

    var sizeLoader: SizeLoader? = null

    /**
     * Returns false if any delete throws, and earlier deletions in the loop are not undone. With
     * null sources it returns true without deleting anything.
     */
    override fun accept3(mediaItem2: MediaItem2): Boolean {
        return try {
            mediaItem2.sources?.forEach { sources ->
                StorageFiles.delete(sources.label)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun scan(scanner: Consumer<MediaItem2>): Boolean {
        val context = baseAppComponent.context()

        // User-installed packages only: system apps and this app itself are skipped.
        val installedApps = ArrayList<PackageInfo>()
        val pm = context.packageManager
        for (info in pm.getInstalledPackages(0)) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && info.packageName != context.packageName
                    && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                ) {
                    installedApps.add(info)
                }
            }
        }

        val packageNames = installedApps.map { it.packageName }
        val saved = ItemResolver.getInstance().resolveAll(packageNames)

        // No matching stored entries means there is nothing to size, so scan logs an error and
        // returns false without assigning sizeLoader.
        if (saved.isNullOrEmpty()) {
            Log.e(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 170),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 59)
            )
            return false
        }

        val packages = AppListBuilder.groupByPackage(packageNames, saved)

        sizeLoader = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> DocumentScanner()
            else -> AppSizeLoader()
        }

        // The non-null assertion holds because sizeLoader was just assigned, and true is returned
        // after load returns, whatever it emitted.
        sizeLoader!!.load(packages, result = scanner)
        return true
    }
}
