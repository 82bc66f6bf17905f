/*
 * Provides a single shared click listener whose clicks have no effect.
 */
package app.fragment.launcher

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
