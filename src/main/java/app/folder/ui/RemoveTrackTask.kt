package app.folder.ui

import app.model2.Track
import app.ui.text.DragHolder
import kotlin.coroutines.Continuation

/** Takes an image the recycle bin now holds out of the gallery (see [RemoveImageCoroutine]). */
class RemoveTrackTask(
    val gallery: DragHolder,
    val item: Track,
    val completion: Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        RemoveImageCoroutine(gallery, item).remove()
    }
}
