package app.lib.scenes

/** The scene pages' layouts, by name. */
object LayoutRes {
    @JvmField
    val scenes_fragment_junk = R.layout.scenes_fragment_junk
}
