/*
 * Callback that starts a drag with the handler's gallery and item.
 */
package app.folder.ui

import app.ui.text.DragHolder

class RefreshAction(private val fastScroller: RemoveStatusHandler) : Function0<Unit> {
    override fun invoke() {
        DragHolder.startDrag(fastScroller.gallery, fastScroller.item)
    }
}
