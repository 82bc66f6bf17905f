/*
 * Sets the pager's page title from the selected page: page 0 gets one decoded string, and every
 * other index gets another.
 */
package app.folder.ui

import androidx.viewpager.widget.ViewPager
import app.text.codec.bytes.core.TextDecoder
import decoder.ByteStringDecoder
import gallery.recycle.page.GalleryPager

class PageTitleListener(val owner: GalleryPager) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(i: Int) {
        val s = if (i == 0) {
            TextDecoder.decodeText(byteArrayOf(), 49)
        } else {
            ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 201)
        }
        owner.pageTitle = s
    }

    /**
     * Scroll state and offset changes do not affect the title, so these stay empty.
     */
    override fun onPageScrollStateChanged(i: Int) {}

    override fun onPageScrolled(i: Int, f: Float, i1: Int) {}
}
