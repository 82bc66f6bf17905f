package app.clean.media.ui

import app.download.model.MediaSource
import app.ui.state.TypedItem
import app.ui.selection.ItemSelector
import app.model2.Track
import bus.core.event.RxBus
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveMediaCoroutine2(
  private val consumer: VideoItemConsumer,
  private val itemsRef: Ref.ObjectRef<MutableIterator<MediaSource>>,
  private val media: Track?
) {
  suspend fun removeMedia() {
    withContext(Dispatchers.Main) {
      while (itemsRef.element.hasNext()) {
        val audio = itemsRef.element.next()
        if (media == null) continue

        val track = audio.attachment!!
        if (track.artist == media.artist) {
          val model = VideoCleanFragment.modelOf(consumer.fragment!!).item
          model?.apply {
            size -= audio.length
          }
          val source = model!!.sources
          (source as MutableCollection<MediaSource>).remove(audio)
          VideoCleanFragment.modelOf(consumer.fragment!!).itemEvent.post(model)
          ItemSelector.getInstance().deselect(audio)
          RxBus.getDefault()
            .post(TypedItem(2, VideoCleanFragment.modelOf(consumer.fragment!!).item!!))
        }
      }

      consumer.fragment!!.hideLoading()
    }
  }
}
