package app.download.model

/** Told when an ad's views are attached to their container, so that they can be bound to the ad. */
interface DownloadProgressListener<T, O> {
    fun onAttached(parent: T, views: O)
}
