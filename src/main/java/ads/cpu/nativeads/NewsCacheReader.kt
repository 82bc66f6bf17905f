/*
 * Loads a list of DisplayItem objects from a cache file and returns null whenever any step fails.
 * The path comes from the News360Impl's getCacheFile for cacheName. The file's existence is
 * checked directly, then through FileResolver, and on API 29+ through a content URI. The bytes are
 * read into a string with a decoded charset name, and Gson parses that string as a JSON list.
 */
package ads.cpu.nativeads

import android.net.Uri
import android.os.Build
import app.feed.model.DisplayItem
import com.google.gson.reflect.TypeToken as TypeReference
import app.log.logD
import app.log.logE
import app.storage4.AppContextHolder
import app.storage4.FileResolver
import app.storage4.PrefsName
import app.text.TextDecoder
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import strings.codec.StringDecoder

/**
 * Keeps no in-memory copy, so each call to readFromCache reads the file again.
 */
internal class NewsCacheReader(val cacheDir: News360Impl,
                      val cacheName: String) {

    fun readFromCache(): List<DisplayItem>? {
        var cachedInfo: String? = null
        val cachePath = cacheDir.getCacheFile(cacheName).path
        PrefsName.logD(StringDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 43) + cachePath)
        if (cachePath.isEmpty()) {
            PrefsName.logE(StringDecoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 236))
            cachedInfo = null
        } else {
            val info = File(cachePath)
            val context = AppContextHolder.context
            // Falls back to the resolved file and, on Android 10+, to a content URI lookup
            val exists = if (info.exists()) {
                true
            } else {
                // A null from FileResolver counts as missing, with no URI lookup.
                val absolutePath = info.absolutePath
                val resolved = FileResolver.findFile(absolutePath)
                if (resolved == null) {
                    false
                } else if (resolved.exists()) {
                    true
                } else if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        // The descriptor only proves that the URI can be opened and is closed at
                        // once; a FileNotFoundException means missing.
                        val descriptor = context.contentResolver.openAssetFileDescriptor(
                            Uri.parse(absolutePath),
                            TextDecoder.decode(byteArrayOf(), 138)
                        )
                        if (descriptor == null) {
                            false
                        } else {
                            try {
                                descriptor.close()
                            } catch (e: IOException) {
                            }
                            true
                        }
                    } catch (e: FileNotFoundException) {
                        false
                    }
                } else {
                    false
                }
            }
            if (exists) {
                var fis: FileInputStream? = null
                try {
                    // Even when existence was proven by the resolver or the URI, the stream still
                    // opens the original File.
                    fis = FileInputStream(info)
                    // The buffer is sized from available() and filled by a single read call.
                    val buffer = ByteArray(fis.available())
                    fis.read(buffer)
                    cachedInfo = String(buffer, Charset.forName(TextDecoder.decode(byteArrayOf(), 31)))
                } catch (e: Exception) {
                    cachedInfo = null
                    e.printStackTrace()
                } finally {
                    try {
                        fis?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                PrefsName.logE(TextDecoder.decode(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 84))
                cachedInfo = null
            }
        }
        if (cachedInfo == null || cachedInfo.isEmpty()) {
            return null
        }
        // The anonymous subclass keeps the generic type List<DisplayItem> at runtime, so Gson
        // builds DisplayItem elements.
        val type = object : TypeReference<List<DisplayItem>>() {}.type
        try {
            return Gson().fromJson<List<DisplayItem>>(cachedInfo, type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
