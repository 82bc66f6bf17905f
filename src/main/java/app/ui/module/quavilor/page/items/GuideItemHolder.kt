/*
 * Provides a guide item inflated from ItemGuideFirstBinding, with fixed layout values: row span 4,
 * span width 48, top offset 90 and left offset -18.
 */
package app.ui.module.quavilor.page.items

import android.view.LayoutInflater
import android.view.View
import app.base.common.ext.setThrottledClick
import app.widget.guide.layout.item.GuideItem
import app.ui.module.quavilor.databinding.ItemGuideFirstBinding

class GuideItemHolder(val clickListener: View.OnClickListener?) : GuideItem {
    override fun createView(inflater: LayoutInflater) =
        ItemGuideFirstBinding.inflate(inflater).run {
            // With a null listener, taps on the image do nothing.
            guideImage.setThrottledClick {
                clickListener?.onClick(it)
            }
            // Only the root view is returned, and the binding object is not kept.
            root
        }

    override fun getRowSpan() = 4

    override fun getSpanWidth() = 48

    override fun getTopOffset() = 90

    override fun getLeftOffset() = -18

}
