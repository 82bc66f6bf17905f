/*
 * Copies four cleanup layout resource ids from R.layout, and @JvmField exposes each to Java as a
 * static field with no getter.
 */
package app.main.cleanup

import net.pqzandroidjqh.vtctsfun.cum.R

/** The cleanup rows' layouts, by name. */
object LayoutIds {
    @JvmField
    val cleanupx_item_gallery_preview = R.layout.cleanupx_item_gallery_preview

    @JvmField
    val cleanupx_item_gallery = R.layout.cleanupx_item_gallery

    @JvmField
    val cleanupx_item_bucket = R.layout.cleanupx_item_bucket

    @JvmField
    val cleanupx_dialog_album_guide = R.layout.cleanupx_dialog_album_guide
}
