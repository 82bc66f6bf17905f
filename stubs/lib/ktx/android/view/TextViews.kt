// Stand-in for a small Android KTX view library (lib.ktx.android.view) that no registry serves under this name:
// the one extension its callers use.
package lib.ktx.android.view

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Sets the text colour from a colour resource. */
fun TextView.setTextColorRes(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}
