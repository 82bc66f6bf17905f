package app.props.settings

/** Keys of the console's settings. */
object PropsSettings {
    /** Whether the console shows its values in several segments. */
    const val MULTI_SEGMENT_KEY = "props_multi_segment"
}
