package uikit.widget.text.color

import android.widget.TextView

/** Gives the text the colour [color], unless it is 0 (no colour set). */
fun TextView.applyTextColor(color: Int) {
    if (color != 0) setTextColor(color)
}
