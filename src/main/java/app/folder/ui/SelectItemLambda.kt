/*
 * Treats its argument as a thumbnail index, selects that track in the gallery and returns Unit.
 */
package app.folder.ui

import app.ui.text.DragHolder

class SelectItemLambda(val gallery: DragHolder) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val intValue = (o as Number).toInt()
        val track = gallery.thumbnails[intValue]
        DragHolder.selectRecord(gallery, track)
        return Unit
    }
}
