package app.jobs.executor.documents.model

import app.download.model.MediaItem2
import io.reactivex.rxjava3.functions.Consumer

/** One source a [app.jobs.executor.DocumentRepository] scans: it hands each item it finds to the consumer. */
abstract class DocumentEntry {
    /** Scans the source; true when the scan ran to its end. */
    abstract fun scan(consumer: Consumer<MediaItem2>): Boolean
}
