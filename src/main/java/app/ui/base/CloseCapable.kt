package app.ui.base

/** A screen that the user may close; turned off while a pop-up ad it shows is open. */
interface CloseCapable {
    var isCloseable: Boolean
}
