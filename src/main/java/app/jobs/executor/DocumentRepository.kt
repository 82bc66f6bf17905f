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
import app.ui.ToastUtils
import strings.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DocumentRepository(builder: Builder) {
    private val flags: Int = builder.flags ?: DEFAULT_FLAGS
    private val documents: List<DocumentEntry>? = builder.documents as List<DocumentEntry>?
    private val callback: DeleteCallback? = builder.callback
    private val results = MutableLiveData<Config>()
    private val running = AtomicBoolean(true)
    private val cancelled = AtomicBoolean(false)
    interface DeleteCallback {
        fun onResult(size: Long, sources: List<MediaSource>)
    }
    class Builder {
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
        return StorageFiles.delete(source.label)
    }
    companion object {
        const val DEFAULT_FLAGS = 0
        private val TAG = TextDecoder.decode(byteArrayOf(), 231)
        private fun deleteDocument(repo: DocumentRepository, source: MediaSource): Boolean = repo.delete(source)
        private fun enqueueSuccess(repo: DocumentRepository, config: Config) {
            config.limit = 101
            repo.results.postValue(config)
            Log.d(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 165))
        }
        private fun enqueueFailure(repo: DocumentRepository, config: Config) {
            config.limit = 103
            repo.results.postValue(config)
            Log.d(TextDecoder.decode(byteArrayOf(), 45), TextDecoder.decode(byteArrayOf(), 1))
            ToastUtils.show(TextDecoder.decode(byteArrayOf(), 106))
        }
    }
}
