package app.cleanup.res

/** The WeChat/QQ clean page's layouts, by name. */
object LayoutIds {
    @JvmField
    val cleanup_tencent_clean_header = R.layout.cleanup_tencent_clean_header

    @JvmField
    val cleanup_tx_junk_container = R.layout.cleanup_tx_junk_container
}

/** The WeChat/QQ clean page's drawables, by name. */
object DrawableIds {
    @JvmField
    val cleanup_junk_waring = R.drawable.cleanup_junk_waring

    @JvmField
    val cleanup_icon_arrow_down = R.drawable.cleanup_icon_arrow_down

    @JvmField
    val cleanup_icon_arrow_up = R.drawable.cleanup_icon_arrow_up
}

/** The WeChat/QQ clean page's colours, by name. */
object ColorIds {
    @JvmField
    val cleanup_divider = R.color.cleanup_divider
}
