/*
 * Copies the current ItemSelector selection and hands it to a new DeleteTaskManager stored on the
 * fragment. For each Track the manager passes back, a coroutine on the main thread walks the
 * copied list. For each source whose attachment artist matches, it shrinks the current item, drops
 * the source from it, posts the item to pending, deselects the source and sends a TypedItem event.
 * The loading indicator is hidden after every walk.
 */
package app.clean.media.ui

import app.model2.Track
import app.download.model.Consumer
import app.download.model.MediaItem2 as MediaItem
import app.download.model.MediaSource
import app.storage4.ScopeHelper
import app.gallery.remove.DeleteTaskManager
import app.ui.selection.ItemSelector
import app.ui.state.TypedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ScanMediaTask(private val fragment: ImgCleanFragment) :Runnable{
    override fun run() {
        try {

            val imagesFpromDB: MutableList<MediaSource> =
                ArrayList<MediaSource>()
            val images = ItemSelector.instance.selected
            // A null selection throws here, and the empty catch below ends run without starting
            // any deletion.
            imagesFpromDB.addAll(images!!)
            // Each run replaces whatever manager the fragment held before.
            fragment.viewModel = DeleteTaskManager()
            fragment.viewModel?.enqueue(
                fragment.requireActivity(),
                imagesFpromDB,
                object : Consumer<Track?> {
                    override fun accept(busResult: Track?) {
                        // A fresh iterator per callback means every result is checked against the
                        // whole copied list.
                        val iterator: Iterator<MediaSource> = imagesFpromDB.iterator()
                        // This body runs later in a coroutine, so exceptions raised inside it are
                        // not caught by the try in run.
                        ScopeHelper.launch {
                            withContext(Dispatchers.Main) {
                                while (iterator.hasNext()) {

                                    val next = iterator.next()
                                    // A null result skips every element but still reaches
                                    // hideLoading.
                                    if (busResult == null) {
                                        continue
                                    }
                                    val source: Track = next.attachment!!
                                    if (source.artist == busResult.artist) {
                                        val selectedDocument: MediaItem? =
                                            ImgCleanFragment.modelOf(fragment).currentItem
                                        if (selectedDocument != null) {
                                            // For example, a size of 500 with a source length of
                                            // 120 leaves 380.
                                            selectedDocument.size =
                                                selectedDocument.size  - next.length
                                        }

                                        (selectedDocument!!.sources as MutableCollection<MediaSource>).remove(next)
                                        ImgCleanFragment.modelOf(fragment).pending.postValue(selectedDocument!!)
                                        ItemSelector.instance.deselect(next)
                                        EventBus.getDefault().post(
                                            TypedItem(
                                                2,
                                                ImgCleanFragment.modelOf(fragment).currentItem!!
                                            )
                                        )
                                    }

                                }
                                // Runs once per callback, after the loop, on the main thread.
                                fragment.hideLoading()
                            }
                        }

                    }
                }
            )

        }catch (e:Exception) {


        }
    }
}
