/*
 * Snapshots the selected media, puts a new DeleteTaskManager on the fragment and enqueues the
 * list. For each Track handed back, the inner consumer launches a removal coroutine over the same
 * list.
 */
package app.clean.media.ui

import app.storage4.ScopeHelper
import app.download.model.Consumer
import app.model2.Track
import app.download.model.MediaSource
import app.gallery.remove.DeleteTaskManager
import app.ui.selection.ItemSelector
import com.vellafen.module.cyleLor.VideoCleanFragment

class LoadVideoListTask(val fragment: VideoCleanFragment) : Runnable {
    inner class VideoItemConsumer(private val list: List<MediaSource>) : Consumer<Track?> {
        val fragment: VideoCleanFragment? get() = this@LoadVideoListTask.fragment
        override fun accept(t: Track?) {
            val file = t as Track
            // Each accepted track gets its own coroutine and a fresh iterator, so two callbacks
            // walk the list independently.
            ScopeHelper.launch { RemoveMediaCoroutine2(this, list.iterator(), file).removeMedia() }
        }
    }

    override fun run() {
        try {
            // Copying into a new list keeps later selection changes out of the enqueued work.
            val files = mutableListOf<MediaSource>().apply {
                addAll(ItemSelector.instance.selected)
            }
            // Any previous manager is replaced before enqueue, so loadingHelper refers to the
            // current task.
            fragment.loadingHelper = DeleteTaskManager()
            fragment.loadingHelper?.enqueue(fragment.requireActivity(),files, VideoItemConsumer(files))
        } catch (e: Exception) { }
    }
}
