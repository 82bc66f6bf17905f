package app.base.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme. */
object ThemeColors {
    /** The theme's primary colour (android:colorPrimary). */
    fun primary(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return value.data
    }
}
