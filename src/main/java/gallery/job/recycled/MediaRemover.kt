/*
 * Moves a single media item into a recycle bin. doJob copies the file behind a Track's url into a
 * private directory, and only when that copy succeeds does deleteMedia remove the item's
 * MediaStore row. deleteMedia reports its outcome through a callback with a RemoveStatus. doJob's
 * callback acts on the status ordinal and forwards the status to onResult. When the platform
 * refuses the delete with a recoverable security error and the context is an Activity, a consent
 * request is started and REJECT_BY_PERMISSION is reported.
 */
package gallery.job.recycled

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.data.entity.RecycledItem
import app.media.images.MediaStoreHelper
import app.media.images.MediaStoreHelper2
import app.model2.Track
import app.gallery.viewmodel.MediaStore2
import com.core.common.base.util.log.Logger
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import core.context.AppContext
import gallery.job.Job
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import oO0Oo0Oo.OooOO0o.o0oo0oo as ByteStringDecoder
import oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo as StringDecoder
import oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo as BuilderStringDecoder

/**
 * Runs as a Job on the item held in request.value. context is used for content resolution and,
 * when it is an Activity, for launching consent requests. onResult, if set, receives statuses
 * forwarded from deleteMedia.
 */
class MediaRemover(private val request: Job.Wrapper, val context: Context, private val onResult: ((RemoveStatus) -> Unit)?) :
    Job {

    companion object {
        /**
         * Request code handed to startIntentSenderForResult, so the Activity can match the result
         * of the delete consent dialog.
         */
        private const val REQUEST_REMOVE_MEDIA: Int = 100

        init {
            ByteStringDecoder.oOo0o0O0(byteArrayOf(), 17)
        }
    }

    /**
     * Always returns true, including when the item is not a Track or has no url; in those cases
     * nothing is copied or deleted. Deletion is attempted only after the copy finishes without
     * error, so a failed copy leaves the original media untouched.
     */
    override fun doJob(): Boolean {
        Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 164), ByteStringDecoder.oOo0o0O0(byteArrayOf(), 60))
        val media = request.value
        if (media !is Track) return true

        val path = media.url ?: return true
        val appContext = AppContext.get()
        var copied = false
        // A NullPointerException from the storage query is absorbed here instead of ending the
        // job.
        val storageState: String = try {
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        }
        // output directory on external storage, null when it is unavailable
        var directory: File? = run {
            // The external directory is used only when the storage state matches a decoded value
            // and the permission named by a decoded string is granted to the caller or this
            // process. Otherwise the block yields null.
            if (ByteStringDecoder.oOo0o0O0(byteArrayOf(), 65) == storageState
                && appContext.checkCallingOrSelfPermission(StringDecoder.o0oo0oo(byteArrayOf(), 150)) == PackageManager.PERMISSION_GRANTED
            ) {
                val dataRoot = File(
                    File(Environment.getExternalStorageDirectory(), StringDecoder.o0oo0oo(byteArrayOf(), 145)),
                    ByteStringDecoder.oOo0o0O0(byteArrayOf(), 101)
                )
                val appRoot = File(File(dataRoot, appContext.packageName), StringDecoder.o0oo0oo(byteArrayOf(), 2))
                // The marker file is created only when appRoot is new. An IOException there is
                // logged and does not stop the directory from being used.
                if (!appRoot.exists()) {
                    if (!appRoot.mkdirs()) {
                        Log.d(StringDecoder.o0oo0oo(byteArrayOf(), 82), ByteStringDecoder.oOo0o0O0(byteArrayOf(), 146))
                        return@run null
                    }
                    try {
                        File(appRoot, ByteStringDecoder.oOo0o0O0(byteArrayOf(), 65)).createNewFile()
                    } catch (e: IOException) {
                        Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 243), ByteStringDecoder.oOo0o0O0(byteArrayOf(), 233))
                    }
                }
                val outputDir = File(appRoot, StringDecoder.o0oo0oo(byteArrayOf(), 108))
                // If mkdirs fails on a missing output directory, the block yields null, which
                // hands over to the cache directory below.
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 230), StringDecoder.o0oo0oo(byteArrayOf(), 51))
                    null
                } else {
                    outputDir
                }
            } else {
                null
            }
        }
        if (directory == null) {
            directory = appContext.cacheDir
        }
        // Last resort is a path built from a decoded prefix and the package name, used without
        // checking that it exists.
        if (directory == null) {
            val fallbackPath = BuilderStringDecoder.oooO0o0o(
                byteArrayOf(), 83,
                StringBuilder().append(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 173)).append(appContext.packageName)
            )
            Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 45), String.format(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 2), fallbackPath))
            directory = File(fallbackPath)
        }
        // The copy is named by the media id followed by the file name after the last '/' or '\'.
        // Example: with id 42 and url /sdcard/DCIM/a.jpg, the last '/' is at index 12, so
        // substring(13) is a.jpg and the name ends in 42a.jpg. A url with no separator gives
        // max(-1, -1) + 1 = 0 and is used whole.
        val path2: String? = directory.absolutePath + StringDecoder.o0oo0oo(byteArrayOf(), 62) +
                media.id + path.substring(max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
        if (path2 != null) {
            Log.d(StringDecoder.o0oo0oo(byteArrayOf(), 137), StringDecoder.o0oo0oo(byteArrayOf(), 5) + path2)
            val sourcePath = media.url!!
            try {
                val source = File(sourcePath)
                // Missing, non-regular or unreadable sources are skipped without an exception,
                // leaving copied false so no deletion follows.
                if (source.exists() && source.isFile && source.canRead()) {
                    val input = FileInputStream(sourcePath)
                    val output = FileOutputStream(path2)
                    // Copies in 1024-byte chunks until read returns -1. copied is set only after
                    // the loop and both closes complete.
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (-1 == read) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    input.close()
                    output.flush()
                    output.close()
                    copied = true
                }
            } catch (e: Exception) {
                // Any exception during the copy is logged and leaves copied false.
                Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 228), StringDecoder.o0oo0oo(byteArrayOf(), 103) + e.message)
            }
            Log.d(StringDecoder.o0oo0oo(byteArrayOf(), 26), StringDecoder.o0oo0oo(byteArrayOf(), 145) + copied)
            if (copied) {
                deleteMedia(media) {
                    // ordinal 0: record the copy in the recycle bin; ordinal 1: remove the original file
                    when (it.ordinal) {
                        0 -> {
                            val mediaFromUrl =
                                if (media.isPrimaryUrlKind) {
                                    StringDecoder.o0oo0oo(byteArrayOf(), 18)
                                } else if (media.isSecondaryUrlKind) {
                                    ByteStringDecoder.oOo0o0O0(byteArrayOf(), 36)
                                } else null
                            // The recycle entry keeps the copy's path, the item's timestamp as
                            // deletedAt and the current time as expiresAt. originalPath is one of
                            // two decoded strings chosen by the url kind, or null when neither
                            // kind applies. A null media.id throws here, and onResult runs only
                            // after the insert returns.
                            val repository = MediaStore2(GalleryDataBase.database.value.dao)
                            val instance = RecycledItem(
                                media.id!!,
                                path = path2,
                                deletedAt = media.timestamp,
                                originalPath = mediaFromUrl,
                                expiresAt = System.currentTimeMillis()
                            )
                            repository.insert(instance)
                            onResult?.invoke(it)
                        }
                        1 -> {
                            // onResult is told before the file is removed, so the listener gets
                            // this status whatever the deletion outcome.
                            onResult?.invoke(it)
                            val file = media.url
                            if (file != null) {
                                val target = File(file)
                                // A path that is not a regular file, including a directory or a
                                // path that no longer exists, goes to deleteRecursively. Failures
                                // in either branch are only logged.
                                if (target.isFile) {
                                    try {
                                        target.delete()
                                    } catch (e: Exception) {
                                        Logger.log("FileUtils deleteFile failed,file=$file")
                                    }
                                } else {
                                    try {
                                        target.deleteRecursively()
                                    } catch (e: IOException) {
                                        Logger.log("FileUtils deleteFile-dir failed,file=$file")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Deletes the MediaStore row whose id is appended to a content URI from one of two helpers,
     * chosen by isPrimaryUrlKind. A null or empty url returns without calling callback, and a null
     * id throws. The row count from delete is not checked, so REMOVED is reported whenever delete
     * returns normally.
     */
    fun deleteMedia(media: Track, callback: (RemoveStatus) -> Unit) {
        if (media.isPrimaryUrlKind) {
            val listUri = MediaStoreHelper()
            val path = media.url
            if (path.isNullOrEmpty()) return

            val ctx = context.applicationContext
            val resolver = ctx.contentResolver
            val uri = ContentUris.withAppendedId(listUri.getContentUri(), media.id!!)
            try {
                resolver.delete(uri, null, null)
                Log.d(StringDecoder.o0oo0oo(byteArrayOf(), 246), StringDecoder.o0oo0oo(byteArrayOf(), 1) + media.url)
            } catch (ex: Exception) {
                // In this branch, only a RecoverableSecurityException on Q or later with an
                // Activity context produces a callback. Every other failure just logs and returns
                // with no status.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ex is RecoverableSecurityException) {
                        // ask the user for permission to delete
                        if (context is Activity) {
                            // The url is put in the Bundle passed as the options argument of
                            // startIntentSenderForResult.
                            val bundle = Bundle().apply { putString(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 65), media.url) }
                            context.startIntentSenderForResult(ex.userAction.actionIntent.intentSender, REQUEST_REMOVE_MEDIA,
                                null, 0, 0, 0,
                                bundle)
                            // Reported right after the consent request starts, before the user
                            // answers; the row is not deleted here.
                            callback(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    }
                }
                Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 119), ByteStringDecoder.oOo0o0O0(byteArrayOf(), 253) + media.url)
                return
            }
            callback(RemoveStatus.REMOVED)
        } else {
            val listUri = MediaStoreHelper2()
            val path = media.url
            if (path.isNullOrEmpty()) return

            // Unlike the primary branch, this one uses context.contentResolver directly instead of
            // the application context.
            val resolver = context.contentResolver
            val uri = ContentUris.withAppendedId(listUri.getContentUri(), media.id!!)

            try {

                resolver.delete(uri, null, null)

                Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 11), StringDecoder.o0oo0oo(byteArrayOf(), 95) + media.url)

            } catch (ex: Exception) {

                // Here, failures other than a recoverable security error on Q or later are
                // reported as REMOVED, although the delete threw. A recoverable error with a
                // non-Activity context produces no callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ex is RecoverableSecurityException) {
                    // ask the user for permission to delete
                    if (context is Activity) {
                        // No Bundle is attached here, unlike the primary branch.
                        context.startIntentSenderForResult(ex.userAction.actionIntent.intentSender, REQUEST_REMOVE_MEDIA, null, 0, 0, 0, null)
                        callback(RemoveStatus.REJECT_BY_PERMISSION)
                    }
                } else {
                    callback(RemoveStatus.REMOVED)
                }
                Log.d(ByteStringDecoder.oOo0o0O0(byteArrayOf(), 114), ByteStringDecoder.oOo0o0O0(byteArrayOf(), 142) + media.url)
                return
            }
            callback(RemoveStatus.REMOVED)
        }
    }
}
