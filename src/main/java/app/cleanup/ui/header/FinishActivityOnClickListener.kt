/*
 * Finishes the given context on click if it is an Activity; otherwise the click does nothing.
 */
package app.cleanup.ui.header

import android.app.Activity
import android.content.Context
import android.view.View

class FinishActivityOnClickListener(header: CleanupHeaderContainer, val context: Context) : View.OnClickListener {
    override fun onClick(view: View?) {
        (context as? Activity)?.finish()
    }
}
