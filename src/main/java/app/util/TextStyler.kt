/*
 * Colors a whole string with one foreground span.
 */
package app.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class TextStyler {

    fun colorText(content: String, color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(content)
        // The span covers 0 to length; SPAN_EXCLUSIVE_INCLUSIVE means text appended later at the
        // end also takes the color.
        builder.setSpan(
            ForegroundColorSpan(color),
            0,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return builder
    }
}
