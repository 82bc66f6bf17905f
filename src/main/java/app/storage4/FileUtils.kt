package app.storage4

import android.os.Environment
import android.util.Log
import app.text.codec.TextDecoder
import cipher.text.StringCipher
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {

    /**
     * Copies the content of a source file to a destination file.
     *
     * This method reads bytes from the source file and writes them to the
     * destination file. If any exceptions occur, they are logged, and the
     * method returns false.
     *
     * @param src The path of the source file.
     * @param dst The path of the destination file.
     *
     * @return `true` if the file copy succeeded, `false` otherwise.
     */
    @JvmStatic
    fun copyFile(src: String, dst: String): Boolean {
        try {
            val file = File(src)
            if (file.exists() && file.isFile && file.canRead()) {
                val inputStream = FileInputStream(src)
                val outputStream = FileOutputStream(dst)
                val bufferSize = 1024
                val bytes = ByteArray(bufferSize)
                var bytesRead: Int
                while (inputStream.read(bytes).also { bytesRead = it } != -1) {
                    outputStream.write(bytes, 0, bytesRead)
                }
                inputStream.close()
                outputStream.flush()
                outputStream.close()
                return true
            }
        } catch (e: Exception) {
            Log.d(TextDecoder.decode(byteArrayOf(), 71), StringCipher.decode(byteArrayOf(), 2) + e.message)
        }
        return false
    }

    @JvmStatic
    fun getFileName(path: String): String {
        val slashIndex = maxOf(path.lastIndexOf('/'), path.lastIndexOf('\\'))
        return path.substring(slashIndex + 1)
    }

    /**
     * Retrieves the absolute path to the device's DCIM (Digital Camera Images) directory,
     * where photos and videos captured by the camera are usually stored.
     *
     * @return The absolute path to the DCIM directory as a string.
     */
    @JvmStatic
    fun getDcimDirPath(): String {
        val dcimDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        val dcimDirPath = dcimDir.absolutePath
        return dcimDirPath
    }
}
