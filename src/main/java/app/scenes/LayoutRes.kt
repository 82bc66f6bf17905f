package app.scenes

/** The scene pages' layouts, by name. */
object LayoutRes {
    @JvmField
    val scenes_fragment_landing_header_default = R.layout.scenes_fragment_landing_header_default

    @JvmField
    val scenes_fragment_landing_header_clean = R.layout.scenes_fragment_landing_header_clean
}
