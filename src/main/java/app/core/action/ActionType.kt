package app.core.action

import android.content.res.Resources

/** Sizes of the ad boxes embedded in article pages. */
object ActionType {
    /** The side padding of the box inside an article: 15dp, in pixels. */
    fun horizontalPadding(): Int = (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
