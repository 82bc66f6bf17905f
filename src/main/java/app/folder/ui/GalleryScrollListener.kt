package app.folder.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DragHolder
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * While the preview list is being dragged, scrolls the gallery list along with it:
 * once the collected horizontal distance exceeds [threshold], the gallery scrolls by
 * that distance divided by [threshold], carrying the fractional part in [remainder].
 */
class GalleryScrollListener(
    private val host: DragHolder,
    private val xExecuted: Ref.IntRef,
    private val threshold: Ref.FloatRef,
    private val remainder: Ref.FloatRef,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            host.galleryDrag = DragHolder.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (host.galleryDrag == DragHolder.GalleryDrag.PREVIEW) {
            xExecuted.element += dx
            if (abs(xExecuted.element) > threshold.element) {
                val rawDx = xExecuted.element
                val fraction = rawDx / threshold.element + remainder.element
                val total = fraction.toInt()
                remainder.element = fraction - total
                DragHolder.binding(host).recyclerView.scrollBy(total, 0)
                xExecuted.element = 0
            }
        }
    }
}
