package app.framework.support.core.kit.widget.drawable

import android.graphics.drawable.ColorDrawable

/** A list divider: a solid [color] band [size] px thick. */
class SpacingDivider(private val size: Int) : ColorDrawable() {

    override fun getIntrinsicHeight(): Int = size

    override fun getIntrinsicWidth(): Int = size
}
