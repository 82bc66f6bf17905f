package app.scan.chain

import app.jobs.executor.DocumentRepository

/** A scan request is a [DocumentRepository] built from a [app.scan.chain.config.ScanConfigBuilder]. */
typealias ScanRequest = DocumentRepository
