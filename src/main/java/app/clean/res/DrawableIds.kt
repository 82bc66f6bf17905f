/*
 * Exposes four drawable resource ids as constants; @JvmField makes each a static field that Java
 * reads directly, as DrawableIds.cleanup_box_select_all_nor.
 */
package app.clean.res

import net.pqzandroidjqh.vtctsfun.cum.R

/** The media clean pages' drawables, by name. */
object DrawableIds {
    @JvmField
    val cleanup_box_select_all_selet = R.drawable.cleanup_box_select_all_selet

    @JvmField
    val cleanup_box_select_all_nor = R.drawable.cleanup_box_select_all_nor

    @JvmField
    val cleanup_images_recycle_empty = R.drawable.cleanup_images_recycle_empty

    @JvmField
    val cleanup_video_recycle_empty = R.drawable.cleanup_video_recycle_empty
}
