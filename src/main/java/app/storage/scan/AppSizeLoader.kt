/*
 * Measures how much space each package's listed items take under external storage and reports one
 * MediaItem2 per package to the result consumer. Each item is turned into a file, sized, wrapped
 * by createEntry and added to a package total. The running and skipNext flags inherited from
 * SizeLoaderBase decide whether a call runs and when it stops early.
 */
package app.storage.scan

import android.graphics.drawable.Drawable
import android.content.pm.PackageManager
import android.util.Log
import app.core.BaseApp
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.item.model.ItemDetail
import app.storage4.StorageFiles
import io.reactivex.rxjava3.functions.Consumer
import net.api.client.text.TextUtils2
import java.io.File

class AppSizeLoader : SizeLoaderBase() {
    override fun load(viewType: Map<String, List<ItemDetail>>,
                      selectedItem: Int, result: Consumer<MediaItem2>) {

        // A set skipNext makes exactly one call return without doing any work, and the flag is
        // cleared so the next call runs normally.
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }
        running.set(true)

        val externalDir = StorageFiles.getExternalStoragePath()
        // With no external storage path, nothing is measured and the consumer receives no items.
        if (externalDir.isEmpty()) {
            Log.e(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 72),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 208))
            return
        }


        for ((packageName, data) in viewType) {
            // Clearing running elsewhere stops the scan between packages, and packages already
            // reported stay reported.
            if (!running.get()) {
                return
            }

            var file: File
            var ext = ""
            var totalSize: Long = 0
            var length: Long
            val sources = ArrayList<MediaSource>()

            for (dir in data) {
                // The first non-empty type among a package's items becomes the type reported for
                // the whole package.
                if (ext.isEmpty()) {
                    ext = dir.type ?: ""
                }
                val path = TextUtils2.pickNonEmpty(dir)
                if (path.isNullOrEmpty()) {
                    continue
                }

                file = File(externalDir, path)
                if (!file.exists()) {
                    continue
                }

                length = if (file.isDirectory) StorageFiles.computeSize(file)
                else if (file.exists() && file.isFile) file.length() else 0

                // Missing, empty or zero-length items are left out of both sources and totalSize.
                // For example, items of 0, 300 and 700 bytes give two sources and a total of 1000.
                if (length <= 0) {
                    continue
                }

                sources.add(createEntry(packageName, dir, file.path, length, selectedItem, null))
                totalSize += length
            }

            var icon: Drawable? = null
            val context = BaseApp.baseAppComponent.context()
            // A package that is not installed keeps a null icon but is still reported.
            try {
                icon = context.packageManager.getPackageInfo(packageName, 0)
                    .applicationInfo.loadIcon(context.packageManager)
            } catch (_: PackageManager.NameNotFoundException) {
            }
            result.accept(MediaItem2(null, ext, packageName,
                icon, totalSize, null, sources, selectedItem))
        }
    }
}
