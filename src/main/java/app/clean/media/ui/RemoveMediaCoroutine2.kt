/*
 * Runs on the main dispatcher and walks the given sources. It removes each source whose attached
 * track has the same artist as the given track from the video fragment's current item. For each
 * removal it shrinks the item's size, posts the updated item, deselects the source and sends a
 * TypedItem event.
 */
package app.clean.media.ui

import app.download.model.MediaSource
import app.ui.state.TypedItem
import app.ui.selection.ItemSelector
import app.model2.Track
import org.greenrobot.eventbus.EventBus
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveMediaCoroutine2(
  private val consumer: LoadVideoListTask.VideoItemConsumer,
  private val itemsRef: Iterator<MediaSource>,
  private val media: Track?
) {
  suspend fun removeMedia() {
    withContext(Dispatchers.Main) {
      while (itemsRef.hasNext()) {
        val audio = itemsRef.next()
        // With a null media every source is skipped, but the loop still drains the iterator and
        // loading is still hidden.
        if (media == null) continue

        val track = audio.attachment!!
        if (track.artist == media.artist) {
          val model = VideoCleanFragment.modelOf(consumer.fragment!!).currentItem
          model?.apply {
            // Size drops by the source's length before the source leaves the collection.
            size -= audio.length
          }
          val source = model!!.sources
          (source as MutableCollection<MediaSource>).remove(audio)
          VideoCleanFragment.modelOf(consumer.fragment!!).pending.postValue(model)
          ItemSelector.getInstance().deselect(audio)
          EventBus.getDefault()
            .post(TypedItem(2, VideoCleanFragment.modelOf(consumer.fragment!!).currentItem!!))
        }
      }

      // Runs once, after the iterator is exhausted.
      consumer.fragment!!.hideLoading()
    }
  }
}
