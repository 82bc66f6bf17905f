/*
 * Exposes four layout ids as static fields that Java callers can read without going through the
 * object instance.
 */
package app.scenes

/** The scene pages' layouts, by name. */
object LayoutRes {
    @JvmField
    val scenes_fragment_landing_header_default = R.layout.scenes_fragment_landing_header_default

    @JvmField
    val scenes_fragment_landing_header_clean = R.layout.scenes_fragment_landing_header_clean

    @JvmField
    val scenes_fragment_task = R.layout.scenes_fragment_task

    @JvmField
    val scenes_widget_speed = R.layout.scenes_widget_speed
}
