package app.cleaner.core.loader.apk

import app.item.model.ItemDetail
import app.storage4.StorageFiles
import java.io.File

/**
 * Finds the APK files under folders of the shared storage. Each folder is given relative to the storage root;
 * each file found becomes an app folder record of that folder (its packageName), with the file's path relative to
 * the root, as the size loaders read them.
 */
class ApkScanner private constructor() {

    /** The APK files under [paths]; null when the shared storage is not there. */
    fun scan(paths: List<String>): List<ItemDetail>? {
        val root = StorageFiles.getExternalStoragePath()
        if (root.isEmpty()) return null
        val rootDir = File(root)
        val found = ArrayList<ItemDetail>()
        for (path in paths) {
            File(rootDir, path).walkTopDown()
                .filter { it.isFile && it.extension.equals("apk", ignoreCase = true) }
                .forEach { found.add(ItemDetail(packageName = path, label = it.name, path = it.relativeTo(rootDir).path)) }
        }
        return found
    }

    companion object {
        private val instance by lazy { ApkScanner() }

        @JvmStatic
        fun getApkScaner(): ApkScanner = instance
    }
}
