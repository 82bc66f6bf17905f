package app.base.framework.common.util.file

import java.io.File

/** File helpers of the base library. */
object FileUtils {
    /** The file at [path], or null for an empty path. */
    @JvmStatic
    fun getFileByPath(path: String?): File? = if (path.isNullOrBlank()) null else File(path)
}
