package app.ui.widget.dialog

/** A loading dialog a page can put up. */
interface LoadDialog {
    fun showRightNow()
}
