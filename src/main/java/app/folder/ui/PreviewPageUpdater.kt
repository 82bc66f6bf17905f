/*
 * Refreshes the preview header with a one-based position tip and, if the current item has a
 * deletion time, its date then time in the size field.
 */
package app.folder.ui

import app.base.common.time.format.util.ExpiringValue
import gallery.preview.screen.GalleryActivity

class PreviewPageUpdater(private val preview: GalleryActivity) {
    fun update() {
        with(GalleryActivity.binding(preview)) {
            // Index 0 of 5 items shows 1/5.
            positionTip.text = "${preview.currentPosition + 1}/${preview.items.size}"

            preview.run {
                val item = items[currentPosition]

                val time = item.deletedAt ?: return@run
                val date = ExpiringValue.toDateString(time)
                val date1 = ExpiringValue.toTimeString(time)
                sizeTotal.text = date.plus(date1)
            }
        }
    }
}
