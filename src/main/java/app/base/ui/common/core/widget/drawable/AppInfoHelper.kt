package app.base.ui.common.core.widget.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A dialog's background: a rectangle of [color] with corners of 8dp. */
class AppInfoHelper(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = 8f * (context?.resources?.displayMetrics?.density ?: 1f)
    }
}
