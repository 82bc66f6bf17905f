/*
 * Builds storage paths, classifies path strings, and deletes or measures files on disk. Each is*
 * check compares the raw string against fixed decoded prefixes with case-insensitive startsWith,
 * so it never touches the file system. Deletion runs from delete(String) through toFile into
 * delete(File), which sends directories to deleteRecursively.
 */
package app.storage4

import android.os.Environment
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import strings.codec.ByteStringDecoder
import java.io.File

object AppInfoHelper {
    /**
     * Joins two decoded segments and appName with the platform separator, ending on a separator,
     * then lets TextBuildHelper.buildWithSuffix finish the string; an empty appName leaves two
     * separators in a row.
     */
    fun getAppDirectory(appName: String): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 155)).append(File.separatorChar)
            .append(StringDecoder.decode(byteArrayOf(), 204)).append(File.separatorChar).append(appName).append(File.separatorChar)
        return TextBuildHelper.buildWithSuffix(byteArrayOf(), 4, builder)
    }

    /**
     * True when the path starts with any of four decoded prefixes, ignoring case; the || chain
     * stops at the first match.
     */
    fun isArchivePath(path: String): Boolean {
        var path = path
        val sequence: CharSequence = ByteStringDecoder.decode(byteArrayOf(), 64)
        val ignoreCase = true
        val s = path.startsWith(sequence, ignoreCase)
        return (s || path.startsWith(StringDecoder.decode(byteArrayOf(), 236), ignoreCase) || path.startsWith(StringDecoder.decode(byteArrayOf(), 124), ignoreCase) || path.startsWith(StringDecoder.decode(byteArrayOf(), 247), ignoreCase))
    }

    fun isDocumentPath(path: String): Boolean {
        var path = path
        val sequence: CharSequence = ByteStringDecoder.decode(byteArrayOf(), 229)
        val ignoreCase = true
        val s = path.startsWith(sequence, ignoreCase)
        return (s || path.startsWith(ByteStringDecoder.decode(byteArrayOf(), 78), ignoreCase) || path.startsWith(StringDecoder.decode(byteArrayOf(), 7), ignoreCase) || path.startsWith(StringDecoder.decode(byteArrayOf(), 31), ignoreCase))
    }

    /**
     * Returns true when nothing exists but false for an existing non-directory, so plain files
     * must go through delete(File); children go depth first and the walk stops at the first
     * failure, keeping earlier deletions.
     */
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val files = file.listFiles()
        // A null listing from an I/O error is handled like an empty folder, so only the folder
        // itself is tried.
        if (files != null && files.isNotEmpty()) {
            for (child in files) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory && !deleteRecursively(child)) {
                    return false
                }
            }
        }
        // Succeeds only once every child is gone, because File.delete refuses non-empty
        // directories.
        return file.delete()
    }

    public fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * Null and "" both become null, which delete(File) turns into false.
     */
    fun toFile(path: String?): File? {
        return if (path == null || path.isEmpty()) return null else File(path)
    }

    fun isCachePath(path: String): Boolean {
        var path = path
        val sequence: CharSequence = StringDecoder.decode(byteArrayOf(), 190)
        val ignoreCase = true
        return path.startsWith(sequence, ignoreCase)
    }

    fun isRestrictedPath(path: String): Boolean {
        var path = path
        val sequence: CharSequence = ByteStringDecoder.decode(byteArrayOf(), 9)
        val ignoreCase = true
        val s = path.startsWith(sequence, ignoreCase)
        return (s || path.startsWith(StringDecoder.decode(byteArrayOf(), 217), ignoreCase) || path.startsWith(ByteStringDecoder.decode(byteArrayOf(), 137), ignoreCase) || path.startsWith(ByteStringDecoder.decode(byteArrayOf(), 203), ignoreCase) || path.startsWith(ByteStringDecoder.decode(byteArrayOf(), 104), ignoreCase) || path.startsWith(StringDecoder.decode(byteArrayOf(), 244), ignoreCase) || path.startsWith(StringDecoder.decode(byteArrayOf(), 128), ignoreCase) || path.startsWith(ByteStringDecoder.decode(byteArrayOf(), 41), ignoreCase) || path.startsWith(ByteStringDecoder.decode(byteArrayOf(), 49), ignoreCase))
    }

    fun delete(file: File?): Boolean {
        // A missing non-directory counts as deleted (true); an existing entry that is neither
        // directory nor regular file returns false without a delete attempt.
        return if (file == null) false else if (file.isDirectory) deleteRecursively(file) else !file.exists() || file.isFile && file.delete()
    }

    fun getExternalStoragePath(): String {
        // The root path is returned only when the storage state equals a decoded constant;
        // otherwise "" signals no usable storage, and getCacheDirectory passes that "" on.
        return if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 150)) {
            val absolutePath = Environment.getExternalStorageDirectory().absolutePath
            absolutePath
        } else {
            ""
        }
    }

    fun getCacheDirectory(): String {
        val externalStoragePath = getExternalStoragePath()
        return if (externalStoragePath.isNotEmpty()) {
            val builder = TextBuildHelper.builderOf(externalStoragePath).append(File.separatorChar)
                .append(ByteStringDecoder.decode(byteArrayOf(), 62))
                .append(File.separatorChar)
            TextBuildHelper.buildWithEnding(byteArrayOf(), 132, builder)
        } else ""
    }

    fun isSpecialPath(path: String): Boolean {
        var path = path
        val sequence: CharSequence = StringDecoder.decode(byteArrayOf(), 85)
        val ignoreCase = true
        return path.startsWith(sequence, ignoreCase)
    }

    /**
     * Sums file lengths below the directory by recursion; a missing path, a plain file or a null
     * listing gives 0. Example: files of 10 and 20 bytes plus a subfolder holding 5 bytes give 35.
     */
    fun computeSize(directory: File): Long {
        if (!directory.exists() || !directory.isDirectory) {
            return 0L
        }
        val files = directory.listFiles()
        var total = 0L
        if (files != null) {
            if (files.isNotEmpty()) {
                for (f in files) {
                    if (f.isDirectory) {
                        total += computeSize(f)
                    } else {
                        total += f.length()
                    }
                }
                return total
            }
        }
        return total
    }
}
