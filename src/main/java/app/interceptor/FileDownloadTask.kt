/*
 * Runs as one step of an Interceptor2 chain and keeps a file at the cache path current for
 * cacheable requests that carry a policy. intercept decides whether to fetch. downloadFile
 * enqueues an OkHttp call that streams the response into the files-dir path, and verifyFile then
 * checks that file's hex digest against the policy value and copies it over the cache path when
 * they match. Failed or mismatched attempts bump the shared retryCount and call downloadFile
 * again. intercept must run first, because it sets the lateinit fields that finish later hands
 * back to the chain.
 */
package app.interceptor

import android.util.Log
import app.download.options.RequestOptions
import app.storage4.AppDirs
import app.storage4.StorageFiles
import app.text.codec.base.StringDecoder
import app.text.helper.BuilderDecoder
import com.vellafen.api.db.JunkDatabase
import net.api.client.ApiClient
import strings.codec.ByteStringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class FileDownloadTask: Interceptor2 {

    companion object {
        /**
         * Runs once when the class loads, and the decoded result is not kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 204)
        }
    }

    lateinit var listener: Interceptor2.Chain
    lateinit var taskState: RequestOptions
    /**
     * Shared by every attempt and both OkHttp callbacks, so it counts attempts across the whole
     * retry loop, not per call.
     */
    var retryCount: Int = 0

    override fun intercept(chain: Interceptor2.Chain) {
        taskState = chain.request
        listener = chain
        // Requests that are not cacheable, or have no policy, skip all file work and pass straight
        // on.
        if (chain.request.cacheable && chain.request.policy != null) {
            val cachePath = AppDirs.getCacheDirPath()
            val file = File(cachePath)
            // A cache file that is missing, not a regular file or unreadable is fetched without
            // consulting the database count.
            if (!(file.exists() && file.isFile && file.canRead())) {
                downloadFile()
                return
            } else {
                // A missing record or null count becomes 0, so with rowCount 5 and count 3 the
                // test 3 >= 5 fails and a download starts, while a count of 5 or more goes
                // straight to finish.
                val replicaCount = chain.request.policy!!.rowCount
                val junk = JunkDatabase.instance.UserDao().get(ByteStringDecoder.decode(byteArrayOf(), 163))
                var junkCount = 0
                if (junk != null) {
                    junkCount = junk.count ?: 0
                }
                val builder = StringBuilder()
                BuilderDecoder.appendDecodedInt(byteArrayOf(), 40, builder, junkCount)
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 218),
                    builder.append(StringDecoder.decode(byteArrayOf(), 135)).append(replicaCount).toString()
                )
                // Enough entries already present: skip the download
                if(junkCount >= replicaCount) {
                    Log.d(StringDecoder.decode(byteArrayOf(), 191), ByteStringDecoder.decode(byteArrayOf(), 134))
                    finish()
                    return
                }
                downloadFile()
            }
            return
        }
        finish()
    }

    private fun downloadFile() {
        val url = taskState.policy?.key
        val filesPath = AppDirs.getFilesDirPath()

        // With the check being > 5, attempts run while retryCount is 0 through 5 and stop at 6,
        // and a null or empty key ends the task at once.
        if(url.isNullOrEmpty() || retryCount > 5) {
            Log.d(
                ByteStringDecoder.decode(byteArrayOf(), 63),
                ByteStringDecoder.decode(byteArrayOf(), 68) + retryCount
            )
            finish()
            return
        }

        val request = Request.Builder().url(url).build()
        // The call is asynchronous, so intercept returns before any bytes arrive and the chain
        // resumes from an OkHttp thread; with a null httpClient nothing is enqueued.
        ApiClient.instance.httpClient?.newCall(request)?.enqueue(object : Callback {
            // Deletes any partial output before trying again, so each retry starts from an empty
            // path.
            override fun onFailure(call: Call, io: IOException) {
                retryCount++
                StorageFiles.delete(filesPath)
                downloadFile()
            }

            override fun onResponse(call: Call, response: Response) {
                val buffer = ByteArray(2048)
                var body: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    body = response.body?.byteStream()
                    val file = File(filesPath)
                    fos = FileOutputStream(file)
                    // A null body throws here and is handled by the catch below like any other
                    // stream error.
                    var len = body!!.read(buffer)
                    while (len != -1) {
                        fos.write(buffer, 0, len)
                        len = body.read(buffer)
                    }
                    fos.flush()
                } catch (e: Exception) {
                    // the broken file goes; the check below finds it missing and downloads once more
                    retryCount++
                    StorageFiles.delete(filesPath)
                    e.printStackTrace()
                } finally {
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 175),
                        StringDecoder.decode(byteArrayOf(), 127) + url
                    )
                    // The finally block runs on success and on error alike, so a failing attempt
                    // counts twice and verifyFile always runs.
                    retryCount++
                    body?.close()
                    fos?.close()
                    verifyFile()
                }
            }
        })
    }

    // Compares the downloaded file's digest with the expected one and copies it to the cache path on success
    private fun verifyFile() {
        val filesPath = AppDirs.getFilesDirPath()
        val ret = StringBuilder()
        try {
            val inBuff = FileInputStream(File(filesPath))
            val fSha = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 61))
            val length = 10240
            val buffer = ByteArray(length)
            var count = -1
            // Reads in 10240-byte blocks until read returns -1, feeding only the bytes actually
            // read into the digest.
            while (inBuff.read(buffer,0, length).also { count = it } != -1) {
                fSha.update(buffer, 0, count)
            }
            val fBytes = fSha.digest()
            for (b in fBytes) {
                // Masking with 0xff makes the byte unsigned and the zero pad keeps two characters,
                // so byte -1 gives "ff" and 10 gives "0a"; the result is lowercase hex.
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if (hex.length == 1) hex = "0$hex"
                ret.append(hex)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val hash = ret.toString()
        // The comparison is case-sensitive, and a null or empty expected value counts as a
        // mismatch.
        if (taskState.policy?.value.isNullOrEmpty() || hash != taskState.policy?.value) {
            val builder = StringBuilder()
            BuilderDecoder.appendDecodedString(byteArrayOf(), 89, builder, taskState.policy?.value)
            Log.d(
                ByteStringDecoder.decode(byteArrayOf(), 42),
                builder.append(StringDecoder.decode(byteArrayOf(), 56)).append(hash).toString()
            )
            retryCount++
            StorageFiles.delete(filesPath)
            downloadFile()
            return
        }

        val cachePath = AppDirs.getCacheDirPath()
        try {
            val fileSource = File(filesPath)
            if (fileSource.exists() && fileSource.isFile && fileSource.canRead()) {
                val inStream = FileInputStream(filesPath)
                // Opening the stream truncates any existing cache file, so a verified download
                // replaces it entirely.
                val fs = FileOutputStream(cachePath)
                val bytes = ByteArray(1024)
                var length: Int
                while (-1 != inStream.read(bytes).also { length = it }) {
                    fs.write(bytes, 0, length)
                }
                inStream.close()
                fs.flush()
                fs.close()
            }
        } catch (e: Exception) {
        }
        // The files-dir copy is removed whether or not the copy succeeded.
        StorageFiles.delete(filesPath)
        finish()
    }

    private fun finish() {
        // verbose is set on the shared options before they are passed on, so the next interceptor
        // sees it on every finishing path.
        taskState.verbose = true
        listener.proceed(taskState)
    }

}
