package app.util.format.size.storage.helpers

import app.core.AppComponentHolder
import app.text.helper.TextBuildHelper
import java.io.File
import app.framework.base.core.util.format.SizeFormatter as ByteSize

/** Sizes shown by the scene pop-ups, and the clean-up of one app's cached files. */
object SizeFormatter {

    /** Deletes the cached files that [packageName] keeps in shared storage; true when something was removed. */
    @JvmStatic
    fun delete(packageName: String): Boolean {
        val root = AppComponentHolder.baseAppComponent.context().getExternalFilesDir(null)?.parentFile?.parentFile
            ?: return false
        val dir = File(File(root, packageName), "cache")
        return dir.exists() && dir.deleteRecursively()
    }

    @JvmStatic
    fun format(size: Long): String = ByteSize.formatNumber(size) + ByteSize.formatUnit(size)
}

/** Colours and emboldens [key] where it stands in this text. */
fun String.highlight(key: String, colorCode: Int): CharSequence =
    TextBuildHelper.highlight(this, arrayOf(key), colorCode)
