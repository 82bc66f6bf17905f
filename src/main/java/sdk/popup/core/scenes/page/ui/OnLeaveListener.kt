package sdk.popup.core.scenes.page.ui

/** A scene popup page that the user leaves (its confirm button). */
interface OnLeaveListener {
    fun onLeave()
}
