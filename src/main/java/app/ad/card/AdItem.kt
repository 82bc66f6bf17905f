/*
 * Holds one ad card's fixed data in a data class, plus mutable fields for state, pixel size, flags
 * and attached listeners that callers set after construction.
 */
package app.ad.card

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import ad.config.view.NativeAdDataSource
import ad.config.view.NativeAdListener
import app.download.model.DownloadProgressListener

data class AdItem(
    val id: Int,
    val name: String,
    val tag: String,
    val view: View,
    val count: Int,
    val items: List<String>?,
    val type: String,
    val text: String,
    val icon: Bitmap?
) {
    /**
     * Body vars stay out of equals, hashCode, copy and toString.
     */
    var state = 0
    var widthPx = 0
    var heightPx = 0
    var dataSource: NativeAdDataSource? = null
    var adListener: NativeAdListener? = null
    var flags = 0
    var clickListener: View.OnClickListener? = null
    var progressListener: DownloadProgressListener<ViewGroup, List<View>>? = null
}
