package app.storage4

import app.cache.debug.AppProxy
import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper
import java.io.File

object AppDirs {

    init {
        // Decoded once at class load; the result is not kept.
        TextDecoder.decode(byteArrayOf(), 243)
    }

    /**
     * Builds a path from the storage root, the package name and a fixed sub-directory,
     * creating that directory if it does not exist, and returns it with a fixed suffix.
     * If the storage root is empty, only the suffix is returned.
     */
    @JvmStatic
    fun getFilesDirPath(): String {
        val appPackageName = AppProxy.getPackageName()
        val cacheDir = StorageFiles.getCacheDirectory()

        val path = if (cacheDir.isNotEmpty()) {
            val builder = TextBuildHelper.newBuilderWith(cacheDir)
                .append(File.separatorChar)
                .append(appPackageName)
                .append(File.separatorChar)
            TextBuildHelper.appendDecodedOnly(byteArrayOf(), 54, builder)
        } else {
            ""
        }
        File(path).apply {
            if (!exists()) mkdirs()
        }
        return TextBuildHelper.appendDecodedBytes(byteArrayOf(), 166, TextBuildHelper.newBuilderWith(path))
    }

    /**
     * Builds a path from the storage root, the package name and a fixed sub-directory,
     * creating that directory if it does not exist, and returns it with a fixed suffix.
     * If the storage root is empty, the package part is left out.
     */
    @JvmStatic
    fun getCacheDirPath(): String {
        val appPackageName = AppProxy.getPackageName()

        val cacheDir = StorageFiles.getCacheDirectory()
        val path = TextBuildHelper.appendDecodedBytes(
            byteArrayOf(), 241,
            TextBuildHelper.newBuilderWith(
                if (cacheDir.isNotEmpty()) {
                    TextBuildHelper.newBuilderWith(cacheDir)
                        .append(File.separatorChar)
                        .append(appPackageName)
                        .toString()
                } else {
                    ""
                }
            )
        )

        File(path).apply {
            if (!exists()) mkdirs()
        }
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(), 212, TextBuildHelper.newBuilderWith(path))
    }


}
