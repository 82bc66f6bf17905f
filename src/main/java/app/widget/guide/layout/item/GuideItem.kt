package app.widget.guide.layout.item

import android.view.LayoutInflater
import android.view.View

/** One item of a guide overlay: its view and where it sits, in grid rows and columns and pixel offsets. */
interface GuideItem {
    fun createView(inflater: LayoutInflater): View

    fun getRowSpan(): Int

    fun getSpanWidth(): Int

    fun getTopOffset(): Int

    fun getLeftOffset(): Int
}
