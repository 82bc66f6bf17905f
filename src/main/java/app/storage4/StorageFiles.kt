package app.storage4

import android.os.Environment
import java.io.File

/** Paths of the shared storage and file deletion, as the cleaning and download code uses them. */
object StorageFiles {

    /** The shared storage root, or "" when it is not mounted. */
    @JvmStatic
    fun getCacheDirectory(): String {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return ""
        return Environment.getExternalStorageDirectory()?.absolutePath ?: ""
    }

    /** The data folder an app owns on shared storage (Android/data/<package>). */
    @JvmStatic
    fun getAppDirectory(packageName: String): String {
        val root = Environment.getExternalStorageDirectory().absolutePath
        return root + File.separator + "Android" + File.separator + "data" + File.separator + packageName
    }

    /** Deletes the file or the folder with all it holds; true when nothing is left at the path. */
    @JvmStatic
    fun delete(path: String?): Boolean = FileDeleter.delete(path)

    /** The shared storage path as [AppInfoHelper] (the fuller form of these helpers) gives it. */
    @JvmStatic
    fun getExternalStoragePath(): String = AppInfoHelper.getExternalStoragePath()

    /** The size of all files under the folder, as [AppInfoHelper] counts it. */
    @JvmStatic
    fun computeSize(directory: File): Long = AppInfoHelper.computeSize(directory)
}
