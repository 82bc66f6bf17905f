package app.storage4

import java.io.File

/** Resolves a stored path to the file it names: the canonical file, or null for an empty path. */
object FileResolver {
    fun findFile(path: String): File? {
        if (path.isEmpty()) return null
        return File(path).canonicalFile
    }
}
