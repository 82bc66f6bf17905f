/*
 * Provides a guide item that shows one image resource in an ImageView, wrapped in a FrameLayout
 * built in code. The span values match GuideItemHolder, but the offsets are -20 at the top and 0
 * at the left.
 */
package app.ui.module.quavilor.page.items

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.widget.guide.layout.item.GuideItem

class ImageHolder(val imageRes: Int) : GuideItem {

    override fun createView(inflater: LayoutInflater): View {
        return inflater.context.run {
            FrameLayout(this).apply {
                // Inside apply, this is the FrameLayout, so this@run is needed to pass the
                // inflater's context.
                addView(ImageView(this@run).also {
                    it.setImageResource(imageRes)
                })
            }
        }
    }

    override fun getRowSpan() = 4

    override fun getSpanWidth() = 48

    override fun getTopOffset() = -20

    override fun getLeftOffset() = 0
}
