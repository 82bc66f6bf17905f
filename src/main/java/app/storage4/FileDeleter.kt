/*
 * Turns a path into a File and deletes it, emptying directories depth first before removing them.
 */
package app.storage4

import java.io.File

object FileDeleter {
    /**
     * Gives false for an existing plain file and stops at the first child that cannot be removed,
     * leaving earlier deletions in place.
     */
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (f.isFile) {
                    if (!f.delete()) {
                        return false
                    }
                } else if (f.isDirectory && !deleteRecursively(f)) {
                    return false
                }
            }
        }
        return file.delete()
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun delete(file: File?): Boolean {
        // A missing non-directory counts as deleted.
        return if (file == null) false else if (file.isDirectory) deleteRecursively(file) else !file.exists() || file.isFile && file.delete()
    }
}
