/*
 * Keeps the activity's current position in step with the ViewPager2 page and then asks the
 * activity to update its page title.
 */
package app.folder.ui

import androidx.viewpager2.widget.ViewPager2
import gallery.preview.screen.GalleryActivity

class PageChangeListener(val host: GalleryActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        host.currentPosition = position
        GalleryActivity.updatePageTitle(host)
    }
}
