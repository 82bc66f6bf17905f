package app.folder.ui

import app.base.common.time.format.util.ExpiringValue
import gallery.preview.page.GalleryActivity

class PreviewPageUpdater(private val preview: GalleryActivity) {
    fun update() {
        with(GalleryActivity.binding(preview)) {
            counterText.text = "${preview.currentIndex + 1}/${preview.items.size}"

            preview.run {
                val item = items[currentIndex]

                val time = item.deletedAt ?: return@run
                val date = ExpiringValue.toDateString(time)
                val date1 = ExpiringValue.toTimeString(time)
                infoText.text = date.plus(date1)
            }
        }
    }
}
