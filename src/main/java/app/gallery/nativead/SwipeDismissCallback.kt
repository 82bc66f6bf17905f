/*
 * Lets list items be swiped away but never dragged to reorder, and tilts and shrinks them as they
 * move. onChildDraw applies translation, rotation and scale straight to the item view. onSwiped
 * resets all five transforms, because the holder's view can be reused, and then calls onClear
 * before reporting the position.
 */
package app.gallery.nativead

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

class SwipeDismissCallback(val onSwiped: (Int) -> Unit,
    val onClear: () -> Unit) : ItemTouchHelper.Callback() {

    // Packed movement flags
    override fun getMovementFlags(view: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        3329

    /**
     * Returning false means a drag never reorders items.
     */
    override fun onMove(view: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        false

    /**
     * Returning 0 turns off auto-scroll when an item is dragged past the list edge.
     */
    override fun interpolateOutOfBoundsScroll(view: RecyclerView, viewSize: Int, outOfBounds: Int, totalSize: Int, elapsedMs: Long): Int = 0

    // Resets the item's transform, then reports the item's adapter position.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
        onClear()
        onSwiped(viewHolder.adapterPosition)
    }

    /**
     * The item counts as swiped once it moves 20% of its size.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.2f

    override fun onChildDraw(canvas: Canvas, view: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val absY = Math.abs(dY)
        viewHolder.itemView.apply {
            translationX = dX
            translationY = dY
            // Rotation is in degrees and uses only vertical distance, so up and down tilt the same
            // way; for example, dY of 240 gives 10 degrees.
            rotation = absY / 24
            // Scale shrinks linearly, so dY of 200 gives 0.8; from 500 pixels on, the scale is no
            // longer updated.
            if (absY < 500) { val scale = (1000 - absY) / 1000f; scaleX = scale; scaleY = scale }
        }
    }
}
