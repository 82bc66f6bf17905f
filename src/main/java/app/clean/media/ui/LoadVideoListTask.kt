package app.clean.media.ui

import app.storage4.ScopeHelper
import app.download.model.Consumer
import app.model2.Track
import app.gallery.remove.DeleteTaskManager
import app.ui.selection.ItemSelector
import com.vellafen.module.cyleLor.VideoCleanFragment

class LoadVideoListTask(private val fragment: VideoCleanFragment) : Runnable {
    inner class VideoItemConsumer(private val list: List<Track>) : Consumer<Any> {
        override fun accept(t: Any?) {
            val file = t as Track
            ScopeHelper.launch(RemoveMediaCoroutine2(this, list.iterator(), file))
        }
    }

    override fun run() {
        try {
            val files = mutableListOf<Track>().apply {
                addAll(ItemSelector.clearSelection().selected)
            }
            fragment.loadingHelper = DeleteTaskManager()
            fragment.loadingHelper?.enqueue(fragment.requireActivity(),files, VideoItemConsumer(files))
        } catch (e: Exception) { }
    }
}
