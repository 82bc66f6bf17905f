/*
 * Click handler that calls exitUnlock on the given fragment, whatever view was clicked.
 */
package ads.flow.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewClickAction(private val presenter: UnlockVideoFragment) : Lambda<Unit>(1), (View) -> Unit {

    override operator fun invoke(view: View) {

        presenter.exitUnlock()
    }
}
