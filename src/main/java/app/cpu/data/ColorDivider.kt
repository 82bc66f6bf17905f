package app.cpu.data

import android.graphics.drawable.ColorDrawable

/** A one-pixel line of one colour between the rows of a list. */
class ColorDivider(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int = 1

    override fun getIntrinsicWidth(): Int = 1
}
