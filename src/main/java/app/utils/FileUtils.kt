/*
 * Holds two static file helpers. getFileExtension returns the tail of a URL, starting at the last
 * match of a looked-up marker string. getFileUri turns a File into a Uri, through AppFileProvider
 * on API 24 and above and as a plain file Uri below that.
 */
package app.utils

import android.net.Uri
import android.os.Build
import app.base.core.baseAppComponent
import common.content.provider.AppFileProvider
import java.io.File

object FileUtils {

    /**
     * 获取文件后缀
     *
     * @param fileUrl 文件链接地址
     * @return 文件后缀名
     */
    @JvmStatic
    fun getFileExtension(fileUrl: String): String {
        val markIndex = fileUrl.lastIndexOf(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 38)
        )
        // If the marker is absent, lastIndexOf gives -1 and the result is an empty string. If it
        // is found, the marker is kept: a one-character marker at index 10 of a 14-character URL
        // yields the last 4 characters.
        return if (markIndex >= 0) {
            fileUrl.substring(markIndex)
        } else {
            ""
        }
    }

    /**
     * 获取文件Uri
     *
     * @param file 原始文件
     * @return 文件地址
     */
    @JvmStatic
    fun getFileUri(file: File): Uri {
        // On API 24 and above the Uri comes from AppFileProvider, given the application and a
        // looked-up string.
        val uri = if (Build.VERSION.SDK_INT >= 24) {
            AppFileProvider.getUriForFile(
                baseAppComponent.application(),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 202),
                file
            )
        } else {
            Uri.fromFile(file)
        }
        return uri
    }
}
