package app.base.host

/** A screen that shows a progress indicator its pages can hide or show. */
interface ProgressHost {
    fun setProgressVisible(visible: Boolean)
}
