package imageload.extensions

import android.widget.ImageView

/** Shows the drawable of [resId] in this view. */
fun ImageView.loadDrawable(resId: Int) {
    setImageResource(resId)
}
