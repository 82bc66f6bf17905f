package app.scan.chain.filter

import app.download.model.MediaItem2
import app.jobs.executor.documents.model.DocumentEntry

/**
 * One scan source of the junk/document scan: [scan] hands each group it finds to the consumer (as every
 * [DocumentEntry] does); [accept3] takes a found group back for cleaning, true when it was handled.
 */
abstract class ScanFilter : DocumentEntry() {
    abstract fun accept3(mediaItem: MediaItem2): Boolean
}
