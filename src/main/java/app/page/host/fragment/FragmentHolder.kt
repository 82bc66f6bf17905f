package app.page.host.fragment

/**
 * Base for the holders that wrap a page or video object.
 */
sealed class FragmentHolder(
    @JvmField val value: Any
) {
}
