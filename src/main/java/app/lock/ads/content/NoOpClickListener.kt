package app.lock.ads.content

import android.content.DialogInterface

/**
 * Click listener that does nothing.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Intentionally empty
    }
}
