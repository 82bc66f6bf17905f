/*
 * Turns the installed third-party packages into one speed-up item, and stops their background
 * processes when that item is accepted. scan makes a MediaSource for each package, with the
 * package name as both label and name, and passes a single MediaItem2 of type 16 to the consumer.
 * accept3 later reads each source's label back as the package whose processes it stops.
 */
package app.scan.chain.filter.impl

import android.app.ActivityManager
import android.content.Context
import app.core.AppComponentHolder
import app.diagnostics.ProcessUtils
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.scan.chain.filter.ScanFilter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Speed-up source of the lag scene: the installed third-party apps whose background processes can be stopped
 * (one entry per package); cleaning stops them.
 */
class SpeedScanFilter : ScanFilter() {

    /**
     * Returns true in every case. An item whose sources list is null or empty stops nothing.
     */
    override fun accept3(mediaItem: MediaItem2): Boolean {
        val context = AppComponentHolder.baseAppComponent.appContext
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Each label is used as a package name, so this depends on scan having stored the package
        // name in label.
        mediaItem.sources?.forEach { source ->
            manager.killBackgroundProcesses(source.label)
        }
        return true
    }

    override fun scan(consumer: Consumer<MediaItem2>): Boolean {
        // If ProcessUtils gives null, the scan returns false and emits nothing. An empty list
        // still emits one item that has no sources.
        val packages = ProcessUtils.getThirdPartyPackages() ?: return false
        val mediaSources = mutableListOf<MediaSource>()
        packages.forEach { info ->
            mediaSources.add(MediaSource(priority = 16, label = info.packageName, name = info.packageName))
        }
        // All packages go into a single item, so each successful scan calls the consumer once.
        consumer.accept(MediaItem2(type = 16, sources = mediaSources))
        return true
    }
}
