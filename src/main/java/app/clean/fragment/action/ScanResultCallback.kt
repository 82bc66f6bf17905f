/*
 * Accepts delete results but ignores both the freed-byte count and remaining paths.
 */
package app.clean.fragment.action

import app.download.model.MediaSource
import app.jobs.executor.DocumentRepository

class ScanResultCallback : DocumentRepository.DeleteCallback {
    override fun onResult(freedBytes: Long, remainingPaths: List<MediaSource>) {}
}
