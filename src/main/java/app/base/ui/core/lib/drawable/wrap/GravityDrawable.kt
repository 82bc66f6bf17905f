package app.base.ui.core.lib.drawable.wrap

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.view.Gravity

/** Draws the wrapped drawable at its own size, placed in the bounds by [gravity] (filling them with NO_GRAVITY). */
class GravityDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    var gravity: Int = Gravity.NO_GRAVITY

    private val placed = Rect()

    override fun draw(canvas: Canvas) {
        val inner = drawable ?: return
        if (gravity == Gravity.NO_GRAVITY) {
            inner.bounds = bounds
        } else {
            val w = if (inner.intrinsicWidth > 0) inner.intrinsicWidth else bounds.width()
            val h = if (inner.intrinsicHeight > 0) inner.intrinsicHeight else bounds.height()
            Gravity.apply(gravity, w, h, bounds, placed)
            inner.bounds = placed
        }
        inner.draw(canvas)
    }
}
