/*
 * Holds a list of document entries, option flags and a delete callback, all taken from a Builder
 * at construction, and deletes media sources either through their content URI or by file path.
 * Outcomes are reported by stamping a Config with a status code and posting it to a LiveData that
 * observers read.
 */
package app.jobs.executor

import android.provider.DocumentsContract
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.di.AppGraph
import app.download.model.Config
import app.download.model.MediaSource
import app.jobs.executor.documents.model.DocumentEntry
import app.storage4.StorageFiles
import app.text.TextDecoder
import app.toast.ToastUtils
import strings.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DocumentRepository(builder: Builder) {
    /**
     * When the builder leaves flags unset, DEFAULT_FLAGS (0) is used.
     */
    private val flags: Int = builder.flags ?: DEFAULT_FLAGS
    val documents: List<DocumentEntry>? = builder.documents as List<DocumentEntry>?
    val callback: DeleteCallback? = builder.callback
    /**
     * postValue may be called off the main thread; if several values arrive before delivery,
     * observers see only the latest.
     */
    val results = MutableLiveData<Config>()
    val running = AtomicBoolean(true)
    val cancelled = AtomicBoolean(false)
    interface DeleteCallback {
        fun onResult(size: Long, sources: List<MediaSource>)
    }
    open class Builder {
        var documents: List<DocumentEntry>? = null
        var flags: Int? = null
        var callback: DeleteCallback? = null
        fun setDocuments(documents: List<DocumentEntry>) = apply {
            this.documents = documents
        }
        fun setFlags(flags: Int) = apply {
            this.flags = flags
        }
    }
    /**
     * Returns true only when the content-URI deletion raises no exception, or when the path
     * deletion reports success.
     */
    private fun delete(source: MediaSource): Boolean {
        val uri = source.contentUri
        if (uri != null) {
            try {
                val context = AppGraph.baseAppComponent.context
                DocumentsContract.deleteDocument(context.contentResolver, uri)
                return true
            } catch (e: Exception) {
                return false
            }
        }
        // Used only when no content URI exists; a failed URI deletion returns false without trying
        // the path.
        return StorageFiles.delete(source.label)
    }
    fun deleteDocument(source: MediaSource): Boolean = delete(source)
    fun enqueueSuccess(config: Config) {
        // 101 marks success, as opposed to 103 in enqueueFailure.
        config.limit = 101
        results.postValue(config)
        Log.d(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 165))
    }
    fun enqueueFailure(config: Config) {
        config.limit = 103
        results.postValue(config)
        Log.d(TextDecoder.decode(byteArrayOf(), 45), TextDecoder.decode(byteArrayOf(), 1))
        // Unlike success, failure also shows a toast, dispatched to the main thread so this may
        // run on a worker thread.
        ToastUtils.showToastOnMainThread(TextDecoder.decode(byteArrayOf(), 106))
    }
    companion object {
        const val DEFAULT_FLAGS = 0
        private val TAG = TextDecoder.decode(byteArrayOf(), 231)
    }
}
