/*
 * Decides when SplashFragment shows its dialog: at once if a widget is already pinned, otherwise
 * after a pin request and a 3000 ms delay on the fragment's scope.
 */
package app.director.widget

import app.core.widget.memory.pin.WidgetPinHelper
import app.widget.memory.WidgetUpdateScheduler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the fragment's dialog, first trying to pin the widget when it is not pinned yet.
 */
internal class WidgetFragmentJob(
    private val fragment: SplashFragment
) {
    fun run() {
        val activity = fragment.requireActivity()
        if (WidgetPinHelper.hasPinnedWidget(activity)) {
            fragment.showDialog()
        } else {
            val appContext = fragment.requireActivity()
            if (!WidgetPinHelper.hasPinnedWidget(appContext)) {
                WidgetPinHelper.requestPinWidget(appContext)
                // The update scheduler is enabled and scheduled with 0 only when hasPinnedWidget
                // already reports a pin right after the request.
                if (WidgetPinHelper.hasPinnedWidget(appContext)) {
                    WidgetUpdateScheduler.isEnabled = true
                    WidgetUpdateScheduler.scheduleUpdate(appContext, 0)
                }
            }
            // pendingRefresh is set before the delayed dialog, so it is already true during the
            // wait.
            fragment.pendingRefresh.set(true)

            fragment.scope.launch {
                delay(3000)
                fragment.showDialog()
            }
        }
    }
}
