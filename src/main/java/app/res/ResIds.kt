package app.res

import net.pqzandroidjqh.vtctsfun.cum.R

/** The document list rows' layouts, by name. */
object LayoutResourceIds {
    @JvmField
    val cleanup_item_child_document = R.layout.cleanup_item_child_document
}

/** The document list rows' drawables, by name: check box states and file type icons. */
object DrawableIds {
    @JvmField
    val cleanup_box_round_sel = R.drawable.cleanup_box_round_sel

    @JvmField
    val cleanup_box_round_nor = R.drawable.cleanup_box_round_nor

    @JvmField
    val cleanup_box_recovery_nor = R.drawable.cleanup_box_recovery_nor

    @JvmField
    val cleanup_box_recovery_selet = R.drawable.cleanup_box_recovery_selet

    @JvmField
    val cleanup_icon_doc = R.drawable.cleanup_icon_doc

    @JvmField
    val cleanup_icon_ppt = R.drawable.cleanup_icon_ppt

    @JvmField
    val cleanup_icon_xsl = R.drawable.cleanup_icon_xsl

    @JvmField
    val cleanup_icon_pdf = R.drawable.cleanup_icon_pdf

    @JvmField
    val cleanup_icon_txt = R.drawable.cleanup_icon_txt

    @JvmField
    val cleanup_icon_other = R.drawable.cleanup_icon_other
}
