package app.folder.ui

import androidx.viewpager2.widget.ViewPager2
import preview.viewer.screen.GalleryActivity

class PageChangeListener(val host: GalleryActivity) : ViewPager2.OnPageChangeCallback() {
    override fun oOOoo0O0(position: Int) {
        host.currentPosition = position
        GalleryActivity.updatePageTitle(host)
    }
}
