package app.base.util.style

import app.wifi.R

/** The dialogs' themes. */
object DialogStyleHelper {

    /** The default dialog theme: no title, a see-through window background. */
    fun defaultStyle(): Int = R.style.WifiDialogDefault
}
